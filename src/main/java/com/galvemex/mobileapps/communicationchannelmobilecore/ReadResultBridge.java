/*
 * Result of a read: a list of ObjectResponse values plus a CommunicationFailureErrorBridge error,
 * both stored as given. It matches OpenResultBridge except for the simpler error type, and the
 * list is returned by reference.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.ArrayList;

public final class ReadResultBridge {

    final ArrayList<ObjectResponse> responses;

    final CommunicationFailureErrorBridge error;

    public ReadResultBridge(
            ArrayList<ObjectResponse> responses,
            CommunicationFailureErrorBridge error) {
        this.responses = responses;
        this.error = error;
    }

    @Override
    public String toString() {
        return "ReadResultBridge{" +
                "responses=" + responses +
                ",error=" + error +
                "}";
    }

    public CommunicationFailureErrorBridge getError() {
        return error;
    }

    public ArrayList<ObjectResponse> getResponses() {
        return responses;
    }
}
