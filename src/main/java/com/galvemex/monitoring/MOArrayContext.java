package com.galvemex.monitoring;

/**
 * Provides the information on the amount and position of data contained in a response message.
 */
public final class MOArrayContext {
    /**
     * Start offset in bytes within the response message of an array’s first element.
     */
    final int startOffset;

    /**
     * The count of elements following in the array relative to the start offset.
     */
    final int count;

    /**
     * Constructor.
     */
    public MOArrayContext(int startOffset,
            int count) {
        // Neither value is range-checked; negatives are stored as given.
        this.startOffset = startOffset;
        // With count 0, startOffset points at no element.
        this.count = count;
    }

    @Override
    public String toString() {
        return "MOArrayContext{"
        + "startOffset=" + startOffset 
        + ",count=" + count 
        + "}";
    }

    public int getCount() {
        return count;
    }

    public int getStartOffset() {
        return startOffset;
    }

}
