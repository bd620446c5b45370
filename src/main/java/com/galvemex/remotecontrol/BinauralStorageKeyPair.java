/*
 * Immutable triple naming where a per-side value is stored: one storage key for the left device,
 * one for the right, and a single StorageType that applies to both keys.
 */
package com.galvemex.remotecontrol;

/**
 * Storage keys of a value kept once per side, with the type stored under them.
 */
public final class BinauralStorageKeyPair {

    /*package*/ final String leftKey;

    /*package*/ final String rightKey;

    /*package*/ final StorageType type;

    public BinauralStorageKeyPair(
            String leftKey,
            String rightKey,
            StorageType type) {
        this.leftKey = leftKey;
        this.rightKey = rightKey;
        this.type = type;
    }

    public String getLeftKey() {
        return leftKey;
    }

    public String getRightKey() {
        return rightKey;
    }

    public StorageType getType() {
        return type;
    }

    @Override
    public String toString() {
        // Prints both keys and the type, as in
        // BinauralStorageKeyPair{leftKey=l,rightKey=r,type=…}, where the type part is the
        // StorageType's own text.
        return "BinauralStorageKeyPair{" +
                "leftKey=" + leftKey +
                "," + "rightKey=" + rightKey +
                "," + "type=" + type +
                "}";
    }

}
