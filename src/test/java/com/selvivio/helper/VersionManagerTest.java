/*
 * Robolectric tests of VersionManager against a local update server started before each launch and
 * stopped after. Since launch already ran a check and showed the update dialog, several tests work
 * on that dialog directly. check clears the calls, asks again with the given channel and a URL
 * built from two string resources, waits for the havingNewVersion call and drains the main looper
 * so any dialog is showing. awaitDownloadEnd polls up to 200 times 50 ms, about 10 s, until the
 * activity finishes or the OK button is enabled again.
 */
package com.selvivio.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selvivio.wakeng.uc.R;
import com.selvivio.wakeng.uc.WakengActivity;

import host.AppHost;
import host.NativeSide;
import host.UpdateServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VersionManagerTest {
	private UpdateServer server;
	private WakengActivity activity;

	@Before
	public void launch() throws Exception {
		server = UpdateServer.start();
		activity = AppHost.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private String check(String channelNo) throws InterruptedException {
		NativeSide.calls.clear();
		((VersionManager) VersionManager.getInstance()).checkVersionUpdate("wakeng", "1.0.0",
				activity.getString(R.string.z2r_product_host) + activity.getString(R.string.z2r_updata_info),
				"wakeng", "android", channelNo);
		String call = NativeSide.await("havingNewVersion");
		shadowOf(Looper.getMainLooper()).idle();
		return call;
	}

	private void awaitDownloadEnd(View sureBt) throws InterruptedException {
		for (int i = 0; i < 200 && !activity.isFinishing() && !sureBt.isEnabled(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void newerVersionShowsUpdateDialog() {
		// With the server running, the launch check reports 1 and shows the dialog naming 1.0.1
		// against the current 1.0.0.
		assertTrue(NativeSide.calls.contains("havingNewVersion(1)"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.str_new_version) + "1.0.1",
				((TextView) dialog.findViewById(R.id.newVersionInfo)).getText().toString());
		assertEquals(activity.getString(R.string.str_current_version) + "1.0.0",
				((TextView) dialog.findViewById(R.id.oldVersionInfo)).getText().toString());
		// This update can be declined, so the cancel button is visible.
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.cannelBt).getVisibility());
	}

	@Test
	public void versionCheckAnswersByNetworkAndWhatServerHolds() throws Exception {
		// The answer depends on the channel: 0 for baidu, 2 for huawei, 1 for 360.
		assertEquals("havingNewVersion(0)", check("baidu"));
		assertEquals("havingNewVersion(2)", check("huawei"));
		assertEquals("havingNewVersion(1)", check("360"));
		// The 360 update hides the cancel button, so the dialog can't be dismissed that way.
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.cannelBt).getVisibility());
		// Only the installed package's versionName changes here; the version argument to check
		// stays 1.0.0.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.0.10";
		assertEquals("havingNewVersion(0)", check("xiaomi"));

		// With no active network the check is expected to answer 2.
		shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("havingNewVersion(2)", check("uc"));
	}

	@Test
	public void okDownloadsTheApkAndStartsTheInstaller() throws Exception {
		Dialog dialog = ShadowDialog.getLatestDialog();
		View sureBt = dialog.findViewById(R.id.sureBt);
		// Clicking OK swaps the version text for the progress bar at once, before the download
		// ends.
		sureBt.performClick();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.upprogress).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.newVersion).getVisibility());
		awaitDownloadEnd(sureBt);

		// The file is saved as wakeng.apk under the update folder and must match the served
		// release byte for byte.
		File apk = new File(UpdateConst.APK_DOWNLOAD_ROOTPATH, "wakeng.apk");
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/releases/wakeng-1.0.1.apk")), Files.readAllBytes(apk.toPath()));
		assertEquals(4, ((MyProgress) dialog.findViewById(R.id.upprogress)).getProgress());
		// The installer is started with the apk's file Uri and the package-archive type, then the
		// activity finishes and the dialog closes.
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(activity.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void failedDownloadShowsErrorAndCancelClosesDialog() throws Exception {
		Dialog dialog = ShadowDialog.getLatestDialog();
		View sureBt = dialog.findViewById(R.id.sureBt);
		// Stopping the server first makes the download fail; the OK button stays disabled while it
		// is attempted.
		server.stop();
		sureBt.performClick();
		assertFalse(sureBt.isEnabled());
		awaitDownloadEnd(sureBt);

		TextView updateMsg = (TextView) dialog.findViewById(R.id.updateMsg);
		assertEquals(View.VISIBLE, updateMsg.getVisibility());
		assertEquals(activity.getString(R.string.update_error), updateMsg.getText().toString());
		// After the failure the error text shows and OK is enabled again, so the user can retry or
		// cancel.
		assertTrue(sureBt.isEnabled());

		dialog.findViewById(R.id.cannelBt).performClick();
		assertFalse(dialog.isShowing());
	}
}
