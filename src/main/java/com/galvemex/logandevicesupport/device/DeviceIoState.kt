package com.galvemex.logandevicesupport.device

/**
 * State of current device connection
 */
enum class DeviceIoState {
    /**
     * Device is ready
     */
    READY,

    /**
     * Device is busy
     */
    BUSY,

    /**
     * Device state is unknown
     */
    UNKNOWN
}
