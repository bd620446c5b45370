/*
 * Models one Binaural3Tones result record for kotlinx.serialization, with each PascalCase JSON key
 * mapped to a property by @SerialName. Both UUID fields are @Contextual, so the serializers module
 * must have a UUID serializer registered. Dispatcher and Screener default to null and may be left
 * out of the input.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
* Binaural3Tones results dataset, schema HS/Results/Binaural3Tones/0.1.0.
*/

@Serializable
data class SchemasHSResultsBinaural3Tones010(
	@SerialName("Timestamp")
	val timestamp: ComponentsHSTimestamp010,
	@SerialName("ResultId")
	@Contextual
	val resultId: UUID,
	@SerialName("ExternalResultId")
	@Contextual
	val externalResultId: UUID,
	@SerialName("Device")
	val device: ComponentsHSDeviceInfo010,
	@SerialName("Levels")
	val levels: ComponentsHSResultsBinaural3TonesLevels010,
	@SerialName("SchemaVersion")
	val schemaVersion: String,
	@SerialName("SchemaId")
	val schemaId: SchemaId,
	@SerialName("Dispatcher")
	val dispatcher: ComponentsDispatcher010? = null,
	@SerialName("Screener")
	val screener: ComponentsHSScreenerIdentification010? = null
) {
	/**
	 * With only one constant, decoding accepts just that SchemaId string, and any other value
	 * fails.
	 */
	@Serializable
	enum class SchemaId(val value: kotlin.String) {
	    @SerialName(value = "HS/Results/Binaural3Tones/0.1.0") HSSlashResultsSlashBinaural3TonesSlash0Period1Period0("HS/Results/Binaural3Tones/0.1.0");
	}
}
