/*
 * Starts a location client on the UI thread and forwards coordinates to native code through
 * baiDuLocationResult. Each getLocationInfo call builds a new LocationClient with GPS and a 500 ms
 * scan interval, stores it in the shared field, starts it and registers a listener. A valid fix is
 * stored, sent and stops that request's client, while an invalid one resends the last stored fix
 * if there is one. setCurActivity must run first.
 */
package com.selvivio.appUtils;

import android.app.Activity;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class Map {
	private static Map instance;
	private Activity curActivity;
	private LocationClient locationClient = null;
	/**
	 * Last valid fix, kept on the singleton across requests; both stay 0 until a valid fix
	 * arrives.
	 */
	private double m_Latitude = 0;
	private double m_Longitude = 0;
	private int locationCount = 0;
	/**
	 * Scan interval in milliseconds passed to setScanSpan.
	 */
	private final  int UPDATE_TIME = 500;
	
	 public  void setCurActivity(Activity tcurActivity) {
	    	curActivity = tcurActivity;
	    }
	 public  static Object getInstance(){
			if (instance == null) {
				instance = new Map();
			}
			return instance;
		 }
	 
	 public void getLocationInfo(){
		  curActivity.runOnUiThread(new Runnable(){
				@Override
				public void run() {	
					final LocationClient client = new LocationClient(curActivity);
					locationClient = client;
					LocationClientOption option = new LocationClientOption();
					option.setOpenGps(true); // 是否打开GPS
					option.setCoorType("bd09ll"); // 设置返回值的坐标类型。
					option.setPriority(2); // 设置定位优先级
					option.setProdName("天天挖坑"); // 设置产品线名称。
					option.setScanSpan(UPDATE_TIME); // 设置定时定位的时间间隔。单位毫秒
					option.setAddrType("all"); // 返回的定位结果包含地址信息
					locationClient.setLocOption(option); // 将LocationClientOption对象通过setLocOption方法传递给LocationClient对象使用
					// Counts the valid fixes of the current request and is used only in the log
					// line.
					locationCount = 0;
					if (locationClient != null) {
						if (locationClient.isStarted()){
							Log.i("appTag","---stop--location");
							locationClient.stop();
						}else{
							Log.i("appTag","---start--location");
							locationClient.start();	
							locationClient.requestLocation();
						}
						Log.i("appTag","--- set over!!");
						locationClient.registerLocationListener(new BDLocationListener() {
							@Override
							public void onReceiveLocation(BDLocation location) {
								 if (location==null){
							        	return;
							        }
							        StringBuffer sb = new StringBuffer(256);
							        // A coordinate equal to Double.MIN_VALUE sends the fix to the
							        // else branch, which treats it as unusable.
							        if(location.getLatitude()!=Double.MIN_VALUE&& location.getLongitude()!=Double.MIN_VALUE){
							        	m_Latitude = location.getLatitude();
							        	m_Longitude = location.getLongitude();
							        	   sb.append("x:");
										   sb.append(location.getLatitude());
										   sb.append(",y:");
										   sb.append(location.getLongitude());
										   locationCount += 1;
										   Log.i("appTag", "--- set call back!!"+": "+locationCount);
										   baiDuLocationResult(m_Latitude,m_Longitude);
										   Log.i("appTag","-====is send position"+location.getLatitude()+location.getLongitude());
										   // Stopping this request's own client here means one
										   // valid fix gets sent per request.
										   if(client.isStarted ()){
											   client.stop ();
											   } 
							        	
									}else{
										// 0,0 is the fields' initial value, so here no valid fix
										// has been stored and nothing is sent; otherwise the
										// stored fix, for example 31.2, 121.5, is sent again.
										if(m_Latitude==0&&m_Longitude==0){
											  sb.append("error");
											  Log.i("appTag","-====is erro position"+location.getLatitude()+location.getLongitude());
										}else{
											  sb.append("x:");
											  sb.append(m_Latitude);
											  sb.append(",y:");
											  sb.append(m_Longitude);
											  baiDuLocationResult(m_Latitude,m_Longitude);
											  Log.i("appTag","-====is erro position send init"+m_Latitude+".."+m_Longitude);
										}
									}
							}
							
							public void onReceivePoi(BDLocation poiLocation) {

							}
						});
					}

				}
			});
	 }
	 
	public static native void baiDuLocationResult(double x,double y);
}
