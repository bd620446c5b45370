/*
 * Holds a file name, the bytes read and a failure error. The constructor stores all three as
 * given, and the getters return them directly, so the byte array is shared with every caller.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public final class FileReadResultBridge {

    final FileNameBridge name;

    final byte[] data;

    final CommunicationFailureErrorBridge error;

    public FileReadResultBridge(
            FileNameBridge name,
            byte[] data,
            CommunicationFailureErrorBridge error) {
        this.name = name;
        this.data = data;
        this.error = error;
    }

    @Override
    public String toString() {
        // Concatenating the array prints its identity hash, not its bytes.
        return "FileReadResultBridge{" +
                "name=" + name +
                ",data=" + data +
                ",error=" + error +
                "}";
    }

    public byte[] getData() {
        return data;
    }

    public CommunicationFailureErrorBridge getError() {
        return error;
    }

    public FileNameBridge getName() {
        return name;
    }
}
