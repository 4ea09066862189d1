package com.ixnonia.mi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixnonia.mi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "developApk";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.1.0";
  // Field from product flavor: develop
  public static final String FLAVOR_brand = "develop";
  // Field from product flavor: apk
  public static final String FLAVOR_type = "apk";
}
