package com.selvivio.helper.aipay.util;

/**
 * 支付结果
 */
public class PayResult {

}
