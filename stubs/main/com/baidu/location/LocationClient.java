package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's location client, which can't be had here. It hands on to Android's
 * LocationManager: the GPS provider when openGps is set (else the network provider), with the
 * scan span as the update interval. requestLocation answers on the main thread with the last
 * known fix, or with Double.MIN_VALUE coordinates when there is none.
 */
public class LocationClient {
	private final LocationManager locationManager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private final LocationListener updates = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			deliver(location);
		}
	};

	public LocationClient(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		locationManager.requestLocationUpdates(provider(), option.getScanSpan(), 0, updates, Looper.getMainLooper());
		started = true;
	}

	public void stop() {
		locationManager.removeUpdates(updates);
		started = false;
	}

	public void requestLocation() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (started) {
					deliver(locationManager.getLastKnownLocation(provider()));
				}
			}
		});
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	private String provider() {
		return option.isOpenGps() ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
	}

	private void deliver(Location location) {
		BDLocation result = location == null ? new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE)
				: new BDLocation(location.getLatitude(), location.getLongitude());
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(result);
		}
	}
}
