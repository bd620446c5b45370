package com.galvemex.remotecontrol.interfacemodel.features.presetkit

/**
 * getByValue looks entries up by ordinal, so the declaration order is part of the value mapping.
 * Inserting or reordering an entry shifts every later value. New entries belong at the end, before
 * the semicolon.
 */
enum class ProgramType {
    /**
     * Has ordinal 0, so getByValue(0) returns UNDEFINED rather than null.
     */
    UNDEFINED,

    AUTO,
    MUTE,
    SPEECH_IN_QUIET,
    /**
     * This program type can only be used as custom preset base
     */
    SPEECH_TV_ICOM_FM_MIC,
    /**
     * This program type can only be used as custom preset base
     */
    SPEECH_TV_ICOM_MIC,
    SPEECH_IN_NOISE,
    SPEECH_IN_VERY_LOUD_NOISE,
    MUSIC,
    /**
     * This program type can only be used as custom preset base
     */
    MUSIC_ICOM_MIC,
    /**
     * This program type can only be used as custom preset base
     */
    MUSIC_FM_MIC,
    PHONE,
    /**
     * This program type can only be used as custom preset base
     */
    PHONE_T_COIL_MIC,
    /**
     * This program type can only be used as custom preset base
     */
    PHONE_CLICK_N_TALK_MIC,
    /**
     * This program type can only be used as custom preset base
     */
    SCHOOL_FM_MIC,
    /**
     * This program type can only be used as custom preset base
     */
    CALM_SITUATION_FM,
    /**
     * This program type can only be used as custom preset base
     */
    PHONE_FM_MIC,
    /**
     * This program type can only be used as custom preset base
     */
    TV_FM_MIC,
    COMFORT_IN_NOISE,
    MANUAL_DIRECTION,
    REVERBERANT_ROOM_QUIET,
    /**
     * CUSTOM is a program type of its own, separate from the custom-preset-only bases marked
     * above.
     */
    CUSTOM,
    TV_T_COIL_MIC,
    PUBLIC_BUILDINGS_T_COIL_MIC,
    MEASUREMENT,
    NO_PROGRAM,
    COMFORT_IN_VERY_LOUD_NOISE,
    PHONE_ICOM,
    AUTO_STEREO_ZOOM,
    BINAURAL_WIND_NOISE_CANCELLER,
    SCENARIO_TEST,
    SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR,
    MUTE_PROGRAM,
    QUIET,
    REVERBERANT_SPEECH,
    IN_CAR,
    CAR,
    CONV_1_ON_1,
    CONV_IN_SMALL_GROUP,
    CONV_IN_LARGE_GROUP,
    CONV_IN_NOISE,
    CROS_MUTE,
    CROS_OMNI,
    CROS_BF,
    CROS_BIN_BF,
    NOISE_NO_SPEECH,
    OFF_EAR,
    PHONE_HFP_MONAURAL,
    SPEECH_MEDIA_STREAM,
    MUSIC_MEDIA_STREAM,
    MEDIA_SENSE_OS,
    SPEECH_IN_MEDIA_SENSE_OS,
    MUSIC_IN_MEDIA_SENSE_OS,
    PHONE_HFP_BINAURAL,
    ROGER_DM,
    /**
     * This program type can only be used as custom preset base
     */
    PHONE_T_COIL_MIC_AMBIENT_BALANCE,
    /**
     * This program type can only be used as custom preset base
     */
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
     * This program type can only be used as custom preset base
     */
    DNN_NOISE_REDUCTION,
    SPEECH_PRO,
    CONV_IN_LOUD_NOISE,
    CONV_IN_LOUD_NOISE_V2,
    DYNAMIC_CAR,
    DYNAMIC_CAR_V2,
    /**
     * Last entry. A value of ordinal count or higher makes getByValue return null.
     */
    IN_CAR_BF;

    companion object {
        /**
         * Caches the array once, because values() builds a new copy on every call.
         */
        private val values = values()

        /**
         * Returns null for negative or too-large input, for example -1 or a value past IN_CAR_BF.
         */
        fun getByValue(value: Int): ProgramType? = values.firstOrNull { it.ordinal == value }
    }
}
