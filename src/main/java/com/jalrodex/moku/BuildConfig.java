package com.jalrodex.moku;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalrodex.moku";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 191127;
  public static final String VERSION_NAME = "4.6.2";
}
