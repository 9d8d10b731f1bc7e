package host;

import com.selvivio.appUtils.DeviceInfo;
import com.selvivio.appUtils.Map;
import com.selvivio.appUtils.UcSdkCode;
import com.selvivio.helper.VersionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native side (C++ on the engine, not in this repository): Robolectric
 * shadows of the helpers' five native methods, registered in robolectric.properties. Each call is
 * printed and recorded in calls, in the form name(arguments).
 */
public class NativeSide {
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	private static void record(String call) {
		System.out.println("native <- " + call);
		calls.add(call);
	}

	/**
	 * Waits up to ten seconds for a call that starts with prefix, and returns it.
	 */
	public static String await(String prefix) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			synchronized (calls) {
				for (String call : calls) {
					if (call.startsWith(prefix)) {
						return call;
					}
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no native call " + prefix + " in " + calls);
	}

	@Implements(DeviceInfo.class)
	public static class Device {
		@Implementation
		protected static void shakeResult(String result) {
			record("shakeResult(" + result + ")");
		}
	}

	@Implements(Map.class)
	public static class Location {
		@Implementation
		protected static void baiDuLocationResult(double x, double y) {
			record("baiDuLocationResult(" + x + ", " + y + ")");
		}
	}

	@Implements(UcSdkCode.class)
	public static class Uc {
		@Implementation
		protected static void loginResult(String code) {
			record("loginResult(" + code + ")");
		}

		@Implementation
		protected static void payResult(int code) {
			record("payResult(" + code + ")");
		}
	}

	@Implements(VersionManager.class)
	public static class Version {
		@Implementation
		protected static void havingNewVersion(int whichCase) {
			record("havingNewVersion(" + whichCase + ")");
		}
	}
}
