/*
 * One Robolectric test that walks Map's location requests against a shadow LocationManager,
 * draining the main looper after each step so posted deliveries have run. fix builds a GPS
 * Location with only latitude and longitude set, so its elapsed-realtime stamp is 0 unless a test
 * sets it.
 */
package com.selvivio.appUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import host.AppHost;
import host.NativeSide;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

	private static Location fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	@Test
	public void firstValidFixOfEachRequestReachesNativeSideThenStoredFixStandsInForMissingOne() throws Exception {
		// AppHost.start also runs the launch's login and version check, so the calls are cleared
		// next.
		ShadowLocationManager locationManager = shadowOf((LocationManager) AppHost.start().getSystemService(LocationManager.class));
		NativeSide.calls.clear();
		Map map = (Map) Map.getInstance();

		map.getLocationInfo();
		shadowOf(Looper.getMainLooper()).idle();
		// A request alone sends nothing while no fix has arrived.
		assertTrue(NativeSide.calls.isEmpty());

		locationManager.simulateLocation(fix(30.5, 114.25));
		shadowOf(Looper.getMainLooper()).idle();
		// A second fix within the same request is expected to be ignored.
		locationManager.simulateLocation(fix(31.0, 115.0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonList("baiDuLocationResult(30.5, 114.25)"), NativeSide.calls);

		// With no last known fix, a new request is expected to repeat the stored 30.5, 114.25 fix.
		locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
		map.getLocationInfo();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("baiDuLocationResult(30.5, 114.25)", "baiDuLocationResult(30.5, 114.25)"), NativeSide.calls);

		map.getLocationInfo();
		shadowOf(Looper.getMainLooper()).idle();
		NativeSide.calls.clear();
		locationManager.simulateLocation(fix(32.0, 116.0));
		shadowOf(Looper.getMainLooper()).idle();
		Location secondLater = fix(33.0, 117.0);
		// One second later than the first fix, yet the native side is still expected to receive
		// 32.0, 116.0 for it.
		secondLater.setElapsedRealtimeNanos(1000000000L);
		locationManager.simulateLocation(secondLater);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("baiDuLocationResult(32.0, 116.0)", "baiDuLocationResult(32.0, 116.0)"), NativeSide.calls);
	}
}
