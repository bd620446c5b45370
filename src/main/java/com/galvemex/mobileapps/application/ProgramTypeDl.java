package com.galvemex.mobileapps.application;

/**
 * Includes all program types defined for master and audio streaming device based systems.
 */
public enum ProgramTypeDl {
    /**
     * Same constants in the same order as ProgramType. Ordinals and names match only while both
     * lists change together.
     */
    UNDEFINED,
    /** All devices. */
    AUTO,
    /** All devices. */
    MUTE,
    /** All devices. */
    SPEECH_IN_QUIET,
    /** miniTek or iCom and I-Com Mic required. */
    SPEECH_TV_I_COM_FM_MIC,
    /** iCom required. */
    SPEECH_TV_I_COM_MIC,
    /** All devices. */
    SPEECH_IN_NOISE,
    /** All devices. */
    SPEECH_IN_VERY_LOUD_NOISE,
    /** All devices. */
    MUSIC,
    /** iCom required. */
    MUSIC_I_COM_MIC,
    /** miniTek required. */
    MUSIC_FM_MIC,
    /** Handsfree device, iCom or other needed (due to type). */
    PHONE,
    /** miniTek and T-Mic Mini required. */
    PHONE_T_COIL_MIC,
    /** iCom or other click-n-talk device required. */
    PHONE_CLICK_N_TALK_MIC,
    /** All audio streaming devices required. */
    SCHOOL_FM_MIC,
    /** All audio streaming devices required. */
    CALM_SITUATION_FM,
    /** All devices. */
    PHONE_FM_MIC,
    /** All devices. */
    TV_FM_MIC,
    /** All devices. */
    COMFORT_IN_NOISE,
    /** Handsfree device, iCom or other needed (due to type). */
    MANUAL_DIRECTION,
    /** Without any device (except the Universal remote for Amigo). */
    REVERBERANT_ROOM_QUIET,
    /**
     * Position in the list fixes the ordinal, so inserting a constant shifts every later one.
     */
    CUSTOM,
    /** miniTek and T-Mic Mini required. */
    TV_T_COIL_MIC,
    /** miniTek and T-Mic Mini required. */
    PUBLIC_BUILDINGS_T_COIL_MIC,
    MEASUREMENT,
    /** Program switched off. */
    NO_PROGRAM,
    /** All devices. */
    COMFORT_IN_VERY_LOUD_NOISE,
    /** Standard program for mobile iCom. */
    PHONE_I_COM,
    /** videolink required. */
    AUTO_STEREO_ZOOM,
    /** Program for binaural noise removal system. */
    BINAURAL_WIND_NOISE_CANCELLER,
    SCENARIO_TEST,
    /** All devices without blue tooth. */
    SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR,
    MUTE_PROGRAM,
    /** All devices. */
    QUIET,
    /** All devices. */
    REVERBERANT_SPEECH,
    /** iCom, miniTek or other (due to type) */
    IN_CAR,
    /** iCom, miniTek or other (due to type) */
    CAR,
    /** Hearing assistance. */
    CONV1_ON1,
    /** Hearing assistance. */
    CONV_IN_SMALL_GROUP,
    /** Hearing assistance. */
    CONV_IN_LARGE_GROUP,
    /** Hearing assistance. */
    CONV_IN_NOISE,
    /** CROS: Used for right side master device. */
    CROS_MUTE,
    /** CROS: Used for right side master device. */
    CROS_OMNI,
    /** CROS: Used for right side master device. */
    CROS_BF,
    /** CROS: Used for right side master device. */
    CROS_BIN_BF,
    /** Support program mapping. */
    NOISE_NO_SPEECH,
    /** Support program mapping. */
    OFF_EAR,
    /** Hands-free profile. */
    PHONE_HFP_MONAURAL,
    /** All audio streaming devices required. */
    SPEECH_MEDIA_STREAM,
    /** All audio streaming devices required. */
    MUSIC_MEDIA_STREAM,
    /** Devices with MediaSense support. */
    MEDIA_SENSE_OS,
    /** All audio streaming devices required. */
    SPEECH_IN_MEDIA_SENSE_OS,
    /** All audio streaming devices required. */
    MUSIC_IN_MEDIA_SENSE_OS,
    /** Hands-free profile. */
    PHONE_HFP_BINAURAL,
    /** iCom required. */
    ROGER_DM,
    /** miniTek and T-Mic Mini required. */
    PHONE_T_COIL_MIC_AMBIENT_BALANCE,
    /** miniTek and T-Mic Mini required. */
    PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE,
    /**
     * Ordinal position is kept for the constants that follow.
     */
    AIR_STREAM_MIC,
    SPEECH_FROM_MASK,
    ACOUSTIC_TELEVISION,
    TRANSPORTATION,
    /** All devices. */
    MUSIC_V2,
    /** All devices. */
    LOUD_RESTAURANT,
    /** All devices. */
    QUIET_RESTAURANT,
    /** All devices. */
    OUTDOORS,
    /** All devices. */
    SELF_TEST,
    /** All devices. */
    LEAKAGE_TEST_A_V_OPENED,
    /** All devices. */
    LEAKAGE_TEST_A_V_CLOSED,
    /** All devices. */
    DNN,
    /** All devices. */
    SPEECH_PRO,
    /** All devices. */
    CONV_IN_LOUD_NOISE,
    /** All devices. */
    CONV_IN_LOUD_NOISE_V2,
    /** All devices. */
    DYNAMIC_CAR,
    /** All devices. */
    DYNAMIC_CAR_V2,
    /** All devices. */
    IN_CAR_BF
}
