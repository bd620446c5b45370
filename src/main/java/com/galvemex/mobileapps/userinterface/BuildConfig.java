package com.galvemex.mobileapps.userinterface;

/**
 * The build constants of the app's module, as the Android build writes them (cf.
 * com.galvemex.logan.userinterface.android.BuildConfig): a release build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galvemex.mobileapps.userinterface";
  public static final String BUILD_TYPE = "release";
}
