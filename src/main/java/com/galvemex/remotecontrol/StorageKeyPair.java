/*
 * Pairs a storage key string with the StorageType of the value stored under it, in final fields;
 * StorageKeys defines instances such as UAB_CACHE, typed BINARY.
 */
package com.galvemex.remotecontrol;

import javax.annotation.Nonnull;

public final class StorageKeyPair {

    public @Nonnull String getKey() {
        return key;
    }

    public @Nonnull StorageType getType() {
        return type;
    }

    public StorageKeyPair(@Nonnull String key,
                          @Nonnull StorageType type) {
        this.key = key;
        this.type = type;
    }

    @Override
    public String toString() {
        return "StorageKeyPair{" +
                "key=" + this.key +
                "," + "type=" + this.type +
                "}";
    }

    final @Nonnull String key;
    final @Nonnull StorageType type;
}
