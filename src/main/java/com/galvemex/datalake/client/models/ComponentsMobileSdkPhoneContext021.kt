package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param phoneOperatingSystem Operating system name.
 * @param phoneModel The model of the phone in that system.
 * @param phoneOperatingSystemVersion Operating system version.
 * @param phoneBatteryLevel Optional Battery status of the phone at the transmission time (0-100%).
 * @param phoneNetworkType Optional Indicates the network connection property of the phone.
 * @param phoneNetworkOtherType Optional Indicates some (standard) network connection properties of the phone.
 */

@Serializable
data class ComponentsMobileSdkPhoneContext021 (

    /* Operating system name. */
    @SerialName(value = "PhoneOperatingSystem")
    val phoneOperatingSystem: kotlin.String,

    /* The model of the phone in that system. */
    @SerialName(value = "PhoneModel")
    val phoneModel: kotlin.String,

    /* Operating system version. */
    @SerialName(value = "PhoneOperatingSystemVersion")
    val phoneOperatingSystemVersion: kotlin.String,

    /* Optional Battery status of the phone at the transmission time (0-100%). */
    @SerialName(value = "PhoneBatteryLevel")
    @Contextual
    val phoneBatteryLevel: java.math.BigDecimal? = null,

    /* Optional Indicates the network connection property of the phone. */
    @SerialName(value = "PhoneNetworkType")
    val phoneNetworkType: ComponentsMobileSdkPhoneContext021.PhoneNetworkType? = null,

    /* Optional Indicates some (standard) network connection properties of the phone. */
    @SerialName(value = "PhoneNetworkOtherType")
    val phoneNetworkOtherType: kotlin.String? = null

) {

    /**
    * Optional Indicates the network connection property of the phone.
    *
    * Values: Wifi,Ethernet,Cellular,Other
    */
    @Serializable
    enum class PhoneNetworkType(val value: kotlin.String) {
        @SerialName(value = "Wifi") Wifi("Wifi"),
        @SerialName(value = "Ethernet") Ethernet("Ethernet"),
        /**
         * Constants match wire values case-sensitively, so "cellular" would not decode to
         * Cellular.
         */
        @SerialName(value = "Cellular") Cellular("Cellular"),
        /**
         * A wire value that matches no constant makes decoding fail, and nothing falls back to
         * Other. Phone network types outside this list can be sent as free text in
         * phoneNetworkOtherType instead.
         */
        @SerialName(value = "Other") Other("Other");
    }

}
