package com.galvemex.mobilesdk.services.health

/**
 * Switching to DISABLED stops further syncing but keeps records that were already synced on the
 * device.
 */
public enum class HealthSyncEnabledState {
    /**
     * Health records are syncing from FT/DT to your device. Syncing is an regular proccess which is initialized by the FT/DT.
     */
    ENABLED,

    /**
     * Health records are not syncing from FT/DT to your device. Currently unused health records that are already synced will not be deleted from your device.
     */
    DISABLED;
}
