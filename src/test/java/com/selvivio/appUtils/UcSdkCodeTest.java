package com.selvivio.appUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.selvivio.wakeng.uc.WakengActivity;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;
import host.AppHost;
import host.NativeSide;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UcSdkCodeTest {
	private WakengActivity activity;
	/**
	 * Both fields are the process-wide singletons that the launched activity also uses, so the
	 * test sees the same SDK state.
	 */
	private final UCGameSDK sdk = UCGameSDK.defaultSDK();
	private final UcSdkCode ucSdkCode = (UcSdkCode) UcSdkCode.getInstance();

	@Before
	public void launch() throws Exception {
		activity = AppHost.start();
	}

	@Test
	public void launchLogsInSubmitsExtendDataAndShowsFloatButton() throws Exception {
		assertTrue(NativeSide.calls.contains("loginResult(" + sdk.getSid() + ")"));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertEquals(192825, sdk.getExtendData().getInt("zoneId"));
		assertTrue(sdk.isFloatButtonShown());
		assertEquals(100, sdk.getFloatButtonX(), 0);
		assertEquals(50, sdk.getFloatButtonY(), 0);
	}

	@Test
	public void eachLogoutNoticeEndsInAFreshLogin() {
		// Every logout code tried, including 0, must end in a new session id, exactly one login
		// result and the float button shown again.
		for (int code : new int[] {0, -10, -11, -2}) {
			String oldSid = sdk.getSid();
			NativeSide.calls.clear();
			sdk.notifyLogout(code);
			// Draining the looper lets any login posted after the notice run before the asserts.
			shadowOf(Looper.getMainLooper()).idle();
			assertNotEquals(oldSid, sdk.getSid());
			assertEquals(Collections.singletonList("loginResult(" + sdk.getSid() + ")"), NativeSide.calls);
			assertTrue(sdk.isFloatButtonShown());
		}
	}

	@Test
	public void unpaidPaymentReachesNativeSide() {
		NativeSide.calls.clear();
		// The price string "6.5" is expected to become the float amount 6.5f.
		ucSdkCode.ucSdkPay("r42", "Miner", "6.5", "T20261218001", "http://localhost/notify");

		PaymentInfo info = sdk.getPaymentInfo();
		assertEquals("r42", info.getRoleId());
		assertEquals("Miner", info.getRoleName());
		assertEquals(6.5f, info.getAmount(), 0);
		assertEquals("T20261218001", info.getTransactionNumCP());
		assertEquals("http://localhost/notify", info.getNotifyUrl());
		assertEquals(Collections.singletonList("payResult(1)"), NativeSide.calls);
	}

	@Test
	public void payRejectsBadPriceAndInitsAgainWhenSdkIsNotSetUp() {
		PaymentInfo before = sdk.getPaymentInfo();
		NativeSide.calls.clear();
		try {
			// An unparsable price throws before the SDK's pay is reached, so the stored payment
			// stays the earlier object.
			ucSdkCode.ucSdkPay("r42", "Miner", "six", "T2", "http://localhost/notify");
			fail();
		} catch (NumberFormatException expected) {
		}
		assertSame(before, sdk.getPaymentInfo());

		Activity other = Robolectric.setupActivity(Activity.class);
		ucSdkCode.setContext(other);
		ucSdkCode.ucSdkPay("r42", "Miner", "1", "T3", "http://localhost/notify");
		shadowOf(Looper.getMainLooper()).idle();
		// After that -10 only a login result is expected, and the new activity turns landscape, so
		// init and login run again for it.
		assertEquals(Collections.singletonList("loginResult(" + sdk.getSid() + ")"), NativeSide.calls);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, other.getRequestedOrientation());
	}

	@Test
	public void backKeyOpensExitDialogAndStayKeepsPlaying() {
		// Down then up of the back key goes to onBackPressed, which asks UcSdkCode for the exit
		// dialog.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertTrue(sdk.isFloatButtonShown());
	}
}
