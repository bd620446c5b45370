/*
 * Describes one fitting-session record for kotlinx.serialization, mapping each property to a
 * PascalCase key through its serial name. UUID, OffsetDateTime and the fitting device type are
 * marked contextual, so encoding or decoding needs a serializer for each of those types registered
 * in the serializers module in use.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and FittingDeviceType default to null, so decoding accepts input without those keys;
 * every other property is required.
 */
@Serializable
data class SchemasFswFittingLogFittingSession030(
    @SerialName("ApplicationRunId")
    @Contextual
    val applicationRunId: java.util.UUID,
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: java.util.UUID,
    @SerialName("Start")
    @Contextual
    val start: java.time.OffsetDateTime,
    @SerialName("End")
    @Contextual
    val end: java.time.OffsetDateTime,
    @SerialName("SuccessfulConnectedToHi")
    val successfulConnectedToHi: Boolean,
    @SerialName("SuccessfulSavedToHi")
    val successfulSavedToHi: Boolean,
    @SerialName("FittingNetworkLink")
    val fittingNetworkLink: FittingNetworkLink,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("FittingDeviceType")
    @Contextual
    val fittingDeviceType: ComponentsFswFittingDeviceType010? = null
) {
        /**
         * The encoded form uses each constant's serial name rather than its value property; the
         * two match here.
         */
        @Serializable
    enum class FittingNetworkLink(val value: String) {
                @SerialName("Local")
        Local("Local"),
                @SerialName("DistanceSupport")
        DistanceSupport("DistanceSupport")
            }

        @Serializable
    enum class SchemaId(val value: String) {
                /**
                 * With one constant, decoding fails for any other schema identifier string.
                 */
                @SerialName("Fsw/FittingLog/FittingSession/0.3.0")
        FswSlashFittingLogSlashFittingSessionSlash0Period3Period0("Fsw/FittingLog/FittingSession/0.3.0")
            }

    }
