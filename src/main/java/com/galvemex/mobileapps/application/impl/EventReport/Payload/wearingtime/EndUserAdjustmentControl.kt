/*
 * Gives each control its own bit, so VOLUME and AMBIENT_BALANCE together encode as 0x5.
 */
package com.galvemex.mobileapps.application.impl.EventReport.Payload.wearingtime

internal enum class EndUserAdjustmentControl(val value: Int) {
    VOLUME(0x1),
    TINNITUS(0x2),
    AMBIENT_BALANCE(0x4),
    CROS_BALANCE(0x8),
    PROGRESSIVE_LEVEL(0x10)
}
