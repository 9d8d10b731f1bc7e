/*
 * Drives the game SDK for the native side: initialization, login, a floating button, payment and
 * exit, with results returned through the native loginResult and payResult. ucInit registers a
 * logout listener and initializes the SDK, and an init code of 0 leads to ucSdkLogin. A successful
 * login hands the session ID to native code, submits role data, then creates and shows the
 * floating button. Most SDK calls are posted to the UI thread of the activity given to setContext,
 * which must be set first. Callbacks reporting -10 rerun ucInit.
 */
package com.selvivio.appUtils;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.selvivio.helper.UCSdkConfig;

import org.json.JSONObject;

public class UcSdkCode {

	private static UcSdkCode api;
	/**
	 * Activity used for every SDK call and runOnUiThread post; set it through setContext before
	 * ucInit.
	 */
	private Activity context;

	public Activity getContext() {
		return context;
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	public static Object getInstance() {
		if (api == null) {
			api = new UcSdkCode();
		}
		return api;
	}

	public void ucInit() {

		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try
				{
					// The logout listener routes by status: -10 reinitializes, -11 logs in again,
					// 0 destroys the floating button and then logs in again, and -2 calls logout;
					// any other code is only logged.
					UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>()
					{
						@Override
						public void callback(int statuscode, String msg)
						{
							Log.i("appTag","  login ..."+statuscode+",.."+msg);
							if (statuscode == -10){
								ucInit();
							}
							if (statuscode == -11){
								ucSdkLogin();
							}
							if (statuscode == 0){
								ucSdkDestoryFloatButton();
								ucSdkLogin();
							}
							
							if (statuscode == -2){
								ucSdkLogout();
							}
						}
					});

				} catch (UCCallbackListenerNullException e)
				{
				}
				try {
					GameParamInfo gpi = new GameParamInfo();
					//应用类Id  
					gpi.setCpId(UCSdkConfig.cpId);
					//游戏的Id
					gpi.setGameId(UCSdkConfig.gameId);
					//服务器ID
					gpi.setServerId(UCSdkConfig.serverId);

					FeatureSwitch fs = new FeatureSwitch(true, false);
					gpi.setFeatureSwitch(fs);
					UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
					UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);

					//调用initSDK方法后初始化SDK
					UCGameSDK.defaultSDK().initSDK(context, UCLogLevel.DEBUG, UCSdkConfig.debugMode, gpi, new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							// Only code 0 continues to login; any other init result is dropped,
							// and nothing here retries.
							switch (code) {
							case 0:
								ucSdkLogin();
								break;
							}
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void ucSdkDestoryFloatButton() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(context);
			}
		});
	}

	private void ucSdkLogout() {
		try
		{
			UCGameSDK.defaultSDK().logout();

		} catch (UCCallbackListenerNullException e)
		{
		}
	}

	private void ucSdkLogin() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							if (code == 0) {
								UCGameSDK.defaultSDK().getSid(); //游戏CP获取session的地方
								loginResult(UCGameSDK.defaultSDK().getSid());
                                // After the session ID reaches native code, role data is submitted
                                // and the button is created before it is shown.
                                ucSdkSubmitExtendData();
								ucSdkCreateFloatButton();
								ucSdkShowFloatButton();
							}
							// A -10 from login restarts at ucInit, which leads back to login once
							// init reports 0.
							if (code == -10){
								ucInit();
							}
						}
					};
					UCGameSDK.defaultSDK().login(context, loginCallbackListener);

				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void ucSdkShowFloatButton() {
		// 设置悬浮窗的位置坐标
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().showFloatButton(context, 100, 50, true);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void ucSdkCreateFloatButton() {
		context.runOnUiThread(new Runnable() { 
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(context, new UCCallbackListener<String>() {
						@Override
						public void callback(int statuscode, String data) {
							Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statuscode + "  data == " + data);
						}
					});

				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	private void  ucSdkSubmitExtendData(){
        try
        {
             // 提交角色信息
             JSONObject jsonExData = new JSONObject();
             // Role fields go out as empty strings with a fixed zone ID, and any exception, JSON
             // errors included, is swallowed so the login steps after it still run.
             jsonExData.put("roleId", "");           //角色Id
             jsonExData.put("roleName", "");       //角色名称
             jsonExData.put("roleLevel", "");        //角色等级
             jsonExData.put("zoneId", 192825);         //游戏区域Id
             jsonExData.put("zoneName", "");       //游戏区域名称

             UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
             Log.e("UCGameSDK", "提交游戏扩展数据功能调用成功");
        }
        catch (Exception e){
       }
  }

	/**
	 * 支付结果回调
	 */
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
		@Override
		public void callback(int statusCode, OrderInfo orderInfo) {
			Log.i("appTag", "==== zhifu d a :"+statusCode+orderInfo);
			// -10 reinitializes the SDK and only -500 reaches native code, as payResult(1); every
			// other status is only logged.
			if(statusCode==-10)
			{
				ucInit();
			}
			if(statusCode == -500){
				payResult(1);
			}
		}
	};

	/**
	 * 支付功能
	 */
	public void ucSdkPay(String roleId,String roleName,String price,String tradeNo, String url) {
		PaymentInfo pInfo = new PaymentInfo();
		pInfo.setAllowContinuousPay(true);// 设定是否允许连续充值
		pInfo.setCustomInfo("");// 订单信息描述
		pInfo.setServerId(0);// 设置服务器编号
		pInfo.setRoleId(roleId);// 设置角色ID
		pInfo.setRoleName(roleName);
		pInfo.setTransactionNumCP(tradeNo);// 设置商品外部订单号
		pInfo.setNotifyUrl(url);
		// Float.parseFloat turns "6.00" into 6.0f but throws NumberFormatException on a
		// non-numeric price before pay is reached; unlike the other entry points, pay runs on the
		// caller's thread.
		pInfo.setAmount(Float.parseFloat(price));// 设置商品的价格（以元为单位）
		try {
			UCGameSDK.defaultSDK().pay(context, pInfo, payResultListener);
		} catch (UCCallbackListenerNullException e) {
		}
	}

	/**
	 * 退出功能
	 */
	public void ucSdkExit() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSDK.defaultSDK().exitSDK(context, new UCCallbackListener<String>() {
					@Override
					public void callback(int statusCode, String data) {
						// -702 destroys the floating button and ends the process with
						// System.exit(0); -703 and any other code leave the game running.
						if (-703 == statusCode) {
							// 用户选择留在游戏，继续游戏流程

						} else if (-702 == statusCode) {
							// 用户在SDK退出界面中选择退出，直接退出游戏
							ucSdkDestoryFloatButton();
							System.exit(0);
						}
					}
				});
			}
		});
	}

	//登录接口
	public static native void loginResult(String code);

	//支付结果的接口
	public static native void payResult(int code);

}
