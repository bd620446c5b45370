package com.galvemex.health.device.dto

import com.galvemex.communicationtypes.generated.HeartRateStreamData
import com.galvemex.communicationtypes.generated.LiveActivityTime
import com.galvemex.communicationtypes.generated.LiveAmbientClassification
import com.galvemex.communicationtypes.generated.LiveEnergyExpenditureV2
import com.galvemex.communicationtypes.generated.LiveRunningDistance
import com.galvemex.communicationtypes.generated.LiveStepCount
import com.galvemex.communicationtypes.generated.LiveStreamingUsage
import com.galvemex.communicationtypes.generated.LiveWalkingDistance
import com.galvemex.communicationtypes.generated.TimeInSeconds

/**
 * An intermediate representation of live health data as it arrives from the device.
 */
sealed class DeviceLiveValue {
    data class UsageTime(val value: TimeInSeconds) : DeviceLiveValue()
    data class StepCount(val value: LiveStepCount) : DeviceLiveValue()
    data class HeartRate(val value: HeartRateStreamData) : DeviceLiveValue()
    /**
     * Holds the energy payload together with the device's time since boot, both taken from one
     * SAMLiveEnergyResponse, because the mapper needs the elapsed seconds to scale the basal rate.
     */
    data class EnergyResult(val samEnergy: LiveEnergyExpenditureV2, val samTimeSinceBoot: TimeInSeconds) : DeviceLiveValue()
    data class DistanceResult(val walkingDistance: LiveWalkingDistance, val runningDistance: LiveRunningDistance) : DeviceLiveValue()
    data class ActivityTime(val value: LiveActivityTime) : DeviceLiveValue()
    data class AmbientTime(val ambientTime: LiveAmbientClassification) : DeviceLiveValue()
    data class StreamingTime(val streamingTime: LiveStreamingUsage) : DeviceLiveValue()

    companion object {
        /**
         * Matches on runtime type in the listed order, so a value that is a subtype of an earlier
         * branch's type goes to that branch. Any other type, including a payload not listed here,
         * throws IllegalArgumentException with its class name.
         */
        fun create(value: Any): DeviceLiveValue =
            when (value) {
                is TimeInSeconds -> UsageTime(value)
                is LiveStepCount -> StepCount(value)
                is HeartRateStreamData -> HeartRate(value)
                is SAMLiveEnergyResponse -> EnergyResult(value.energy, value.timeSinceBoot)
                is SAMLiveWalkingAndRunningDistanceResponse -> DistanceResult(value.walkingDistance, value.runningDistance)
                is LiveActivityTime -> ActivityTime(value)
                is LiveAmbientClassification -> AmbientTime(value)
                is LiveStreamingUsage -> StreamingTime(value)
                else -> throw IllegalArgumentException("Unknown value type: ${value::class.java.name}")
            }
    }
}
