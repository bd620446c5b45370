// Stand-in for the Thrift services generated from the fitting channel IDL (outside code, no IDL in the
// tree): only the members the remote-support code calls, on the real Apache Thrift protocol classes.
// The wire layout is the stand-in's own (see Wire).
package com.galvemex.mobileapps.fittingchannel;

import java.nio.ByteBuffer;

/** Bytes for a hearing device and the length of the response it is expected to give. */
public class DeviceData {
    public ByteBuffer payload;
    public int expectedResponseLength;

    public DeviceData(ByteBuffer payload, int expectedResponseLength) {
        this.payload = payload;
        this.expectedResponseLength = expectedResponseLength;
    }

    /**
     * A null payload throws here, while the generated Thrift getter returns null.
     */
    public byte[] getPayload() {
        ByteBuffer buffer = payload.duplicate();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
}
