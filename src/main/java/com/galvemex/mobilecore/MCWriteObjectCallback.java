/*
 * Callback delivering an object write's request id and a failure value.
 */
package com.galvemex.mobilecore;

interface MCWriteObjectCallback {
    void onObjectWrite(String requestId, MCCommunicationFailure failure);
}
