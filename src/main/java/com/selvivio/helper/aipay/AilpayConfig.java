/*
 * Holds payment settings: partner id, seller account and two RSA key strings are set once through
 * the constructor and read back through getters, with no setters.
 */
package com.selvivio.helper.aipay;

/**
 * 支付宝配置 信息
 */
public class AilpayConfig {

	private String partner;
	
	private String seller;

	private String rsa_private;

	private String rsa_alipay_public;
	
	/**
	 * Fixed at declaration rather than passed in, so every instance returns this same plugin file
	 * name.
	 */
	private String alipay_plugin_name ="alipay_plugin_20120428msp.apk";

	
	public AilpayConfig(String partner, String seller, String rsa_private,
			String rsa_alipay_public) {
		super();
		this.partner = partner;
		this.seller = seller;
		this.rsa_private = rsa_private;
		this.rsa_alipay_public = rsa_alipay_public;
	}

	public String getPartner() {
		return partner;
	}

	public String getSeller() {
		return seller;
	}

	public String getRsa_private() {
		return rsa_private;
	}

	public String getRsa_alipay_public() {
		return rsa_alipay_public;
	}

	public String getAlipay_plugin_name() {
		return alipay_plugin_name;
	}

	
	
}
