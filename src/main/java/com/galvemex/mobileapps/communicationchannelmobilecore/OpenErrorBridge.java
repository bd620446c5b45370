/*
 * Pairs a read failure and an open failure for OpenResultBridge. The constructor stores both as
 * given without checking them, and toString prints both.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public final class OpenErrorBridge {

    final CommunicationFailureErrorBridge readFailure;

    final ConnectionFailureErrorBridge openFailure;

    public OpenErrorBridge(
            CommunicationFailureErrorBridge readFailure,
            ConnectionFailureErrorBridge openFailure) {
        this.readFailure = readFailure;
        this.openFailure = openFailure;
    }

    @Override
    public String toString() {
        return "OpenErrorBridge{" +
                "readFailure=" + readFailure +
                ",openFailure=" + openFailure +
                "}";
    }

    public ConnectionFailureErrorBridge getOpenFailure() {
        return openFailure;
    }

    public CommunicationFailureErrorBridge getReadFailure() {
        return readFailure;
    }
}
