/*
 * Holds one response as a command id byte, an ack byte and a payload array, all fixed at
 * construction and read back through getters.
 */
package com.galvemex.mobilecore;

/**
 * A HP response.
 */
final class MCHpResponse {
    /*package*/ final byte hpCommandId;
    /*package*/ final byte ack;
    /*package*/ final byte[] payload;

    public MCHpResponse(
            byte hpCommandId,
            byte ack,
            byte[] payload) {
        this.hpCommandId = hpCommandId;
        this.ack = ack;
        this.payload = payload;
    }

    @Override
    public String toString() {
        // Bytes print as signed decimals, so 0xFF shows as -1, and the payload prints as the
        // array's default identity text rather than its contents.
        return "MCHpResponse{" +
                "hpCommandId=" + hpCommandId +
                "," + "ack=" + ack +
                "," + "payload=" + payload +
                "}";
    }

    public byte getAck() {
        return ack;
    }

    public byte getHpCommandId() {
        return hpCommandId;
    }

    public byte[] getPayload() {
        return payload;
    }

}
