/*
 * Describes a memory read as an int start address and an int length, both fixed at construction
 * with no range or sign check.
 */
package com.galvemex.mobilecore;

/**
 * A memory read request.
 */
final class MCMemoryReadRequest {
    /*package*/ final int address;
    /*package*/ final int length;

    public MCMemoryReadRequest(
            int address,
            int length) {
        this.address = address;
        this.length = length;
    }

    @Override
    public String toString() {
        // Both ints print in decimal, e.g. MCMemoryReadRequest{address=4096,length=16}.
        return "MCMemoryReadRequest{" +
                "address=" + address +
                "," + "length=" + length +
                "}";
    }

    public int getAddress() {
        return address;
    }

    public int getLength() {
        return length;
    }

}
