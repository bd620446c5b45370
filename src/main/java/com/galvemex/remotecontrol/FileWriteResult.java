/*
 * Carries the CommunicationFailure reported for a device file write such as Device.writeUab, as
 * its single final field read through getError.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** Bundles the error into a single entity. */
public final class FileWriteResult {
    @NonNull
    final CommunicationFailure error;

    public FileWriteResult(
            CommunicationFailure error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "FileWriteResult{" +
                "error=" + error +
        "}";
    }

    @NonNull
    public CommunicationFailure getError() {
        return this.error;
    }


}
