/*
 * Describes one firmware-update-process message as a kotlinx.serialization data class, where each
 * property is bound by @SerialName to a PascalCase JSON key. The UUID and OffsetDateTime fields
 * are @Contextual, so the Json instance that encodes or decodes this class needs serializers for
 * those types registered in its SerializersModule. Dispatcher and the two battery-info fields
 * default to null, so input that omits those keys still decodes. SchemaId has a single constant,
 * which fixes the schema string that every valid message carries.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param hearingDeviceContextId Connected Hearing instrument the mobile SDK says it is
 * @param startTime Date time when the update initially started
 * @param endTime Date time when the update finished
 * @param schemaId Identifies the schema of the data contained within the message
 * @param dispatcher Information about the device that forwarded the message (if paired with a dispatcher)
 */
@Serializable
data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess010 (
    @SerialName(value = "HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,

    @SerialName(value = "StartTime")
    @Contextual
    val startTime: OffsetDateTime,

    @SerialName(value = "EndTime")
    @Contextual
    val endTime: OffsetDateTime,

    @SerialName(value = "FirmwareUpdateProcess")
    val firmwareUpdateProcess: ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess010,

    @SerialName(value = "PhoneContext")
    val phoneContext: ComponentsMobileSdkPhoneContext020,

    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "NonRechargeableBatteryInfo")
    val nonRechargeableBatteryInfo: SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess010NonRechargeableBatteryInfo? = null,

    @SerialName(value = "RechargeableBatteryInfo")
    val rechargeableBatteryInfo: SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess010RechargeableBatteryInfo? = null
) {

    /**
     * Identifies the schema of the data contained within the message
     *
     * Values: MobileSdkSlashFirmwareUpdateSlashFirmwareUpdateProcessSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String){

        @SerialName(value = "MobileSdk/FirmwareUpdate/FirmwareUpdateProcess/0.1.0") MobileSdkSlashFirmwareUpdateSlashFirmwareUpdateProcessSlash0Period1Period0("MobileSdk/FirmwareUpdate/FirmwareUpdateProcess/0.1.0");

    }

}
