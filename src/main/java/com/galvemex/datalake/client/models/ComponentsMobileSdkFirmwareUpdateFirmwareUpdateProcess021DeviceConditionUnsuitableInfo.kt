/*
 * Carries two pass-or-fail results, one for the phone and one for the hearing device, under the
 * JSON keys "Phone" and "HearingDevice".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021DeviceConditionUnsuitableInfo(
    @SerialName(value = "Phone") val phone: Phone,
    @SerialName(value = "HearingDevice") val hearingDevice: HearingDevice
) {
    @Serializable
    enum class Phone(val value: String) {
        /**
         * The serial name and the value string match, so value yields the exact JSON text.
         */
        @SerialName(value = "Passed") Passed("Passed"),
        @SerialName(value = "Failed") Failed("Failed")
    }
    @Serializable
    enum class HearingDevice(val value: String) {
        @SerialName(value = "Passed") Passed("Passed"),
        @SerialName(value = "Failed") Failed("Failed")
    }
}
