package com.galvemex.optima.commonpackage;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galvemex.optima.commonpackage";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "optimaHH";
  public static final int VERSION_CODE = 49;
  public static final String VERSION_NAME = "2.0.0";
  public static final String LIBRARY_NAME = "OptimaCommonPackage";
}
