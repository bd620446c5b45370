/*
 * Reports the outcome of a write as one CommunicationFailure value, which the constructor stores
 * unchanged and getError returns.
 */
package com.galvemex.remotecontrol;

import javax.annotation.Nonnull;

/**
 * Describes the response of the write method.
 */
public final class WriteObjectsResponse {

    public @Nonnull CommunicationFailure getError() {
        return error;
    }

    public WriteObjectsResponse(CommunicationFailure error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "WriteObjectsResponse{" +
                "error=" + this.error +
                "}";
    }

    final @Nonnull CommunicationFailure error;
}
