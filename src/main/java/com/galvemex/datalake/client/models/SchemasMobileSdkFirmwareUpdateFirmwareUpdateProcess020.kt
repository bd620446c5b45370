/*
 * Models one firmware update process record for kotlinx.serialization, mapping each property to a
 * PascalCase JSON key through SerialName. The enum nested inside pins the record's schema
 * identifier.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * UUID and OffsetDateTime fields are Contextual, so the Json instance's serializers module must
 * supply serializers for them. The last three fields default to null, so input without those keys
 * still decodes.
 */
@Serializable
data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess020(
    @Contextual @SerialName(value = "HearingDeviceContextId") val hearingDeviceContextId: UUID,
    @Contextual @SerialName(value = "StartTime") val startTime: OffsetDateTime,
    @Contextual @SerialName(value = "EndTime") val endTime: OffsetDateTime,
    @SerialName(value = "FirmwareUpdateProcess") val firmwareUpdateProcess: ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess020,
    @SerialName(value = "PhoneContext") val phoneContext: ComponentsMobileSdkPhoneContext021,
    @SerialName(value = "SchemaId") val schemaId: SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "NonRechargeableBatteryInfo") val nonRechargeableBatteryInfo: SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess020NonRechargeableBatteryInfo? = null,
    @SerialName(value = "RechargeableBatteryInfo") val rechargeableBatteryInfo: SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess020RechargeableBatteryInfo? = null,
) {

    /**
     * 
     *
     * Values: MobileSdkSlashFirmwareUpdateSlashFirmwareUpdateProcessSlash0Period2Period0
     */
    @Serializable
    public enum class SchemaId(public val value: String) {
        /**
         * SerialName makes this constant read and write as the literal schema string. Any other
         * SchemaId string in the input fails to decode, and value repeats that string for use in
         * code.
         */
        @SerialName(value = "MobileSdk/FirmwareUpdate/FirmwareUpdateProcess/0.2.0") MobileSdkSlashFirmwareUpdateSlashFirmwareUpdateProcessSlash0Period2Period0("MobileSdk/FirmwareUpdate/FirmwareUpdateProcess/0.2.0"),
    }

}
