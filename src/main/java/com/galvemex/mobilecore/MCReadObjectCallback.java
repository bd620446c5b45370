/*
 * Callback delivering a request id, the object responses and a failure value.
 */
package com.galvemex.mobilecore;

import java.util.ArrayList;

interface MCReadObjectCallback {
    void onObjectRead(String requestId, ArrayList<MCObjectResponse> responses, MCCommunicationFailure failure);
}
