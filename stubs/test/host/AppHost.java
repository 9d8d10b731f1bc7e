package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvivio.wakeng.uc.WakengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Stand-in for the Android host: with the update server's replacement running, it launches the
 * launcher activity under Robolectric, and NativeSide prints what the native side receives.
 * Started by the README's start command; the test run leaves it out, and the tests launch through start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

	/**
	 * Launches the activity and waits until the launch's version check has reached the native side.
	 */
	public static WakengActivity start() throws InterruptedException {
		NativeSide.calls.clear();
		WakengActivity activity = Robolectric.setupActivity(WakengActivity.class);
		NativeSide.await("havingNewVersion");
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void launch() throws Exception {
		UpdateServer server = UpdateServer.start();
		try {
			start();
		} finally {
			server.stop();
		}
	}
}
