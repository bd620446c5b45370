/*
 * Pairs an int address with a byte array of data; both are set once, and the array is kept by
 * reference, not copied.
 */
package com.galvemex.mobilecore;

/**
 * A memory block.
 */
final class MCMemoryBlock {
    /*package*/ final int address;
    /*package*/ final byte[] data;

    public MCMemoryBlock(
            int address,
            byte[] data) {
        this.address = address;
        this.data = data;
    }

    @Override
    public String toString() {
        // The data array prints as identity text, not its bytes.
        return "MCMemoryBlock{" +
                "address=" + address +
                "," + "data=" + data +
                "}";
    }

    public int getAddress() {
        return address;
    }

    public byte[] getData() {
        return data;
    }

}
