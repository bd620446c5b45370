/*
 * Serializable payload that pairs hearing-device context records with firmware-update process
 * records, each list under its own versioned schema key. Either list can be present without the
 * other.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field reads and writes the JSON key given in its SerialName, not the Kotlin property name;
 * an absent key decodes as null.
 */
@Serializable
data class TriggerBatchMdrPmsMobileFirmwareUpdateProcessCompletion(
    /**
     * Contains schemas MobileSdk:HearingDeviceContext:0.1.0
     */
    @SerialName("MobileSdk/HearingDeviceContext/0.1.0")
            val mobileSdkHearingDeviceContext010: List<SchemasMobileSdkHearingDeviceContext010>? = null,
    /**
     * Contains schemas MobileSdk:FirmwareUpdate:FirmwareUpdateProcess:0.3.0
     */
    @SerialName("MobileSdk/FirmwareUpdate/FirmwareUpdateProcess/0.3.0")
            val mobileSdkFirmwareUpdateFirmwareUpdateProcess030: List<SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030>? = null
)
