/*
 * Converts tap sensitivity values between the SDK enum and the monitoring enum, one to one for
 * LOW, MEDIUM and HIGH, plus a map form keyed by device serial number.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.monitoring.MOTapSensitivity

internal class TapSensitivityExtension {
    companion object {
        /**
         * Keys become serial numbers, so two devices sharing a serial number collapse into one
         * entry, the later one winning.
         */
        fun Map<PairedDevice, TapSensitivity>.toMOTapSensitivity(): MutableMap<String, MOTapSensitivity> {
            return this
                .mapKeys { it.key.serialNumber }
                .mapValues { it.value.toMOTapSensitivity() }
                .toMutableMap()
        }

        /**
         * Converts from TapSensitivity to MOTapSensitivity
         */
        fun TapSensitivity.toMOTapSensitivity(): MOTapSensitivity {
            // `when` is used as an exhaustive expression with no `else`, so a new enum constant
            // stops compilation until it is mapped here.
            return when (this) {
                TapSensitivity.LOW -> MOTapSensitivity.LOW
                TapSensitivity.MEDIUM -> MOTapSensitivity.MEDIUM
                TapSensitivity.HIGH -> MOTapSensitivity.HIGH
            }
        }

        /**
         * Converts from MOTapSensitivity to TapSensitivity
         */
        fun MOTapSensitivity.toTapSensitivity(): TapSensitivity {
            return when (this) {
                MOTapSensitivity.LOW -> TapSensitivity.LOW
                MOTapSensitivity.MEDIUM -> TapSensitivity.MEDIUM
                MOTapSensitivity.HIGH -> TapSensitivity.HIGH
            }
        }
    }
}
