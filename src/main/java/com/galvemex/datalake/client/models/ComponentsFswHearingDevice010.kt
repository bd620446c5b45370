package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The entity describing a hearing device as supplied by FSW.
 */
@Serializable
public data class ComponentsFswHearingDevice010(
    /**
     * The hearing instrument type.
     */
    @SerialName("HiType") val hiType: String,
    /**
     * The HI version number.
     */
    @SerialName("HiVersion") val hiVersion: String,
    /**
     * The name of the private label variant in the HI.
     */
    @SerialName("PrivateLabel") val privateLabel: String,
    /**
     * The battery type of the hearing instrument.
     */
    @SerialName("BatteryType") val batteryType: BatteryType,
    /**
     * The serial number of the hearing instrument.
     */
    @SerialName("SerialNumber") val serialNumber: String? = null
) {
    @Serializable
    public enum class BatteryType(public val value: String) {
        /**
         * The wire name and the value property must stay identical; renaming one alone makes
         * serialized JSON disagree with value.
         */
        @SerialName("Undefined")
        Undefined("Undefined"),
        @SerialName("NonRechargeable")
        NonRechargeable("NonRechargeable"),
        @SerialName("Rechargeable")
        Rechargeable("Rechargeable"),
    }
}
