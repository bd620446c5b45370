/*
 * Holds one request as a command id byte, a payload byte array and an expected response size byte,
 * all fixed at construction.
 */
package com.galvemex.mobilecore;

/**
 * A HP request action.
 */
final class MCHpRequest {
    /*package*/ final byte hpCommandId;
    /*package*/ final byte[] payload;
    /*package*/ final byte responseSize;

    public MCHpRequest(
            byte hpCommandId,
            byte[] payload,
            byte responseSize) {
        this.hpCommandId = hpCommandId;
        // The array reference is stored as given, with no copy or null check, so later changes by
        // the caller show through getPayload.
        this.payload = payload;
        this.responseSize = responseSize;
    }

    @Override
    public String toString() {
        return "MCHpRequest{" +
                "hpCommandId=" + hpCommandId +
                "," + "payload=" + payload +
                "," + "responseSize=" + responseSize +
                "}";
    }

    public byte getHpCommandId() {
        return hpCommandId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public byte getResponseSize() {
        return responseSize;
    }

}
