package com.galvemex.communicationchanneldispatcher.android;

/**
 * AAR placeholder class
 */
public final class R {
    private R() { }
}
