package com.selvivio.wakeng.uc;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public final static class permission {
    /**
     * Holds the full permission name as text, for checks by name.
     */
    public final static String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";
  }
}
