/*
 * The device's CROS role; HCHealthDevice.isCrosTx is true only for CROS_TX.
 */
package com.galvemex.health.device.model

enum class CrosIdentification {
    NO_CROS,
    CROS_RX,
    CROS_TX,
}
