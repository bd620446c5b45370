/*
 * Immutable pair of an offset and a count. Both are signed Java types, so offset ranges from
 * -32768 to 32767 and count from -128 to 127.
 */
package com.galvemex.mobilecore;

/**
 * Array context holding an offset and a count
 */
final class MCArrayContext {

    final short offset;

    final byte count;

    public MCArrayContext(
            short offset,
            byte count)
    {
        this.offset = offset;
        this.count = count;
    }

    @Override
    public String toString() {
        return "MCArrayContext{" +
                "offset=" + offset +
                ",count=" + count +
        "}";
    }

    public byte getCount() {
        return this.count;
    }

    public short getOffset() {
        return this.offset;
    }

}
