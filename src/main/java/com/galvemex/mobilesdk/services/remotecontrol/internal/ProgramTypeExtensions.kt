/*
 * Translates the remote-control interface model's program type into the SDK's public
 * FittedProgramType through a single extension function, with one branch per source constant.
 * RcProgram.kt calls it for a preset's base program type and for the type inside a fitted preset's
 * original name, so program types handed to SDK callers from those two places pass through this
 * table.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.ProgramType

/**
 * Maps constant by constant in a when expression with no else branch. The compiler accepts it only
 * because every source constant has a branch, so adding a constant to the interface model's
 * ProgramType stops the build until a matching branch is added here. No branch falls back to a
 * default, so for any receiver the function neither throws nor returns null.
 */
fun ProgramType.toProgramType(): FittedProgramType =
    when (this) {
        ProgramType.AUTO -> FittedProgramType.AUTO
        // UNDEFINED maps to its own constant, and RcProgram.kt also falls back to it when a fitted
        // preset has no fitted name, so callers cannot tell these two sources of UNDEFINED apart.
        ProgramType.UNDEFINED -> FittedProgramType.UNDEFINED
        ProgramType.MUTE -> FittedProgramType.MUTE
        ProgramType.SPEECH_IN_QUIET -> FittedProgramType.SPEECH_IN_QUIET
        // Target names spell the interface model's ICOM as I_COM, here and in the next branch,
        // MUSIC_ICOM_MIC and PHONE_ICOM; renaming either side means editing each of these
        // branches.
        ProgramType.SPEECH_TV_ICOM_FM_MIC -> FittedProgramType.SPEECH_TV_I_COM_FM_MIC
        ProgramType.SPEECH_TV_ICOM_MIC -> FittedProgramType.SPEECH_TV_I_COM_MIC
        ProgramType.SPEECH_IN_NOISE -> FittedProgramType.SPEECH_IN_NOISE
        ProgramType.SPEECH_IN_VERY_LOUD_NOISE -> FittedProgramType.SPEECH_IN_VERY_LOUD_NOISE
        ProgramType.MUSIC -> FittedProgramType.MUSIC
        ProgramType.MUSIC_ICOM_MIC -> FittedProgramType.MUSIC_I_COM_MIC
        ProgramType.MUSIC_FM_MIC -> FittedProgramType.MUSIC_FM_MIC
        ProgramType.PHONE -> FittedProgramType.PHONE
        ProgramType.PHONE_T_COIL_MIC -> FittedProgramType.PHONE_T_COIL_MIC
        ProgramType.PHONE_CLICK_N_TALK_MIC -> FittedProgramType.PHONE_CLICK_N_TALK_MIC
        ProgramType.SCHOOL_FM_MIC -> FittedProgramType.SCHOOL_FM_MIC
        ProgramType.CALM_SITUATION_FM -> FittedProgramType.CALM_SITUATION_FM
        ProgramType.PHONE_FM_MIC -> FittedProgramType.PHONE_FM_MIC
        ProgramType.TV_FM_MIC -> FittedProgramType.TV_FM_MIC
        ProgramType.COMFORT_IN_NOISE -> FittedProgramType.COMFORT_IN_NOISE
        ProgramType.MANUAL_DIRECTION -> FittedProgramType.MANUAL_DIRECTION
        ProgramType.REVERBERANT_ROOM_QUIET -> FittedProgramType.REVERBERANT_ROOM_QUIET
        ProgramType.CUSTOM -> FittedProgramType.CUSTOM
        ProgramType.TV_T_COIL_MIC -> FittedProgramType.TV_T_COIL_MIC
        ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC -> FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC
        ProgramType.MEASUREMENT -> FittedProgramType.MEASUREMENT
        ProgramType.NO_PROGRAM -> FittedProgramType.NO_PROGRAM
        ProgramType.COMFORT_IN_VERY_LOUD_NOISE -> FittedProgramType.COMFORT_IN_VERY_LOUD_NOISE
        ProgramType.PHONE_ICOM -> FittedProgramType.PHONE_I_COM
        ProgramType.AUTO_STEREO_ZOOM -> FittedProgramType.AUTO_STEREO_ZOOM
        ProgramType.BINAURAL_WIND_NOISE_CANCELLER -> FittedProgramType.BINAURAL_WIND_NOISE_CANCELLER
        ProgramType.SCENARIO_TEST -> FittedProgramType.SCENARIO_TEST
        ProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR -> FittedProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR
        // MUTE_PROGRAM keeps its own constant rather than folding into MUTE, so callers can still
        // tell the two apart.
        ProgramType.MUTE_PROGRAM -> FittedProgramType.MUTE_PROGRAM
        ProgramType.QUIET -> FittedProgramType.QUIET
        ProgramType.REVERBERANT_SPEECH -> FittedProgramType.REVERBERANT_SPEECH
        ProgramType.IN_CAR -> FittedProgramType.IN_CAR
        ProgramType.CAR -> FittedProgramType.CAR
        // The underscores in CONV_1_ON_1 are dropped in the target name CONV1ON1, so a text search
        // for one spelling misses the other.
        ProgramType.CONV_1_ON_1 -> FittedProgramType.CONV1ON1
        ProgramType.CONV_IN_SMALL_GROUP -> FittedProgramType.CONV_IN_SMALL_GROUP
        ProgramType.CONV_IN_LARGE_GROUP -> FittedProgramType.CONV_IN_LARGE_GROUP
        ProgramType.CONV_IN_NOISE -> FittedProgramType.CONV_IN_NOISE
        ProgramType.CROS_MUTE -> FittedProgramType.CROS_MUTE
        ProgramType.CROS_OMNI -> FittedProgramType.CROS_OMNI
        ProgramType.CROS_BF -> FittedProgramType.CROS_BF
        ProgramType.CROS_BIN_BF -> FittedProgramType.CROS_BIN_BF
        ProgramType.NOISE_NO_SPEECH -> FittedProgramType.NOISE_NO_SPEECH
        ProgramType.OFF_EAR -> FittedProgramType.OFF_EAR
        ProgramType.PHONE_HFP_MONAURAL -> FittedProgramType.PHONE_HFP_MONAURAL
        ProgramType.SPEECH_MEDIA_STREAM -> FittedProgramType.SPEECH_MEDIA_STREAM
        ProgramType.MUSIC_MEDIA_STREAM -> FittedProgramType.MUSIC_MEDIA_STREAM
        ProgramType.MEDIA_SENSE_OS -> FittedProgramType.MEDIA_SENSE_OS
        ProgramType.SPEECH_IN_MEDIA_SENSE_OS -> FittedProgramType.SPEECH_IN_MEDIA_SENSE_OS
        ProgramType.MUSIC_IN_MEDIA_SENSE_OS -> FittedProgramType.MUSIC_IN_MEDIA_SENSE_OS
        ProgramType.PHONE_HFP_BINAURAL -> FittedProgramType.PHONE_HFP_BINAURAL
        ProgramType.ROGER_DM -> FittedProgramType.ROGER_DM
        ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE -> FittedProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE
        ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> FittedProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE
        ProgramType.AIR_STREAM_MIC -> FittedProgramType.AIR_STREAM_MIC
        ProgramType.SPEECH_FROM_MASK -> FittedProgramType.SPEECH_FROM_MASK
        ProgramType.ACOUSTIC_TELEVISION -> FittedProgramType.ACOUSTIC_TELEVISION
        ProgramType.TRANSPORTATION -> FittedProgramType.TRANSPORTATION
        ProgramType.MUSIC_V2 -> FittedProgramType.MUSIC_V2
        ProgramType.LOUD_RESTAURANT -> FittedProgramType.LOUD_RESTAURANT
        ProgramType.QUIET_RESTAURANT -> FittedProgramType.QUIET_RESTAURANT
        ProgramType.OUTDOORS -> FittedProgramType.OUTDOORS
        ProgramType.SELF_TEST -> FittedProgramType.SELF_TEST
        ProgramType.LEAKAGE_TEST_A_V_OPENED -> FittedProgramType.LEAKAGE_TEST_A_V_OPENED
        ProgramType.LEAKAGE_TEST_A_V_CLOSED -> FittedProgramType.LEAKAGE_TEST_A_V_CLOSED
        ProgramType.DNN_NOISE_REDUCTION -> FittedProgramType.DNN_NOISE_REDUCTION
        ProgramType.SPEECH_PRO -> FittedProgramType.SPEECH_PRO
        ProgramType.CONV_IN_LOUD_NOISE -> FittedProgramType.CONV_IN_LOUD_NOISE
        // Versioned variants such as this V2 and DYNAMIC_CAR_V2 map to separate constants, never
        // to their unversioned base.
        ProgramType.CONV_IN_LOUD_NOISE_V2 -> FittedProgramType.CONV_IN_LOUD_NOISE_V2
        ProgramType.DYNAMIC_CAR -> FittedProgramType.DYNAMIC_CAR
        ProgramType.DYNAMIC_CAR_V2 -> FittedProgramType.DYNAMIC_CAR_V2
        // This is the last branch, and any new source constant needs its own line in this list.
        ProgramType.IN_CAR_BF -> FittedProgramType.IN_CAR_BF
    }
