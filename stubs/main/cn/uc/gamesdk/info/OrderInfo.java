package cn.uc.gamesdk.info;

/**
 * Stand-in for the UC game SDK's order of a finished payment. The stand-in never completes one.
 */
public class OrderInfo {
}
