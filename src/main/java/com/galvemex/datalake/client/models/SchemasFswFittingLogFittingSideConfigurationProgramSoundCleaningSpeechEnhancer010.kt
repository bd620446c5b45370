/*
 * Holds one speech-enhancer settings record for a hearing-device side within a fitting-log
 * program, with PascalCase JSON keys. UUID and side use contextual serializers that must be
 * registered at runtime, and the null defaults let missing Dispatcher or SpeechEnhancer keys still
 * decode.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010(
	@SerialName("FittingLogId")
	@Contextual
	val fittingLogId: UUID,
	@SerialName("Side")
	@Contextual
	val side: ComponentsHearingDeviceSide010,
	@SerialName("FittingProgramInstance")
	val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
	@SerialName("FeatureAvailable")
	val featureAvailable: ComponentsFswFeatureAvailable010,
	@SerialName("SchemaId")
	val schemaId: SchemaId,
	@SerialName("Dispatcher")
	val dispatcher: ComponentsDispatcher010? = null,
	@SerialName("SpeechEnhancer")
	val speechEnhancer: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010SpeechEnhancer? = null
) {
	/**
	 * With a single constant, decoding accepts only that one versioned schema string and fails on
	 * any other.
	 */
	@Serializable
	enum class SchemaId(val value: String) {
		/**
		 * The SerialName is what is written and read; value holds the same string for use without
		 * a serializer.
		 */
		@SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/SpeechEnhancer/0.1.0")
		FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashSpeechEnhancerSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/SpeechEnhancer/0.1.0"),
	}
}
