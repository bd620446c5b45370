/*
 * Callback delivering a write's request id and a failure value.
 */
package com.galvemex.mobilecore;

interface MCMemWriteMemoryCallback {
    void onWriteDone(String requestId, MCCommunicationFailure failure);
}
