/*
 * Holds one application event naming the connected fitting devices, tagged with a fixed schema id;
 * dispatcher and log context may be absent and default to null. UUID, OffsetDateTime and the
 * device list elements are contextual, so the format must supply serializers for them.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Application event listing the fitting devices that are currently connected.
 */
@Serializable
data class SchemasFswEventsApplicationEventsFittingDevicesDetected010(
    @SerialName("ApplicationRunId")
    @Contextual
    val applicationRunId: @Contextual UUID,
    @SerialName("Timestamp")
    @Contextual
    val timestamp: @Contextual OffsetDateTime,
    @SerialName("ConnectedFittingDevices")
    val connectedFittingDevices: List<@Contextual ComponentsFswFittingDeviceType010>,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null,
) {

    /**
     * With a single constant, decoding rejects any schema id but this one.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The payload carries this serial name, not the constant's Kotlin name.
         */
        @SerialName("Fsw/Events/ApplicationEvents/FittingDevicesDetected/0.1.0")
        FswSlashEventsSlashApplicationEventsSlashFittingDevicesDetectedSlash0Period1Period0("Fsw/Events/ApplicationEvents/FittingDevicesDetected/0.1.0"),
    }

}
