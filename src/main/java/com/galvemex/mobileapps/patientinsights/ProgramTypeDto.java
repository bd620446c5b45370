/*
 * Enumerates the program types that ProgramInstanceKeyDto carries in its programType field, from
 * UNDEFINED through IN_CAR_BF. Only the first ten constants carry documentation comments. Because
 * ordinal() follows declaration order, inserting or reordering constants shifts the ordinal of
 * every later one, which would change any stored or exchanged ordinal.
 */
package com.galvemex.mobileapps.patientinsights;

public enum ProgramTypeDto {
    /** *
     * Program type is not defined.
     *
     *     */
    UNDEFINED,

    /** *
     * Automatic program.
     *
     *     */
    AUTO,

    /** *
     * Complete mute program.
     *
     *     */
    MUTE,

    /** *
     * Speech in quiet program.
     *
     *     */
    SPEECH_IN_QUIET,

    /** *
     * Speech with TV FM microphone.
     *
     *     */
    SPEECH_TV_I_COM_FM_MIC,

    /** *
     * Speech with TV i-Com Microphone.
     *
     *     */
    SPEECH_TV_I_COM_MIC,

    /** *
     * Speech in noise program.
     *
     *     */
    SPEECH_IN_NOISE,

    /** *
     * Speech in very loud noise.
     *
     *     */
    SPEECH_IN_VERY_LOUD_NOISE,

    /** *
     * Music program.
     *
     *     */
    MUSIC,

    /** *
     * Music with i-Com microphone.
     *
     *     */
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

    /**
     * A separate constant from UNDEFINED, so a check for one never matches the other.
     */
    NO_PROGRAM,

    COMFORT_IN_VERY_LOUD_NOISE,

    PHONE_I_COM,

    AUTO_STEREO_ZOOM,

    BINAURAL_WIND_NOISE_CANCELLER,

    SCENARIO_TEST,

    SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR,

    /**
     * A separate constant from MUTE; equality tests and switch cases treat the two as different
     * values.
     */
    MUTE_PROGRAM,

    QUIET,

    REVERBERANT_SPEECH,

    IN_CAR,

    CAR,

    CONV1_ON1,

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

    DNN,

    SPEECH_PRO,

    CONV_IN_LOUD_NOISE,

    CONV_IN_LOUD_NOISE_V2,

    DYNAMIC_CAR,

    DYNAMIC_CAR_V2,

    /**
     * Last constant, so its ordinal is values().length - 1; constants appended after it leave all
     * earlier ordinals unchanged.
     */
    IN_CAR_BF;
}
