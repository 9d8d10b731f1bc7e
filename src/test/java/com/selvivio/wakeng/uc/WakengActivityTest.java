package com.selvivio.wakeng.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvivio.appUtils.UcSdkCode;
import com.selvivio.helper.VersionManager;

import cn.uc.gamesdk.UCGameSDK;
import host.NativeSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WakengActivityTest {

	@Before
	public void clearCalls() {
		NativeSide.calls.clear();
	}

	@Test
	public void launchHandsItselfToTheHelpersAndStartsLoginAndVersionCheck() throws Exception {
		WakengActivity activity = Robolectric.setupActivity(WakengActivity.class);
		shadowOf(Looper.getMainLooper()).idle();

		assertSame(activity, ((UcSdkCode) UcSdkCode.getInstance()).getContext());
		assertSame(activity, ((VersionManager) VersionManager.getInstance()).getActivity());
		assertTrue(NativeSide.calls.contains("loginResult(" + UCGameSDK.defaultSDK().getSid() + ")"));
		assertEquals("havingNewVersion(2)", NativeSide.await("havingNewVersion"));
	}
}
