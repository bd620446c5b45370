/*
 * Callback for a ranged file read: id, name, offset, length, bytes, failure.
 */
package com.galvemex.mobilecore;

interface MCReadPartialFileCallback {
    void onFilePartialRead(String requestId, String fileName, int offset, int length, byte[] content, MCCommunicationFailure failure);
}
