package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Please see details for the individual properties.
 *
 * @param algorithmVersion Version of the algorithm used to determine the background noise level.
 * @param userAnswer If true, the user has answered, that the agreed values are increased. If false, that they are not.
 * @param audioInputAnalysisInSeconds Duration for which the audio input has been analyzed for noise measurements in seconds.
 * @param audioInputMeasurementInSeconds Duration for which the audio input been recording in seconds.
 * @param measurementThreshold Measured threshold level to be able to decide if measurement was done in sanctuary environment.
 * @param backgroundNoiseLevel Background noise level.
 */
@Serializable
data class SchemasHSNoise010 (

    @SerialName("AlgorithmVersion")
    val algorithmVersion: String,

    @SerialName("UserAnswer")
    val userAnswer: String,

    @SerialName("AudioInputAnalysisInSeconds")
    val audioInputAnalysisInSeconds: Double,

    @SerialName("AudioInputMeasurementInSeconds")
    val audioInputMeasurementInSeconds: Double,

    @SerialName("MeasurementThreshold")
    val measurementThreshold: Double,

    @SerialName("BackgroundNoiseLevel")
    val backgroundNoiseLevel: String,

    @SerialName("SchemaId")
    val schemaId: SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName("Timestamp")
    val timestamp: ComponentsHSTimestamp010? = null,

    @SerialName("Device")
    val device: ComponentsHSDeviceInfo010? = null,

    @SerialName("Screener")
    val screener: ComponentsHSScreenerIdentification010? = null

) {

    /**
     * Values: HSSlashNoiseSlash0Period1Period0
     */

    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The SerialName string, not the Kotlin constant name, is what is written to and read from
         * JSON, so this payload only decodes when SchemaId is exactly "HS/Noise/0.1.0"; any other
         * value makes deserialization fail. The value property duplicates that string for code
         * that needs it without a serializer, so the two must be changed together if the schema
         * version changes.
         */
        @SerialName("HS/Noise/0.1.0") HSSlashNoiseSlash0Period1Period0("HS/Noise/0.1.0");
    }
}
