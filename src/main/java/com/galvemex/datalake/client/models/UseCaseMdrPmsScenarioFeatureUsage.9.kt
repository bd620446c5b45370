/*
 * Holds one record of feature-usage data as twenty-six independent lists, one per configuration or
 * diagnostics entry type, and has no logic of its own. Data enters and leaves only through
 * kotlinx.serialization. A decoder fills each list from a matching array, and an encoder writes
 * each list back out as an array. Nothing ties the lists' lengths or orders to each other, and an
 * empty list is a valid value. As a data class, its equality and hashCode compare all twenty-six
 * lists element by element, and copy replaces only the lists it is given.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses each property name unchanged as its key, because none has a serial
 * name, and it writes the properties in declaration order. No property has a default, so decoding
 * fails with a missing-field error when any of the twenty-six keys is absent. A null where an
 * array belongs is rejected because the list types are not nullable, while an empty array decodes
 * to an empty list. Every element type needs its own serializer for this class to compile. Adding
 * a property without a default makes older payloads that lack its key fail to decode.
 */
@Serializable
data class UseCaseMdrPmsScenarioFeatureUsage(
  val fswFittingLogFittingSideConfigurationOcclusionCompensation010:
      List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>,
  val fswFittingLogFittingSideConfigurationFittingMode010:
      List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>,
  val fswFittingLogFittingSideConfigurationTinnitusBalance010:
      List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>,
  val fswFittingLogFittingSideConfigurationGlobalCompression010:
      List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>,
  val fswFittingLogFittingSideConfigurationGainLevelV2010:
      List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>,
  val fswFittingLogFittingSideConfigurationFittingFormula010:
      List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>,
  val fswFittingLogFittingSideConfigurationProgramActiveVent010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>,
  val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>,
  val fswFittingLogFittingSideConfigurationProgramSoundRecover2010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>,
  val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020:
      List<
          SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020
      >,
  val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010:
      List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>,
  val fswFittingLogFittingSideDiagnosticsInSituMeasurement010:
      List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>,
  val fswFittingLogFittingSideDiagnosticsAbrMeasurement010:
      List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>,
  val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>,
  val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>,
  val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>,
  val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>,
  val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>,
  val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>,
  val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010:
      List<
          SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010
      >,
  val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>,
  val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>,
  val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>,
  val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010:
      List<
          SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010
      >,
  val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>,
  val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010:
      List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>,
)
