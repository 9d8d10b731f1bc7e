/*
 * Gives native code access to device features: it reports the model and telephony device ID,
 * copies text to the clipboard and detects a shake from the accelerometer. One lazily created
 * instance serves as both sensor listener and Handler callback, while the activity, sensor
 * manager, vibrator and handler sit in static fields shared by the static methods. setCurActivity
 * and getInstance must run before the other calls, and getShakeInfo must run before registerShake.
 */
package com.selvivio.appUtils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;

@TargetApi(11)
public class DeviceInfo implements SensorEventListener , Handler.Callback{
	private static final int SENSOR_SHAKE = 10;
	private static DeviceInfo instance;     
	private static Activity curActivity;
	private static SensorManager mSensorManager;
	private static Vibrator vibrator;
	private static Handler handler;
	/**
	 * Arms detection: onSensorChanged ignores events while this is false and clears it on the
	 * first shake, so each arming yields a single report.
	 */
	private static boolean _isShake = false;
	
	 public  static Object getInstance(){
		if (instance == null) {
			instance = new DeviceInfo();
		}
		return instance;
	 }
	public void setCurActivity(Activity tcurActivity) {
		this.curActivity = tcurActivity;
	}
		
	public static String deviceCode(){
	    String model = Build.MODEL;  
	    Log.i("appTag",model);	
	    return model;
	}
	public static String deviceID(){
		final TelephonyManager tm = (TelephonyManager) curActivity.getSystemService(Context.TELEPHONY_SERVICE);
		return   tm.getDeviceId();
	}
	
	public static void getShakeInfo(){
		mSensorManager = (SensorManager) curActivity.getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) curActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // The singleton itself is registered, so getInstance must already have created it or the
        // listener passed is null.
        mSensorManager.registerListener(instance,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
       _isShake = true;
	  // The Handler is built inside runOnUiThread so it binds to the main looper, which makes
	  // handleMessage, and with it shakeResult, run there.
	  curActivity.runOnUiThread(new Runnable(){
		@Override
		public void run() {
			handler = new Handler(instance);		
		}
	});
	}

	 
	    @Override  
	    public void onAccuracyChanged(Sensor sensor, int accuracy) {  
	     
	    }  
	    @Override  
	    public void onSensorChanged(SensorEvent event) {  
	        int sensorType = event.sensor.getType();  
	        if(_isShake==false){
	        	return;
	        }
	        // values[0]:X轴，values[1]：Y轴，values[2]：Z轴  
	        float[] values = event.values;  
	        if (sensorType == Sensor.TYPE_ACCELEROMETER) {  
	            // A shake is any axis past its limit: values {14, 2, 9.8} fire because 14 > 13 on
	            // X, while {5, 18, 12} stays under 13, 19 and 13 and is ignored.
	            if ((Math.abs(values[0]) > 13 || Math.abs(values[1]) > 19 || Math  
	                    .abs(values[2]) > 13)) {  
	                Log.i("appTag","--start--shake");
	                // Clearing the flag before sending stops later events of the same shake from
	                // sending more messages; the listener stays registered until closeShake.
	                _isShake=false;
	                Message msg = new Message();  
	                msg.what = SENSOR_SHAKE;  
	                handler.sendMessage(msg); 
	                vibrator.vibrate(500);  
	            }   
	        }  
	    }  
	  
	    public boolean handleMessage(android.os.Message msg) {  
	        switch (msg.what) {  
	        case SENSOR_SHAKE:  
	        	shakeResult("ok");
	        	break;
	        }  
	        return false;  
	    } 

	
	    /**
	     * Re-arms after a report using the mSensorManager stored by getShakeInfo, so that call
	     * must come first.
	     */
	    public static void registerShake(){
	    	_isShake = true;
	    	mSensorManager.registerListener(instance,mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
	                SensorManager.SENSOR_DELAY_NORMAL);
	    }
	    
	    public static void closeShake(){
	    	_isShake = false;
	    	// The null check lets closeShake be called even if getShakeInfo never ran.
	    	if(mSensorManager!=null){
	    		mSensorManager.unregisterListener(instance);
	    	}
	    }
	    
	    public static void wkCopy(final String content){
	    	curActivity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					ClipboardManager cmb = (ClipboardManager) curActivity.getSystemService(Context.CLIPBOARD_SERVICE); 
			        cmb.setText(content.trim());
				}
			});
	    }
	    
	public static native void shakeResult(String result);
}
