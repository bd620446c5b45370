/*
 * Bundles the object messages from a read with a communication failure value. Both are stored
 * unchecked, and callers read them through getResponses and getError.
 */
package com.galvemex.remotecontrol;

import java.util.ArrayList;

public final class ReadObjectsResponse {

    /*package*/ final ArrayList<ObjectMessage> responses;

    /*package*/ final CommunicationFailure error;

    public ReadObjectsResponse(
            ArrayList<ObjectMessage> responses,
            CommunicationFailure error) {
        // The list reference is stored, not copied, so later changes to the caller's list appear
        // through getResponses.
        this.responses = responses;
        this.error = error;
    }

    @Override
    public String toString() {
        return "ReadObjectsResponse{" +
                "responses=" + responses +
                "," + "error=" + error +
                "}";
    }

    public CommunicationFailure getError() {
        return error;
    }

    public ArrayList<ObjectMessage> getResponses() {
        return responses;
    }
}
