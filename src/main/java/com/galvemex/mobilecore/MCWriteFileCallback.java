/*
 * Callback delivering a request id, the file name written and a failure value.
 */
package com.galvemex.mobilecore;

interface MCWriteFileCallback {
    void onFileWrite(String requestId, String fileName, MCCommunicationFailure failure);
}
