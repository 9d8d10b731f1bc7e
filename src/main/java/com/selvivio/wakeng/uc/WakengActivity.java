package com.selvivio.wakeng.uc;

import android.app.Activity;
import android.os.Bundle;

import com.selvivio.appUtils.DeviceInfo;
import com.selvivio.appUtils.Map;
import com.selvivio.appUtils.Photo;
import com.selvivio.appUtils.UcSdkCode;
import com.selvivio.helper.VersionManager;

/**
 * Launcher activity. It hands itself to each helper that the native side calls, then starts the
 * UC login and the version check.
 */
public class WakengActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((DeviceInfo) DeviceInfo.getInstance()).setCurActivity(this);
		((Map) Map.getInstance()).setCurActivity(this);
		((Photo) Photo.getInstance()).setCurActivity(this);
		UcSdkCode ucSdkCode = (UcSdkCode) UcSdkCode.getInstance();
		ucSdkCode.setContext(this);
		VersionManager versionManager = (VersionManager) VersionManager.getInstance();
		versionManager.setActivity(this);
		ucSdkCode.ucInit();
		versionManager.checkupVersion();
	}

	@Override
	public void onBackPressed() {
		((UcSdkCode) UcSdkCode.getInstance()).ucSdkExit();
	}
}
