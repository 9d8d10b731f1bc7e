/*
 * Every call answers at once on the calling thread and the only thing drawn is the exit dialog:
 * login makes a random UUID as session id with no sign-in screen, setLoginUISwitch ignores its
 * argument, showFloatButton only stores position and visibility, and submitExtendData keeps just
 * the last object and drops its type, whereas the UC service signs players in and bills them
 * through its own servers and screens.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the UC game SDK, a sign-in and billing service that can't be had here. It keeps
 * its state in memory: the activity it was set up for (any other context answers -10), a fresh
 * session id at each login, the float button and the last extend data. Its pay screen always
 * closes unpaid (-500). The getters without a caller in the game are for the host to read.
 */
public class UCGameSDK {

	private static UCGameSDK sdk;
	private UCCallbackListener<String> logoutListener;
	private UCCallbackListener<String> floatButtonListener;
	private UCOrientation orientation;
	private Context initContext;
	private String sid;
	private boolean floatButtonShown;
	private double floatButtonX;
	private double floatButtonY;
	private JSONObject extendData;
	private PaymentInfo paymentInfo;

	public static UCGameSDK defaultSDK() {
		if (sdk == null) {
			sdk = new UCGameSDK();
		}
		return sdk;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		logoutListener = listener;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void setLoginUISwitch(UCLoginFaceType loginFaceType) {
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gameParamInfo,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		if (orientation == UCOrientation.LANDSCAPE) {
			((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		initContext = context;
		listener.callback(0, "init");
	}

	public void login(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		if (context != initContext) {
			listener.callback(-10, "not initialized");
			return;
		}
		sid = UUID.randomUUID().toString();
		listener.callback(0, "login");
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		if (logoutListener == null) {
			throw new UCCallbackListenerNullException();
		}
		sid = null;
		notifyLogout(0);
	}

	/**
	 * Sends a logout notice to the game, as the service does when the session ends on its side.
	 */
	public void notifyLogout(int code) {
		logoutListener.callback(code, "logout");
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		if (sid == null) {
			throw new UCFloatButtonCreateException();
		}
		floatButtonListener = listener;
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible) throws UCCallbackListenerNullException {
		if (floatButtonListener == null) {
			throw new UCCallbackListenerNullException();
		}
		floatButtonX = x;
		floatButtonY = y;
		floatButtonShown = visible;
	}

	public void destoryFloatButton(Activity activity) {
		floatButtonListener = null;
		floatButtonShown = false;
	}

	public boolean isFloatButtonShown() {
		return floatButtonShown;
	}

	public double getFloatButtonX() {
		return floatButtonX;
	}

	public double getFloatButtonY() {
		return floatButtonY;
	}

	public void submitExtendData(String type, JSONObject data) {
		extendData = data;
	}

	public JSONObject getExtendData() {
		return extendData;
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		if (context != initContext) {
			listener.callback(-10, null);
			return;
		}
		paymentInfo = info;
		listener.callback(-500, null);
	}

	public PaymentInfo getPaymentInfo() {
		return paymentInfo;
	}

	public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-702, "exit");
					}
				})
				.setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-703, "stay");
					}
				}).show();
	}
}
