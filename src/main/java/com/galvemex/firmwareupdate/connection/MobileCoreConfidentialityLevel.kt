/*
 * Declares five confidentiality levels whose ordinals follow their declaration order.
 */
package com.galvemex.firmwareupdate.connection

public enum class MobileCoreConfidentialityLevel {
    NOT_CONFIDENTIAL,
    DEVICE_IDENTIFIABLE_INFORMATION,
    PERSONALLY_IDENTIFIABLE_INFORMATION,
    HEALTH_DATA,
    CRYPTO_SECRET_OR_IP
}
