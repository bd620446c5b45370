/*
 * Lists the three CROS identification values a device can report, including NO_CROS.
 */
package com.galvemex.firmwareupdate.model

enum class DeviceCrosIdentification {
    NO_CROS,
    CROS_RX,
    CROS_TX,
}
