package com.galvemex.mobileapps.userinterface.startup;

/**
 * The splash screen used on the Android platform.
 * <p>
 * The actual implementation is in {@link SplashScreenActivityBase}. Use this class to implement your customized changes.
 */
public final class SplashScreenActivity extends SplashScreenActivityBase
{
}
