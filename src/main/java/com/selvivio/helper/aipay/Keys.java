/*
 * Keeps partner id, seller account and two RSA key strings as public static constants in a final
 * class with no instance members.
 */
package com.selvivio.helper.aipay;

public final class Keys {
		//合作身份者id
		public static final String DEFAULT_PARTNER = "YOUR_PARTNER_ID";
		//收款支付宝账号
		public static final String DEFAULT_SELLER = "YOUR_SELLER_ID";
		//商户私钥，pkcs8格式
		public static final String PRIVATE = "YOUR_RSA_PRIVATE_KEY";
		/**
		 * Public key text held as one string constant.
		 */
		public static final String PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCYxk0aS3aX1meJoKOsA8is5hTKawGvzDmpuXlG 9nN5l/58KNaPFWNFu3uWabh/vWnTw2NRHWh9DOCmpI0XrL9zVzcLu2mb4aNJ6cbI/a8HSPZcQ4nEKUXNwmY06zu5PrDswdxSvwGvgS1l4yoJQLKyY7UyKp3esRTNEVQwxJrPWQIDAQAB";
	}
