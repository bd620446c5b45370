/*
 * Holds four optional Bluetooth settings, each current value paired with its default, for
 * kotlinx.serialization under capitalized key names.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input lacking any of these keys still decodes.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsBluetooth010Bluetooth (

    @SerialName("ConnectivitySide"        ) val connectivitySide        : String?  = null,
    @SerialName("ConnectivitySideDefault" ) val connectivitySideDefault : String?  = null,
    @SerialName("PhoneBandwidth"          ) val phoneBandwidth          : Boolean? = null,
    @SerialName("PhoneBandwidthDefault"   ) val phoneBandwidthDefault   : Boolean? = null

)
