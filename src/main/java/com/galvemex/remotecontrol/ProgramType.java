package com.galvemex.remotecontrol;

/**
 * These are the defined Program types
 */
public enum ProgramType {
    /**
     * Declaration order fixes ordinal() and compareTo, so inserting or moving a constant shifts
     * the ordinal of every later one. UNDEFINED has ordinal 0.
     */
    UNDEFINED,
    AUTO,
    MUTE,
    SPEECH_IN_QUIET,
    SPEECH_TV_I_COM_FM_MIC,
    SPEECH_TV_I_COM_MIC,
    SPEECH_IN_NOISE,
    SPEECH_IN_VERY_LOUD_NOISE,
    /**
     * This is a different type from PredefinedPresetPurpose.MUSIC. Matching names do not convert,
     * so map between them explicitly.
     */
    MUSIC,
    MUSIC_I_COM_MIC,
    MUSIC_FM_MIC,
    PHONE,
    PHONE_T_COIL_MIC,
    PHONE_CLICK_N_TALK_MIC,
    SCHOOL_FM_MIC,
    CALM_SITUATION_FM,
    PHONE_FM_MIC,
    TV_FM_MIC,
    COMFORT_IN_NOISE,
    MANUAL_DIRECTION,
    REVERBERANT_ROOM_QUIET,
    CUSTOM,
    TV_T_COIL_MIC,
    PUBLIC_BUILDINGS_T_COIL_MIC,
    MEASUREMENT,
    NO_PROGRAM,
    COMFORT_IN_VERY_LOUD_NOISE,
    PHONE_I_COM,
    AUTO_STEREO_ZOOM,
    BINAURAL_WIND_NOISE_CANCELLER,
    SCENARIO_TEST,
    SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR,
    MUTE_PROGRAM,
    QUIET,
    REVERBERANT_SPEECH,
    IN_CAR,
    CAR,
    CONV1ON1,
    CONV_IN_SMALL_GROUP,
    CONV_IN_LARGE_GROUP,
    CONV_IN_NOISE,
    CROS_MUTE,
    CROS_OMNI,
    CROS_BF,
    CROS_BIN_BF,
    /**
     * Program that is active when no speech-in-noise scene is detected by AI.
     */
    NOISE_NO_SPEECH,
    OFF_EAR,
    PHONE_HFP_MONAURAL,
    /**
     * Speech in streamed voice command program (Alexa, Siri).
     */
    SPEECH_MEDIA_STREAM,
    /**
     * Program for Music and movies related programs also suitable for some types of streamed content.
     */
    MUSIC_MEDIA_STREAM,
    /**
     * Coupled to ANC incoming calls mode.
     */
    MEDIA_SENSE_OS,
    /**
     * MEDIA_SENSE_OS specific program type with modified direction value.
     */
    SPEECH_IN_MEDIA_SENSE_OS,
    /**
     * MEDIA_SENSE_OS specific program type with modified direction value and slower time constants.
     */
    MUSIC_IN_MEDIA_SENSE_OS,
    PHONE_HFP_BINAURAL,
    ROGER_DM,
    PHONE_T_COIL_MIC_AMBIENT_BALANCE,
    PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE,
    AIR_STREAM_MIC,
    SPEECH_FROM_MASK,
    ACOUSTIC_TELEVISION,
    TRANSPORTATION,
    MUSIC_V2,
    LOUD_RESTAURANT,
    QUIET_RESTAURANT,
    OUTDOORS,
    SELF_TEST,
    LEAKAGE_TEST_A_V_OPENED,
    LEAKAGE_TEST_A_V_CLOSED,
    /**
     * Likewise distinct from PredefinedPresetPurpose.DNN_NOISE_REDUCTION.
     */
    DNN_NOISE_REDUCTION,
    SPEECH_PRO,
    CONV_IN_LOUD_NOISE,
    CONV_IN_LOUD_NOISE_V2,
    DYNAMIC_CAR,
    DYNAMIC_CAR_V2,
    IN_CAR_BF
}
