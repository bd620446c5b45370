/*
 * Callback that receives the previous and the current state as raw byte arrays.
 */
package com.galvemex.mobileapps.application;

public abstract class FileSystemAccessServiceObserver {

    public abstract void onStateChanged(byte[] oldState, byte[] newState);
}
