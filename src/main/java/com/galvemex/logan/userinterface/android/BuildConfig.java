package com.galvemex.logan.userinterface.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean Internal = false;


  // Fields from default config.
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galvemex.logan.userinterface.android";
  public static final String BUILD_TYPE = "release";
}
