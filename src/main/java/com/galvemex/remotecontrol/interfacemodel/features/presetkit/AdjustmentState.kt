/*
 * Classifies why a preset adjustment is running or stopped. Each detailed value maps to one of two
 * simple states, so callers can test started versus stopped without matching every stop reason.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit

/**
 * Every value except STARTED maps to STOPPED, so a new stop reason must also map to STOPPED.
 */
enum class AdjustmentState(private val simpleState: SimpleAdjustmentState) {
    STARTED(SimpleAdjustmentState.STARTED),
    STOPPED_UNDEFINED(SimpleAdjustmentState.STOPPED),
    STOPPED_USER_REQUEST_SUCCESS(SimpleAdjustmentState.STOPPED),
    STOPPED_USER_REQUEST(SimpleAdjustmentState.STOPPED),
    STOPPED_ACTIVE_PRESET_CHANGED(SimpleAdjustmentState.STOPPED),
    STOPPED_ACTIVE_PRESET_VOLUME_CHANGED(SimpleAdjustmentState.STOPPED),
    STOPPED_ACTIVE_PRESET_PROGRESSIVE_LEVELS_CHANGED(SimpleAdjustmentState.STOPPED),
    STOPPED_ACTIVE_PRESET_TINNITUS_NOISER_CHANGED(SimpleAdjustmentState.STOPPED),
    STOPPED_ACTIVE_PRESET_CROS_BALANCE_CHANGED(SimpleAdjustmentState.STOPPED),
    STOPPED_CONNECTION_FAILURE(SimpleAdjustmentState.STOPPED),
    STOPPED_HI_IS_CHARGING(SimpleAdjustmentState.STOPPED),
    STOPPED_GENERIC_FAULT(SimpleAdjustmentState.STOPPED),
    ;

    val isStarted: Boolean get() = simpleState == SimpleAdjustmentState.STARTED

    /**
     * Negates isStarted, so it is true for every stop reason.
     */
    val isStopped: Boolean get() = !isStarted

    enum class SimpleAdjustmentState {
        STARTED,
        STOPPED
    }
}
