package com.galvemex.mobilesdk.services.firmwareupdate

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.network.NetworkType

/**
 * A [data class] containing parameters used for configuring the [FirmwareUpdateService].
 *
 * @param repositoryType [FirmwareUpdateRepositoryType]
 * @param minMobileBatteryPercentage [Float] Min mobile battery power to begin update.
 * @param minHiBatteryPercentageProposed [Float] Min hearing instrument battery power to begin update.
 * @param languageCode [String] The language to be displayed for the Firmware Update Description.
 * @param currentMobileBatteryPercentage :(() -> Float) Provides the current mobile battery percentage.
 * @param networkTypeProvider :() -> NetworkType
 */
data class FirmwareUpdateConfiguration(
    val repositoryType: FirmwareUpdateRepositoryType,
    val minMobileBatteryPercentage: Float,
    private val minHiBatteryPercentageProposed: Float? = null,
    val languageCode: String,
    val currentMobileBatteryPercentage: () -> Float,
    val networkTypeProvider: () -> NetworkType,
) {
    /**
     * Set once in init, after the value has passed its threshold check.
     */
    val minHiBatteryPercentage: Float

    /**
     * Validation runs at construction, so no instance can exist with values below the thresholds.
     * Invalid values throw SMException instead of being clamped.
     */
    init {
        // The minimum is 20f. For example, 15f throws and 20f passes.
        if (minMobileBatteryPercentage < MIN_MOBILE_BATTERY_PERCENTAGE_THRESHOLD) {
            throw SMException(
                SMError.FirmwareUpdateFailure(
                    FirmwareUpdateFailureReason.MinMobileBatteryPercentageBelowThreshold(
                        "minMobileBatteryPercentage is below threshold, please use a value greater " +
                                "than or equal to threshold: ${MIN_MOBILE_BATTERY_PERCENTAGE_THRESHOLD}"
                    )
                )
            )
        }
        // If no HI minimum is given, the value falls back to the 20f mobile threshold. That always
        // passes the 10f HI check below.
        val minHiBatteryValue = if (minHiBatteryPercentageProposed != null) {
            minHiBatteryPercentageProposed
        } else {
            MIN_MOBILE_BATTERY_PERCENTAGE_THRESHOLD
        }

        // The minimum is 10f. For example, 5f throws and 10f passes.
        if (minHiBatteryValue < MIN_HI_BATTERY_PERCENTAGE_THRESHOLD) {
            throw SMException(
                SMError.FirmwareUpdateFailure(
                    FirmwareUpdateFailureReason.MinHIBatteryPercentageBelowThreshold(
                        "minHIBatteryPercentage is below threshold, please use a value " +
                                "greater than or equal to threshold: ${MIN_HI_BATTERY_PERCENTAGE_THRESHOLD}"
                    )
                )
            )
        }
        minHiBatteryPercentage = minHiBatteryValue
    }

    /**
     * Fixed thresholds; callers cannot configure values below them.
     */
    private companion object {
        const val MIN_MOBILE_BATTERY_PERCENTAGE_THRESHOLD = 20f
        const val MIN_HI_BATTERY_PERCENTAGE_THRESHOLD = 10f
    }
}
