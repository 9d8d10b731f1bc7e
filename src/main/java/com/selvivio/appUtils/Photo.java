/*
 * Makes sure a folder under external storage exists, then starts the system picker for an openable
 * image for result with request code 3 on the activity given to setCurActivity, so the choice
 * comes back through that activity's onActivityResult.
 */
package com.selvivio.appUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

public class Photo {
	private static Photo instance;
	private static Activity curActivity;
	private static final int LOCAL_PICTURE = 3;
	public  static Object getInstance(){
		if (instance == null) {
			instance = new Photo();
		}
		return instance;
	 }
	public  void setCurActivity(Activity tcurActivity) {
		Photo.curActivity = tcurActivity;
    }
	 public static void getLocalImag(){
		  Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
		  galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
		  galleryIntent.setType("image/*");
		  File f = new File(Environment.getExternalStorageDirectory().getPath()+"/ruanko/wk/");
		  if (!f.exists()) {
			f.mkdirs();
		  }
		  curActivity.startActivityForResult(galleryIntent, LOCAL_PICTURE);   
	}

}
