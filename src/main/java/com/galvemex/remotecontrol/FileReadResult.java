/*
 * Bundles the bytes read from a device, as returned by the Device read methods, with the
 * CommunicationFailure reported for that read.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** Bundles data and the error into a single entity. */
public final class FileReadResult {
    @NonNull
    final byte[] data;

    @NonNull
    final CommunicationFailure error;

    public FileReadResult(
            @NonNull byte[] data,
            CommunicationFailure error) {
        // Keeps the caller's array by reference rather than copying it, so later writes to that
        // array show through getData.
        this.data = data;
        this.error = error;
    }

    @Override
    public String toString() {
        return "FileReadResult{" +
                "data=" + data +
                ",error=" + error +
        "}";
    }

    @NonNull
    public byte[] getData() {
        return this.data;
    }

    @NonNull
    public CommunicationFailure getError() {
        return this.error;
    }


}
