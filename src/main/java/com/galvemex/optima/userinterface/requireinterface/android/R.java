package com.galvemex.optima.userinterface.requireinterface.android;

/**
 * Wrapper for the android resources that are included in the library project
 */
public final class R {
    private R() {}
}
