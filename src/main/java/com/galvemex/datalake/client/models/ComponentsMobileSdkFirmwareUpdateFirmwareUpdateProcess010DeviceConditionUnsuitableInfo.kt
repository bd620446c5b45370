package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Check results for the phone and the hearing device when the device condition is unsuitable.
 *
 * @param phone check result for the phone
 * @param hearingDevice check result for the hearing device
 */
@Serializable
public data class ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess010DeviceConditionUnsuitableInfo(
    @SerialName(value = "Phone")
    val phone: Phone,
    @SerialName(value = "HearingDevice")
    val hearingDevice: HearingDevice
) {
    /**
     * Values: Passed,Failed
     */
    @Serializable
    public enum class Phone(public val value: kotlin.String)
    {
        /**
         * The SerialName string is what appears in the JSON; the value property is separate, so
         * renaming one without the other makes encoding and value disagree.
         */
        @SerialName(value = "Passed")
        Passed("Passed"),
        @SerialName(value = "Failed")
        Failed("Failed")
    }
    /**
     * Values: Passed,Failed
     */
    @Serializable
    public enum class HearingDevice(public val value: kotlin.String)
    {
        /**
         * Decoding rejects any string other than these two names unless the Json instance is
         * configured to coerce or ignore unknown values.
         */
        @SerialName(value = "Passed")
        Passed("Passed"),
        @SerialName(value = "Failed")
        Failed("Failed")
    }
}
