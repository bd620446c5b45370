package com.galvemex.remotecontrol.interfacemodel

/** Simple field to track which property needs update. */
enum class RemoteControlTrackableProperty {
    /**
     * Order and names matter for callers that match on these values, so renaming or reordering
     * changes what they see.
     */
    PRESET_KIT,
    BATTERY_STATE,
    WIRELESS_STATISTICS,
    MODEL_STATE,
    WEARING_TIME,
    DEVICE_INFO,
    LAST_ERROR,
    LAST_WARNING
}
