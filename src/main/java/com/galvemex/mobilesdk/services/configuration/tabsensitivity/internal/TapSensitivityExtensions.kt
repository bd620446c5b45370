/*
 * Translates tap sensitivity values between the SDK enum and the native monitoring enum of the
 * same name, one constant to one constant in each direction. Both functions are exhaustive `when`
 * expressions without an `else` branch, so adding a constant to either enum stops compilation
 * until a matching branch is added here.
 */
package com.galvemex.mobilesdk.services.configuration.tabsensitivity.internal

import com.galvemex.mobilesdk.services.configuration.TapSensitivity

/** @suppress */
internal fun TapSensitivity.toCompTapSensitivity() = when (this) {
    TapSensitivity.HIGH -> com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivity.HIGH
    TapSensitivity.MEDIUM -> com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivity.MEDIUM
    TapSensitivity.LOW -> com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivity.LOW
}

/** @suppress */
internal fun com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivity.toTapSensitivity() = when (this) {
    com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivity.HIGH -> TapSensitivity.HIGH
    com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivity.MEDIUM -> TapSensitivity.MEDIUM
    com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivity.LOW -> TapSensitivity.LOW
}
