/*
 * Holds one product's payment details in a final class, with every field set only in the
 * constructor and read back through getters that have no setters beside them.
 */
package com.selvivio.helper.aipay.util;

/**
 * 产品信息模型
 */
public  final class Product {
	/**
	 * 商品编号
	 */
	private String productID;
	/**
	 * 商品名称
	 */
	private String productName;
	/**
	 * 商品描述/简介
	 */
	private String productDesc;
	/**
	 * 商品价格
	 */
	private String productPrice;
	/**
	 * 商品交易单号
	 */
	private String productTradeNo;
	/**
	 * 商品特殊字段,可以为空
	 */
	private String productAddress;

	/**
	 * Arguments are stored as given with no checks, so null or empty strings pass through, and the
	 * price stays as text rather than a number.
	 */
	public Product(String productID, String productName, String productDesc, String productPrice,
				   String productTradeNo, String productAddress) {
		this.productID = productID;
		this.productName = productName;
		this.productDesc = productDesc;
		this.productPrice = productPrice;
		this.productTradeNo = productTradeNo;
		this.productAddress = productAddress;
	}

	public String getProductID() {
		return productID;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public String getProductTradeNo() {
		return productTradeNo;
	}

	/**
	 * Can come back null or empty, as the field's own comment allows.
	 */
	public String getProductAddress() {
		return productAddress;
	}
}
