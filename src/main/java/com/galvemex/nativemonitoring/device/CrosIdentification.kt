package com.galvemex.nativemonitoring.device

/** CROS identification of device. */
enum class CrosIdentification {
    /**  No CROS system at the HI. */
    NO_CROS,

    /** CROS-Receiver present. */
    CROS_RX,

    /** CROS-Transmitter present. */
    CROS_TX,
}
