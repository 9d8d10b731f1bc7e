/*
 * Checks that Photo.getLocalImag starts a system picker for openable images of any image type, for
 * a result with request code 3, and creates the ruanko/wk folder under external storage before the
 * test looks for it.
 */
package com.selvivio.appUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.selvivio.wakeng.uc.WakengActivity;

import host.AppHost;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

	@Test
	public void pickingAnImageMakesTheFolderAndStartsThePicker() throws Exception {
		WakengActivity activity = AppHost.start();
		Photo.getLocalImag();

		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(3, started.requestCode);
		assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
		assertEquals("image/*", started.intent.getType());
		assertTrue(started.intent.hasCategory(Intent.CATEGORY_OPENABLE));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "ruanko/wk").isDirectory());
	}
}
