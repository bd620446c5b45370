/*
 * Maps one Bluetooth hearing-device-options record of a fitting log to and from JSON under the
 * capitalized keys below; the UUID and side fields are @Contextual, so their serializers must be
 * registered in the SerializersModule.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and Bluetooth default to null, so input may omit them; the other four keys are
 * required.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsBluetooth010(
    @Contextual
    @SerialName("FittingLogId")
    val fittingLogId: UUID,
    @Contextual
    @SerialName("Side")
    val side: ComponentsHearingDeviceSide010,
    @SerialName("BluetoothAvailable")
    val bluetoothAvailable: ComponentsFswFeatureAvailable010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Bluetooth")
    val bluetooth: SchemasFswFittingLogHearingDeviceOptionsBluetooth010Bluetooth? = null,
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * Decoding accepts only this exact schema string; any other value fails.
         */
        @SerialName("Fsw/FittingLog/HearingDeviceOptions/Bluetooth/0.1.0")
        FswSlashFittingLogSlashHearingDeviceOptionsSlashBluetoothSlash0Period1Period0("Fsw/FittingLog/HearingDeviceOptions/Bluetooth/0.1.0"),
    }
}
