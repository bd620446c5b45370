package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Schema that aggregates information on firmware update process
 * @param hearingDeviceContextId Context id of the hearing device on which firmware update process was run
 * @param startTime Start time of the firmware update process
 * @param endTime End time of the firmware update process
 * @param firmwareUpdateProcess Firmware update process
 * @param phoneContext Phone context
 * @param dispatcher Contains dispatcher information of the message
 * @param nonRechargeableBatteryInfo Battery information for non rechargeable devices and case
 * @param rechargeableBatteryInfo Battery information for rechargeable devices and case
 */
@Serializable
public data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess021 (
    @SerialName("HearingDeviceContextId") @Contextual public val hearingDeviceContextId: UUID,
    @SerialName("StartTime") @Contextual public val startTime: OffsetDateTime,
    @SerialName("EndTime") @Contextual public val endTime: OffsetDateTime,
    @SerialName("FirmwareUpdateProcess") public val firmwareUpdateProcess: ComponentsMobileSdkFirmwareUpdateFirmwareUpdateProcess021,
    @SerialName("PhoneContext") public val phoneContext: ComponentsMobileSdkPhoneContext021,
    @SerialName("SchemaId") public val schemaId: SchemaId,
    @SerialName("Dispatcher") public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("NonRechargeableBatteryInfo") public val nonRechargeableBatteryInfo: SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess021NonRechargeableBatteryInfo? = null,
    @SerialName("RechargeableBatteryInfo") public val rechargeableBatteryInfo: SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess021RechargeableBatteryInfo? = null
) {
    @Serializable
    public enum class SchemaId(
        public val `value`: String
    ) {
        /**
         * This string is the exact wire form of SchemaId and must stay identical to the value
         * argument below, since the serializer uses the annotation while code reading `value` gets
         * the constructor text; changing one without the other makes them disagree.
         */
        @SerialName("MobileSdk/FirmwareUpdate/FirmwareUpdateProcess/0.2.1")
        MobileSdkSlashFirmwareUpdateSlashFirmwareUpdateProcessSlash0Period2Period1("MobileSdk/FirmwareUpdate/FirmwareUpdateProcess/0.2.1"),
    }
}
