/*
 * Holds one firmware-update process event as a kotlinx.serialization record, with each property
 * bound to a capitalized JSON key. The Json instance must be given contextual serializers for UUID
 * and OffsetDateTime, since those fields are marked @Contextual.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The six properties without defaults are required when decoding; the three nullable ones default
 * to null and may be absent.
 */
@Serializable
data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess011(
    @SerialName("HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,
    @SerialName("StartTime")
    @Contextual
    val startTime: OffsetDateTime,
    @SerialName("EndTime")
    @Contextual
    val endTime: OffsetDateTime,
    @SerialName("FirmwareUpdateProcess")
    val firmwareUpdateProcess: ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess010,
    @SerialName("PhoneContext")
    val phoneContext: ComponentsMobileSdkPhoneContext021,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("NonRechargeableBatteryInfo")
    val nonRechargeableBatteryInfo: SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess011NonRechargeableBatteryInfo? =
        null,
    @SerialName("RechargeableBatteryInfo")
    val rechargeableBatteryInfo: SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess011RechargeableBatteryInfo? = null
) {
    /**
     * With a single entry, decoding accepts only this exact schema string. The value property
     * repeats that string for use outside serialization.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        @SerialName("MobileSdk/FirmwareUpdate/FirmwareUpdateProcess/0.1.1")
        MobileSdkSlashFirmwareUpdateSlashFirmwareUpdateProcessSlash0Period1Period1("MobileSdk/FirmwareUpdate/FirmwareUpdateProcess/0.1.1")
    }
}
