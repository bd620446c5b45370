/*
 * Holds the pass or fail result of the phone and hearing device condition checks as a serializable
 * model, stored under the keys "Phone" and "HearingDevice".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either key is absent.
 */
@Serializable
public data class ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess020DeviceConditionUnsuitableInfo(
    @SerialName(value = "Phone")
    public val phone: Phone,
    @SerialName(value = "HearingDevice")
    public val hearingDevice: HearingDevice,
) {
    /**
     * Entries carry no SerialName, so each is serialized by its constant name, which here matches
     * its value string.
     */
    @Serializable
    public enum class Phone(
        public val `value`: kotlin.String,
    ) {
        Passed("Passed"),
        Failed("Failed"),
    }

    @Serializable
    public enum class HearingDevice(
        public val `value`: kotlin.String,
    ) {
        Passed("Passed"),
        Failed("Failed"),
    }
}
