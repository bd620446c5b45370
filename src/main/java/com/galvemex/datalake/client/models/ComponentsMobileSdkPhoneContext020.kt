/*
 * Phone details modelled for kotlinx.serialization, keyed by the PascalCase names in SerialName;
 * when decoding, the three strings are required, while battery level and network type default to
 * null if absent.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ComponentsMobileSdkPhoneContext020(
    @SerialName("PhoneOperatingSystem")
    public val phoneOperatingSystem: String,
    @SerialName("PhoneModel")
    public val phoneModel: String,
    @SerialName("PhoneOperatingSystemVersion")
    public val phoneOperatingSystemVersion: String,
    @SerialName("PhoneBatteryLevel")
    public val phoneBatteryLevel: @Contextual BigDecimal? = null,
    @SerialName("PhoneNetworkType")
    public val phoneNetworkType: PhoneNetworkType? = null,
) {
    /**
     * Network types are encoded as the SerialName text, which matches value.
     */
    @Serializable
    public enum class PhoneNetworkType(public val value: String) {
        @SerialName("Wifi") Wifi("Wifi"),
        @SerialName("Ethernet") Ethernet("Ethernet"),
        @SerialName("Cellular") Cellular("Cellular"),
    }
}
