package com.galvemex.mobilesdk.services.common

/**
 * CrosIdentification value type.
 */
public enum class CrosIdentification {
    /** Device is a regular device and not part of a cros system */
    NO_CROS,
    /** Device is CROS<sub>RX</sub> ([CROS_TX] required in binaural system) */
    CROS_RX,
    /** Device is CROS<sub>TX</sub> ([CROS_RX] required in binaural system) */
    CROS_TX,
}
