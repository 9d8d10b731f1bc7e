package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's screen orientation.
 */
public enum UCOrientation {
	LANDSCAPE
}
