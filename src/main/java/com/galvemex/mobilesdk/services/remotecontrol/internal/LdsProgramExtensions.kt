/*
 * Converts program descriptions from the device-support layer into the SDK's public program types.
 * Program.getProgramType decides between an optional-app program and a fitted one. In both cases
 * it hands the underlying type to LdsProgramType.toSdk, so every program the SDK exposes carries a
 * FittedProgramType taken from that single table. Neither function keeps state or depends on call
 * order: each is a pure conversion of a value the caller already holds.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.logandevicesupport.features.model.programService.OptionalAppProgram
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.features.model.programService.ProgramType as LdsProgramType
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType

/**
 * Optional-app programs are recognised by their runtime class, not by their program type. Their
 * label is the text "Optional - " followed by the string form of the mapped FittedProgramType, and
 * isAdded is passed through unchanged. Any other Program subtype falls into Fitted with just the
 * mapped type and no label.
 */
internal fun Program.getProgramType(): ProgramType = when (this) {
    is OptionalAppProgram -> ProgramType.OptionalApp(
        "Optional - ${this.programType.toSdk()}",
        this.isAdded
    )
    else -> ProgramType.Fitted(this.programType.toSdk())
}

/**
 * Maps each device-support program type to the SDK constant of the same meaning, one line per case
 * with no else branch. Because the when is used as an expression, Kotlin requires it to be
 * exhaustive. A case added to LdsProgramType therefore stops this file compiling until a matching
 * line is added, instead of silently falling back to a default.
 */
internal fun LdsProgramType.toSdk(): FittedProgramType = when (this) {
    // Undefined and NoProgram stay separate SDK values, so an unknown program type is never
    // reported the same way as the absence of a program.
    LdsProgramType.Undefined -> FittedProgramType.UNDEFINED
    LdsProgramType.Auto -> FittedProgramType.AUTO
    LdsProgramType.Mute -> FittedProgramType.MUTE
    LdsProgramType.SpeechInQuiet -> FittedProgramType.SPEECH_IN_QUIET
    LdsProgramType.SpeechTvIComFmMic -> FittedProgramType.SPEECH_TV_I_COM_FM_MIC
    LdsProgramType.SpeechTvIComMic -> FittedProgramType.SPEECH_TV_I_COM_MIC
    LdsProgramType.SpeechInNoise -> FittedProgramType.SPEECH_IN_NOISE
    LdsProgramType.SpeechInVeryLoudNoise -> FittedProgramType.SPEECH_IN_VERY_LOUD_NOISE
    LdsProgramType.Music -> FittedProgramType.MUSIC
    LdsProgramType.MusicIComMic -> FittedProgramType.MUSIC_I_COM_MIC
    LdsProgramType.MusicFmMic -> FittedProgramType.MUSIC_FM_MIC
    LdsProgramType.Phone -> FittedProgramType.PHONE
    LdsProgramType.PhoneTCoilMic -> FittedProgramType.PHONE_T_COIL_MIC
    LdsProgramType.PhoneClickNTalkMic -> FittedProgramType.PHONE_CLICK_N_TALK_MIC
    LdsProgramType.SchoolFmMic -> FittedProgramType.SCHOOL_FM_MIC
    LdsProgramType.CalmSituationFm -> FittedProgramType.CALM_SITUATION_FM
    LdsProgramType.PhoneFmMic -> FittedProgramType.PHONE_FM_MIC
    LdsProgramType.TvFmMic -> FittedProgramType.TV_FM_MIC
    LdsProgramType.ComfortInNoise -> FittedProgramType.COMFORT_IN_NOISE
    LdsProgramType.ManualDirection -> FittedProgramType.MANUAL_DIRECTION
    LdsProgramType.ReverberantRoomQuiet -> FittedProgramType.REVERBERANT_ROOM_QUIET
    LdsProgramType.Custom -> FittedProgramType.CUSTOM
    LdsProgramType.TvTCoilMic -> FittedProgramType.TV_T_COIL_MIC
    LdsProgramType.PublicBuildingsTCoilMic -> FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC
    LdsProgramType.Measurement -> FittedProgramType.MEASUREMENT
    LdsProgramType.NoProgram -> FittedProgramType.NO_PROGRAM
    LdsProgramType.ComfortInVeryLoudNoise -> FittedProgramType.COMFORT_IN_VERY_LOUD_NOISE
    LdsProgramType.PhoneICom -> FittedProgramType.PHONE_I_COM
    LdsProgramType.AutoStereoZoom -> FittedProgramType.AUTO_STEREO_ZOOM
    LdsProgramType.BinauralWindNoiseCanceller -> FittedProgramType.BINAURAL_WIND_NOISE_CANCELLER
    LdsProgramType.ScenarioTest -> FittedProgramType.SCENARIO_TEST
    LdsProgramType.SpeechInNoiseWithOmniNoiseFloor -> FittedProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR
    // Mute and MuteProgram are separate source cases and keep separate SDK constants rather than
    // being merged into one.
    LdsProgramType.MuteProgram -> FittedProgramType.MUTE_PROGRAM
    LdsProgramType.Quiet -> FittedProgramType.QUIET
    LdsProgramType.ReverberantSpeech -> FittedProgramType.REVERBERANT_SPEECH
    LdsProgramType.InCar -> FittedProgramType.IN_CAR
    LdsProgramType.Car -> FittedProgramType.CAR
    LdsProgramType.Conv1On1 -> FittedProgramType.CONV1ON1
    LdsProgramType.ConvInSmallGroup -> FittedProgramType.CONV_IN_SMALL_GROUP
    LdsProgramType.ConvInLargeGroup -> FittedProgramType.CONV_IN_LARGE_GROUP
    LdsProgramType.ConvInNoise -> FittedProgramType.CONV_IN_NOISE
    LdsProgramType.CrosMute -> FittedProgramType.CROS_MUTE
    LdsProgramType.CrosOmni -> FittedProgramType.CROS_OMNI
    LdsProgramType.CrosBf -> FittedProgramType.CROS_BF
    LdsProgramType.CrosBinBf -> FittedProgramType.CROS_BIN_BF
    LdsProgramType.NoiseNoSpeech -> FittedProgramType.NOISE_NO_SPEECH
    LdsProgramType.OffEar -> FittedProgramType.OFF_EAR
    LdsProgramType.PhoneHfpMonaural -> FittedProgramType.PHONE_HFP_MONAURAL
    LdsProgramType.SpeechMediaStream -> FittedProgramType.SPEECH_MEDIA_STREAM
    LdsProgramType.MusicMediaStream -> FittedProgramType.MUSIC_MEDIA_STREAM
    LdsProgramType.MediaSenseOs -> FittedProgramType.MEDIA_SENSE_OS
    LdsProgramType.SpeechInMediaSenseOs -> FittedProgramType.SPEECH_IN_MEDIA_SENSE_OS
    LdsProgramType.MusicInMediaSenseOs -> FittedProgramType.MUSIC_IN_MEDIA_SENSE_OS
    LdsProgramType.PhoneHfpBinaural -> FittedProgramType.PHONE_HFP_BINAURAL
    LdsProgramType.RogerDm -> FittedProgramType.ROGER_DM
    LdsProgramType.PhoneTCoilMicAmbientBalance -> FittedProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE
    LdsProgramType.PublicBuildingsTCoilMicAmbientBalance -> FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE
    LdsProgramType.AirStreamMic -> FittedProgramType.AIR_STREAM_MIC
    LdsProgramType.SpeechFromMask -> FittedProgramType.SPEECH_FROM_MASK
    LdsProgramType.AcousticTelevision -> FittedProgramType.ACOUSTIC_TELEVISION
    LdsProgramType.Transportation -> FittedProgramType.TRANSPORTATION
    LdsProgramType.MusicV2 -> FittedProgramType.MUSIC_V2
    LdsProgramType.LoudRestaurant -> FittedProgramType.LOUD_RESTAURANT
    LdsProgramType.QuietRestaurant -> FittedProgramType.QUIET_RESTAURANT
    LdsProgramType.Outdoors -> FittedProgramType.OUTDOORS
    LdsProgramType.SelfTest -> FittedProgramType.SELF_TEST
    LdsProgramType.LeakageTestAVOpened -> FittedProgramType.LEAKAGE_TEST_A_V_OPENED
    LdsProgramType.LeakageTestAVClosed -> FittedProgramType.LEAKAGE_TEST_A_V_CLOSED
    // This is the one entry whose SDK name is not a direct transcription of the source name: Dnn
    // becomes DNN_NOISE_REDUCTION, so searching by the source name will not find the SDK constant.
    LdsProgramType.Dnn -> FittedProgramType.DNN_NOISE_REDUCTION
    LdsProgramType.SpeechPro -> FittedProgramType.SPEECH_PRO
    LdsProgramType.ConvInLoudNoise -> FittedProgramType.CONV_IN_LOUD_NOISE
    LdsProgramType.ConvInLoudNoiseV2 -> FittedProgramType.CONV_IN_LOUD_NOISE_V2
    LdsProgramType.DynamicCar -> FittedProgramType.DYNAMIC_CAR
    LdsProgramType.DynamicCarV2 -> FittedProgramType.DYNAMIC_CAR_V2
    LdsProgramType.InCarBf -> FittedProgramType.IN_CAR_BF
}
