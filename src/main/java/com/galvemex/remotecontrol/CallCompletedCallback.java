/*
 * No-argument signal, with no result or error attached.
 */
package com.galvemex.remotecontrol;

/**
 * Called once the call or the action it started has completed.
 */
public interface CallCompletedCallback {
    void completed();
}
