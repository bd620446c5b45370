package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor

/**
 * Identifies the JW2 CROS Side.
 */
enum class CrosSide {
    // The connected JW2 device is not configured as CROS device.
    NO_CROS,

    // The connected JW2 device is configured as CROS TX side.
    TX,

    // The connected JW2 device is configured as CROS RX side.
    RX
}
