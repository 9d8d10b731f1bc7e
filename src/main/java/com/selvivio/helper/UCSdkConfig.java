/*
 * Holds mutable static settings that stay zero or false until assigned.
 */
package com.selvivio.helper;

public class UCSdkConfig {
	public static int gameId = 0;
	public static int cpId = 0;
	public static int serverId = 0;
	public static boolean debugMode = false;
}
