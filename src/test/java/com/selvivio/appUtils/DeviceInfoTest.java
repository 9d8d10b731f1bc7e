/*
 * Robolectric tests of DeviceInfo's static helpers against shadowed system services: the device
 * model and id, shake detection fed from an accelerometer added to the shadow SensorManager, and
 * copying text to the clipboard. launch starts the app through AppHost, adds the sensor and clears
 * NativeSide.calls. shake sends one reading and drains the main looper, so whatever the sensor
 * callback posts has run before the test asserts on NativeSide.calls.
 */
package com.selvivio.appUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import com.selvivio.wakeng.uc.WakengActivity;

import host.AppHost;
import host.NativeSide;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
	private WakengActivity activity;
	private SensorManager sensorManager;
	private Sensor accelerometer;

	@Before
	public void launch() throws Exception {
		activity = AppHost.start();
		sensorManager = (SensorManager) activity.getSystemService(SensorManager.class);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer is added after launch but before any test calls getShakeInfo, so the
		// shake tests have a sensor to send readings from.
		shadowOf(sensorManager).addSensor(accelerometer);
		// Launch already put its login and version-check calls here; clearing leaves only what the
		// test itself causes.
		NativeSide.calls.clear();
	}

	private void shake(float x, float y, float z) {
		shadowOf(sensorManager).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void deviceCodeIsTheModel() {
		ShadowBuild.setModel("WK-7");
		assertEquals("WK-7", DeviceInfo.deviceCode());
	}

	@Test
	public void deviceIdComesFromTheTelephonyManager() {
		shadowOf((TelephonyManager) activity.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		assertEquals("356938035643809", DeviceInfo.deviceID());
	}

	@Test
	public void strongShakeVibratesAndReportsOnce() {
		DeviceInfo.getShakeInfo();
		// A y reading of 20 trips detection; the second strong reading adds no report, so one
		// detection disarms it.
		shake(0, 20, 0);
		shake(0, 20, 0);

		assertEquals(Collections.singletonList("shakeResult(ok)"), NativeSide.calls);
		// Each detection is expected to vibrate for 500 ms.
		assertEquals(500, shadowOf((Vibrator) activity.getSystemService(Vibrator.class)).getMilliseconds());
	}

	@Test
	public void shakeRulesThresholdsRearmAndClose() {
		DeviceInfo.getShakeInfo();
		// Each axis stays at or below 13 for x and z and 19 for y, in either sign, so neither
		// reading reports.
		shake(13, 19, 13);
		shake(-13, -19, -13);
		assertTrue(NativeSide.calls.isEmpty());

		// -14 on x trips one report; the z reading of 14 then adds nothing until registerShake
		// rearms, after which -14 on z gives the second.
		shake(-14, 0, 0);
		shake(0, 0, 14);
		DeviceInfo.registerShake();
		shake(0, 0, -14);
		assertEquals(Arrays.asList("shakeResult(ok)", "shakeResult(ok)"), NativeSide.calls);

		DeviceInfo.closeShake();
		// closeShake must unregister the DeviceInfo singleton from the sensor manager.
		assertFalse(shadowOf(sensorManager).hasListener((DeviceInfo) DeviceInfo.getInstance()));
	}

	@Test
	public void copyLeavesTrimmedTextInClipboard() {
		// Surrounding spaces are expected to be trimmed before the text reaches the clipboard.
		DeviceInfo.wkCopy("  room 2048  ");
		assertEquals("room 2048", ((ClipboardManager) activity.getSystemService(ClipboardManager.class)).getText().toString());
	}
}
