/*
 * Declares one callback that reports a payment result for a trade number.
 */
package com.selvivio.helper.aipay.util;

/**
 * 支付结果返回回调
 */
public interface PayResultCallback
{

    public void payCallback(String productTradeNo, PayResult payResult);

}
