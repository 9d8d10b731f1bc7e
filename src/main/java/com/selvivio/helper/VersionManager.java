/*
 * Checks a remote server for a newer app version and reports the outcome through the native
 * havingNewVersion callback. A single shared instance holds the Activity, which must be set before
 * checkupVersion, because resource strings, the network check and the package lookup all go
 * through it. checkVersionUpdate tests connectivity on the calling thread. A CheckVersionThread
 * then posts the product, version flag and channel fields to the server and parses the XML reply
 * into a Version by reflection. It compares dotted version numbers and, when the server's is
 * higher, hands the details to VersionUpdate for the upgrade dialog.
 */
package com.selvivio.helper;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.Xml;

import com.selvivio.wakeng.uc.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.xmlpull.v1.XmlPullParser;

public class VersionManager {

	private static VersionManager versionManager = null;
	private Activity activity;
	private VersionUpdate versionUpdate;
	private String versionName;

	/**
	 * Returns the shared instance typed as Object, so callers must cast it to VersionManager.
	 */
	public static Object getInstance() {
		if (versionManager == null)
			versionManager = new VersionManager();
		return versionManager;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Every argument comes from string resources; the request URL is the product host string
	 * followed by the update-info path.
	 */
	public void checkupVersion() {
		this.checkVersionUpdate(activity.getString(R.string.z2r_update_name),
				activity.getString(R.string.z2r_about_version),
				activity.getString(R.string.z2r_product_host)
						+ activity.getString(R.string.z2r_updata_info),
				activity.getString(R.string.z2r_productId),
				activity.getString(R.string.z2r_versonFlag),
				activity.getString(R.string.z2r_channelNo));
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void checkVersionUpdate(String versionName, String curVersion,
			String requestPath, String productID, String versionFlag,
			String channelNo) {

		// Without a network, case 2 is reported at once on the calling thread and no thread
		// starts; otherwise the request runs on its own thread.
		if (NetUtil.checkNetworkInfo(activity)) {
			Log.i("updater", "有网络开始核对版本");
			CheckVersionThread thread = new CheckVersionThread(versionName,
					curVersion, requestPath, productID, versionFlag, channelNo);
			thread.start();
		} else {
			Log.i("updater", " 没有网络");
			havingNewVersion(2);
		}

	}

	/**
	 * Implemented in native code. This class passes 0 when the server version is not newer, 1 when
	 * it is, and 2 when there is no network or no version could be fetched or parsed.
	 */
	public static native void havingNewVersion(int whichCase);

	class CheckVersionThread extends Thread {
		private final String curVersion;
		private final String requestPath;
		private final String productID;
		private final String versionFlag;
		private final String versionName;
		private final String channelNo;

		public CheckVersionThread(String versionName, String curVersion,
				String requestPath, String productID, String versionFlag,
				String channelNo) {
			this.curVersion = curVersion;
			this.requestPath = requestPath;
			this.productID = productID;
			this.versionFlag = versionFlag;
			this.versionName = versionName;
			this.channelNo = channelNo;
		}

		@Override
		public void run() {

			// A null result covers a thrown request, a non-200 status and a reply without a
			// version tag, and each of these reports case 2.
			Version version = getLatestVersion(requestPath, productID,
					versionFlag, channelNo);
			if (version == null)
				havingNewVersion(2);
            else {
            	Log.i("updater", "=== 开始核对是否更新");
				String newVersionName = version.getVersionName();
				String curVersionClient = getCurrentVersion();
				String VersionForceUpdate = version.getForceUpdate();

				// If the reply has no non-blank versionName, no case is reported and no dialog is
				// shown.
				if (version != null && newVersionName != null
						&& !"".equals(newVersionName.trim())) {
					boolean isUpdate = isUpdate(curVersionClient, newVersionName);
					versionUpdate = new VersionUpdate(activity);

					System.out.println("是否有新版本====="+isUpdate);
					if (isUpdate) {
						// Case 1 is reported before updateVersion posts the upgrade dialog to the
						// UI thread.
						havingNewVersion(1);
						versionUpdate.updateVersion(versionName,
								curVersionClient, version,
								VersionForceUpdate);
					} else {
						havingNewVersion(0);
						System.out.println(activity
								.getString(R.string.noupdate_tip));
					}
				}

			}

		}

	}

	/**
	 * Sends the three values as a URL-encoded form. Returns null when the request throws, the
	 * status is not 200, or the parse yields nothing.
	 */
	private Version getLatestVersion(String requestPath, String productMark,
			String versionFlag, String channelNo) {
		Version version = null;
		try {
			HttpPost request = new HttpPost(requestPath);
			List<BasicNameValuePair> paras = new ArrayList<BasicNameValuePair>();
			paras.add(new BasicNameValuePair("productId", productMark));
			paras.add(new BasicNameValuePair("versionFlag", versionFlag));
			paras.add(new BasicNameValuePair("channelNo", channelNo));
			request.setEntity(new UrlEncodedFormEntity(paras));
			HttpClient httpClient = new DefaultHttpClient();
			// Connecting may take up to 500 ms and each read up to 5 s before the attempt fails.
			HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),
					500);
			HttpConnectionParams
					.setSoTimeout(httpClient.getParams(), 5 * 1000);

			HttpResponse response = null;

			try {
				response = httpClient.execute(request);
			} catch (Exception e) {

			}
			if (response != null
					&& response.getStatusLine().getStatusCode() == 200) {
				InputStream versionInputStream = response.getEntity()
						.getContent();
				version = parseVersion(versionInputStream);

			}
			httpClient.getConnectionManager().shutdown();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return version;
	}

	/**
	 * Reads to end of stream in 1024-byte chunks and decodes all collected bytes at once as UTF-8;
	 * the stream is left open.
	 */
	public static String InputStreamTOString(InputStream in) throws Exception {

		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] data = new byte[1024];
		while (true) {
			int count = -1;
			if ((count = in.read(data, 0, 1024)) == -1)
				break;
			outStream.write(data, 0, count);
		}
		return new String(outStream.toByteArray(), "UTF-8");
	}

	/**
	 * Returns the installed package's versionName, or null if the package lookup fails.
	 */
	private String getCurrentVersion() {
		String curVersion = null;
		try {
			PackageInfo packageInfo = activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0);
			curVersion = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		return curVersion;
	}

	/**
	 * Compares dot-separated integer parts from left to right, treating missing parts of the
	 * shorter version as 0. It returns true only when the remote version is strictly higher. For
	 * example, 1.2 against 1.2.1 compares 0 with 1 at the third part and returns true. 1.10
	 * against 1.9 returns false because 10 exceeds 9, and 1.2 against 1.2.0 returns false. A
	 * non-numeric part makes Integer.parseInt throw NumberFormatException.
	 */
	private boolean isUpdate(String localVersion, String remoteVersion) {

		String[] localParts = localVersion.split("\\.");
		String[] remoteParts = remoteVersion.split("\\.");
		for (int i = 0; i < Math.max(localParts.length, remoteParts.length); i++) {
			int local = i < localParts.length ? Integer.parseInt(localParts[i]) : 0;
			int remote = i < remoteParts.length ? Integer.parseInt(remoteParts[i]) : 0;
			if (local != remote) {
				return local < remote;
			}
		}
		return false;
	}

	/**
	 * Decodes each chunk separately with the platform default charset and leaves the stream open.
	 */
	public String inputStream2String(InputStream in) throws IOException {
		StringBuffer out = new StringBuffer();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) != -1;) {
			out.append(new String(b, 0, n));
		}
		return out.toString();
	}

	/**
	 * Fills a Version from XML by reflection. A tag named like the class, ignoring case, creates
	 * the object. Any other tag whose name matches a declared field of Version has its text passed
	 * to that field's setter. Tags before the version tag, unknown tags and blank text are
	 * skipped. An exception, such as a setter that is missing or does not take a String, or a tag
	 * holding child elements, ends parsing. The method then returns what was filled so far,
	 * possibly null.
	 */
	private Version parseVersion(InputStream versionInputStream) {

		XmlPullParser parser = Xml.newPullParser();
		Version version = null;
		try {
			parser.setInput(versionInputStream, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = parser.getName();

					Class<Version> versionClass = Version.class;
					if (versionClass.getSimpleName()
							.equalsIgnoreCase(tagName)) {
						version = versionClass.newInstance();
					} else { // 不是version标签
						String content = parser.nextText(); // 取出标签中的文本

						Field field = null;
						try {
							field = versionClass.getDeclaredField(tagName);
						} catch (NoSuchFieldException e) { // 版本类没有的标签,跳过
						}
						if (field != null) {
							// 根据标签,得到set方法名称
							String setMethodName = appendSetMethodName(tagName);

							// 根据方法名称,得到set方法,然后用它给version对象赋值

							Method setMethod = versionClass.getDeclaredMethod(
									setMethodName, field.getType());

							if (setMethod != null && version != null && content != null
									&& !"".equals(content.trim())) {
								setMethod.invoke(version, content);
							}
						}
					}
					break;
				case XmlPullParser.END_TAG:
					break;

				default:
					break;
				}

				// After nextText the parser already sits on the end tag, so this call moves past
				// it.
				eventType = parser.next();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Capitalises only the first character, so downloadUrl becomes setDownloadUrl.
	 */
	private String appendSetMethodName(String fieldName) {

		String firstUpperCase = fieldName.subSequence(0, 1).toString()
				.toUpperCase();
		String restLetters = fieldName.substring(1);
		return "set" + firstUpperCase + restLetters;

	}

}
