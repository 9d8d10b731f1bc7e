/*
 * Checks that launching WakengActivity hands the activity to UcSdkCode and VersionManager and
 * starts both the UC login and the version check.
 */
package com.selvivio.wakeng.uc;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selvivio.appUtils.UcSdkCode;
import com.selvivio.helper.VersionManager;

import cn.uc.gamesdk.UCGameSDK;
import host.AppHost;
import host.NativeSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WakengActivityTest {

	@Test
	public void launchHandsItselfToTheHelpersAndStartsLoginAndVersionCheck() throws Exception {
		WakengActivity activity = AppHost.start();

		assertSame(activity, ((UcSdkCode) UcSdkCode.getInstance()).getContext());
		assertSame(activity, ((VersionManager) VersionManager.getInstance()).getActivity());
		assertTrue(NativeSide.calls.contains("loginResult(" + UCGameSDK.defaultSDK().getSid() + ")"));
		// No update server is started in this test, so the launch check is expected to answer 2.
		assertTrue(NativeSide.calls.contains("havingNewVersion(2)"));
	}
}
