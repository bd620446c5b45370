/*
 * Holds an optional side and serial number; missing JSON keys decode to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasPiiTest010HiInformation(
    @SerialName("Side") val side: Side? = null,
    @SerialName("SerialNumber") val serialNumber: String? = null
) {
    @Serializable
    enum class Side(val value: String) {
        @SerialName("Left") Left(value = "Left"),
        @SerialName("Right") Right(value = "Right")
    }
}
