/*
 * Callback receiving a request id, its responses and a failure value.
 */
package com.galvemex.mobilecore;

import java.util.ArrayList;

interface MCHpRequestCallback {
    void onRequestDone(String requestId, ArrayList<MCHpResponse> responses, MCCommunicationFailure failure);
}
