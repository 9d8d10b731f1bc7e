/*
 * Shared constants for the payment helper: a log tag, the two payment kinds, and the integer codes
 * used to report a payment result.
 */
package com.selvivio.helper.aipay.util;

/**
 * 常量参数
 */
public interface Consts {

    /**
     * 日志TAG
     */
    String TAG = "PayUtil";

    /**
     * 应用支付方式
     * 
     */
    public enum PayType {
        Paypal,
        Ailpay
    }

    /**
     * 支付结果返回码
     * 
     */
    interface PayResultCode
    {
        /**
         * Success, cancel and failure use 1, 0 and -1; the product errors below sit further down,
         * from -10 to -13.
         */
        public static final int PAY_SUC = 1;

        public static final int PAY_CANCEL = 0;

        public static final int PAY_FAIL = -1;

        public static final int PRODUCT_IS_REQUIRE = -10;

        public static final int PRODUCT_NAME_IS_REQUIRE = -11;

        public static final int PRODUCT_DESC_IS_REQUIRE = -12;

        public static final int PRODUCT_PRICE_IS_REQUIRE = -13;

    }
}
