package com.galvemex.mobilesdk.services.health

/**
 * Health sync provider state.
 */
public enum class HealthSyncState {
    /**
     * No health data sync is currently in progress.
     */
    IDLE,

    /**
     * Health data is currently synced from paired hearing devices.
     * > NOTE: You can't trigger a health data sync if another sync is already in progress and you will get an error
     */
    IN_PROGRESS;
}
