package com.selvivio.helper;

import android.os.Environment;

public class UpdateConst {
	/**
	 * Folder on external storage that the new apk is downloaded into.
	 */
	public static final String APK_DOWNLOAD_ROOTPATH = Environment.getExternalStorageDirectory().getPath() + "/ruanko/wk/update";
}
