/*
 * Builds write requests that set device values or trigger device actions, each by wrapping a
 * generated device object in a SamWriteRequest.Singular through toSamWriteRequest. Callers pass
 * plain Ints, which are wrapped in the generated value types. Stopping the heart-rate stream is
 * expressed as a start action with a zero timeout.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.BasalMetabolicRate
import com.galvemex.communicationtypes.generated.BasalMetabolicRateDeviceObject
import com.galvemex.communicationtypes.generated.HeartRateStreamStartAction
import com.galvemex.communicationtypes.generated.HeartRateStreamStartActionDeviceObject
import com.galvemex.communicationtypes.generated.HeartRateThresholds
import com.galvemex.communicationtypes.generated.HeartRateThresholdsDeviceObject
import com.galvemex.communicationtypes.generated.RebootActionDeviceObject
import com.galvemex.communicationtypes.generated.RebootModeType
import com.galvemex.communicationtypes.generated.RebootModeTypeBox
import com.galvemex.health.device.samaccess.SamWriteRequest

internal object SamWriteRequestCreator {

    /**
     * Timeout that heartRateStreamStopAction writes, which makes it the same request as
     * heartRateStreamStartAction(0).
     */
    const val STOP_HEART_RATE_PRODUCING_TIMEOUT = 0

    fun basalMetabolicRate(rate: Int): SamWriteRequest {
        val deviceObject = BasalMetabolicRateDeviceObject(BasalMetabolicRate(rate))
        return toSamWriteRequest(deviceObject)
    }

    fun heartRateThresholds(moderate: Int, vigorous: Int): SamWriteRequest {
        // toShort keeps only the low 16 bits, so thresholds outside -32768 to 32767 wrap; for
        // example, 40000 becomes -25536.
        val deviceObject = HeartRateThresholdsDeviceObject(
            HeartRateThresholds(
                moderate.toShort(),
                vigorous.toShort()
            )
        )
        return toSamWriteRequest(deviceObject)
    }

    fun heartRateStreamStartAction(timeout: Int): SamWriteRequest {
        val deviceObject =
            HeartRateStreamStartActionDeviceObject(HeartRateStreamStartAction(timeout))
        return toSamWriteRequest(deviceObject)
    }

    fun heartRateStreamStopAction(): SamWriteRequest {
        val deviceObject = HeartRateStreamStartActionDeviceObject(
            HeartRateStreamStartAction(
                STOP_HEART_RATE_PRODUCING_TIMEOUT
            )
        )
        return toSamWriteRequest(deviceObject)
    }

    /**
     * Always requests the FULL reboot mode, and no other mode can be chosen here.
     */
    fun rebootAction(): SamWriteRequest {
        val deviceObject =
            RebootActionDeviceObject(RebootModeTypeBox(RebootModeType.FULL))
        return toSamWriteRequest(deviceObject)
    }

    /**
     * Every write built in this object goes through here, so all of them are singular and none
     * targets an array object.
     */
    private fun toSamWriteRequest(deviceObject: SingularDeviceObject): SamWriteRequest.Singular =
        SamWriteRequest.Singular(deviceObject)
}
