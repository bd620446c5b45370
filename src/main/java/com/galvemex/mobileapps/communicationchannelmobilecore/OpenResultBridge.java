/*
 * Result of an open: the ObjectResponse list read plus an OpenErrorBridge. The list is stored and
 * returned by reference, so changes made through getResponses are seen by every holder.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.ArrayList;

public final class OpenResultBridge {

    final ArrayList<ObjectResponse> responses;

    final OpenErrorBridge error;

    public OpenResultBridge(
            ArrayList<ObjectResponse> responses,
            OpenErrorBridge error) {
        this.responses = responses;
        this.error = error;
    }

    @Override
    public String toString() {
        return "OpenResultBridge{" +
                "responses=" + responses +
                ",error=" + error +
                "}";
    }

    public OpenErrorBridge getError() {
        return error;
    }

    public ArrayList<ObjectResponse> getResponses() {
        return responses;
    }
}
