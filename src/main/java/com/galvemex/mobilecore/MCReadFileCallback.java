/*
 * Callback delivering a request id, file name, content bytes and failure value.
 */
package com.galvemex.mobilecore;

interface MCReadFileCallback {
    void onFileRead(String requestId, String fileName, byte[] content, MCCommunicationFailure failure);
}
