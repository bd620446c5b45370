/*
 * Keys naming which Preset property changed. Preset uses them as the tracked property of its
 * Cascadeable recurring events.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit

enum class PresetTrackableProperty {
    ID,
    ORIGINAL_NAME,
    STREAMING_SOURCE_TYPE,
    BASE_PROGRAM_TYPE,
    INSTANCE_KEY,
    BASE_PROGRAM,
    CAN_ACTIVATE,
    DISPLAY_NAME,
    HAS_RESETTABLE_CHANGES,
    CAN_START_ADJUSTMENT,
    CAN_MODIFY_AMBIENT_BALANCE,
    CAN_MODIFY_TINNITUS,
    CAN_MODIFY_PROGRESSIVE_LEVELS,
    CAN_MODIFY_CROS_BALANCE,
    ADJUSTMENT_STATE,
    DELETE_STATUS,
    ADJUSTMENT_BASE_PROGRAM_TYPE
}
