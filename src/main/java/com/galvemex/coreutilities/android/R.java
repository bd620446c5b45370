package com.galvemex.coreutilities.android;

/**
 * AAR placeholder class
 */
public final class R {
    private R() { }
}
