/*
 * Collects the prefixes, separators and key-type pairs under which remote-control values are
 * stored. Every member is static final, so the class carries no instance state.
 */
package com.galvemex.remotecontrol;

import javax.annotation.Nonnull;

/**
 * StorageKeys provides keys for Storage for values used by the Remote Control.
 */
public final class StorageKeys {

    public static final @Nonnull String DOMAIN_ADAPTER_PREFIX = "DomainRepository";

    public static final @Nonnull String DOMAIN_ADAPTER_PREFIX_SEPARATOR = "-";

    public static final @Nonnull String SDK_REMOTECONTROL_PREFIX = "remotecontrol";

    public static final @Nonnull String SDK_REMOTECONTROL_PREFIX_SEPARATOR = ".";

    /**
     * BinauralStorageKeyPair takes a left key, a right key and one type shared by both sides, here
     * STRING.
     */
    public static final @Nonnull BinauralStorageKeyPair LAST_KNOWN_HD_STATE_ID = new BinauralStorageKeyPair("Hardware_LastKnownHdStateIdLeft", "Hardware_LastKnownHdStateIdRight", StorageType.STRING);

    public static final @Nonnull BinauralStorageKeyPair HAS_UNSAVED_ADJUSTMENT_CHANGES = new BinauralStorageKeyPair("HasUnsavedAdjustmentChangesLeftKey_", "HasUnsavedAdjustmentChangesRightKey_", StorageType.BOOLEAN);

    /**
     * Single-key entries use StorageKeyPair; LATEST_DOMAIN_STATE_ID and LATEST_DOMAIN_STATE both
     * use LARGE_BINARY.
     */
    public static final @Nonnull StorageKeyPair UAB_CACHE = new StorageKeyPair("UABCache", StorageType.BINARY);

    public static final @Nonnull StorageKeyPair TOGGLE_LIMIT_CACHE = new StorageKeyPair("ToggleLimitCache", StorageType.INT);

    public static final @Nonnull StorageKeyPair LATEST_DOMAIN_STATE_ID = new StorageKeyPair("domainStateRepository.latestDomainStateId", StorageType.LARGE_BINARY);

    public static final @Nonnull StorageKeyPair LATEST_DOMAIN_STATE = new StorageKeyPair("domainStateRepository.latestDomainState", StorageType.LARGE_BINARY);

    /**
     * Instances hold nothing, so toString always yields StorageKeys{}.
     */
    public StorageKeys() {
    }

    @Override
    public String toString() {
        return "StorageKeys{" +
                "}";
    }
}
