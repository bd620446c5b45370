/*
 * Immutable pair of ints that selects part of an array object; both values are stored as given,
 * with no range or sign check.
 */
package com.galvemex.remotecontrol;

/**
 * Window into an array object: the first element and the number of elements.
 */
public final class ArrayContext {

    /*package*/ final int startOffset;

    /*package*/ final int count;

    public ArrayContext(
            int startOffset,
            int count) {
        this.startOffset = startOffset;
        this.count = count;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        // For offset 2 and count 4 this prints ArrayContext{startOffset=2,count=4}.
        return "ArrayContext{" +
                "startOffset=" + startOffset +
                "," + "count=" + count +
                "}";
    }

}
