package com.galvemex.communicationchannel.mobilecore.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.galvemex.communicationchannel.mobilecore.android";
  public static final String BUILD_TYPE = "release";
  public static final boolean Internal = false;
}
