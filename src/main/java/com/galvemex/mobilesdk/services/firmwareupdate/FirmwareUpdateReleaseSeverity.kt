/*
 * Two-level severity that update metadata can carry: normal or high.
 */
package com.galvemex.mobilesdk.services.firmwareupdate

enum class FirmwareUpdateReleaseSeverity {
    NORMAL, HIGH
}
