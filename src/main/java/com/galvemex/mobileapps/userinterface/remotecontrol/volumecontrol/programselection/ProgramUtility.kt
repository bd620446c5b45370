/*
 * Classifies ProgramLegacy programs by fields of their programInstanceKey and turns them into
 * Android resource ids (drawables and strings) and Compose font sizes, and compares two
 * OptionalAppProgram lists to report added or removed programs. The ProgramLegacy resource helpers
 * look at mediaSenseOsType first and use the ProgramType mapping only when it is null. Font size
 * is the exception: it reads only programType. The predicates build on each other, and
 * isMicInputProgram and isDynamicStreamingProgram combine the simpler checks. The functions hold
 * no shared state and need no call order; the only side effects are the caller's handlers in
 * handleAddedRemovedOAPs.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.galvemex.mobileapps.application.MediaSenseOsType
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.ProgramLegacy
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager

/**
 * Compares the programs of this list with [currentOptionalAppPrograms] by program instance key and calls
 * [addedHandler] or [removedHandler] when the added state of a program changed.
 * If both handlers are null, the lists aren't iterated.
 */
fun List<OptionalAppProgram>?.handleAddedRemovedOAPs(
    @Suppress("SameParameterValue") currentOptionalAppPrograms: List<OptionalAppProgram>,
    addedHandler: ((oldActiveOAP: OptionalAppProgram, newActiveOAP: OptionalAppProgram) -> Unit)? = null,
    removedHandler: ((oldActiveOAP: OptionalAppProgram, newActiveOAP: OptionalAppProgram) -> Unit)? = null
) {
    // Returning here skips building the key list and the filtering when no handler could be called
    // anyway.
    if (addedHandler == null && removedHandler == null) return
    // The receiver is treated as the new state and currentOptionalAppPrograms as the old state,
    // even though the parameter name says current. Keys are compared with equals, so
    // programInstanceKey equality decides which programs are the same.
    val oldPgmIks = currentOptionalAppPrograms.map { it.programLegacy.programInstanceKey }
    // A null receiver produces no callbacks. Programs whose key appears in only one of the two
    // lists are dropped by the filter, so newly appearing or vanished programs never reach a
    // handler. If the old list holds the same key twice, firstOrNull pairs each new program with
    // the first of them.
    @Suppress("NAME_SHADOWING")
    this?.filter { oap -> oap.programLegacy.programInstanceKey in oldPgmIks }?.forEach { newActiveOAP ->
        val oldActiveOAP =
            currentOptionalAppPrograms.firstOrNull { oap ->
                oap.programLegacy.programInstanceKey == newActiveOAP.programLegacy.programInstanceKey
            } ?: return@forEach
        // The two conditions exclude each other, so each matched pair fires at most one handler.
        // For example, old isAdded=false and new isAdded=true calls only addedHandler, while
        // true/true or false/false calls neither.
        if (!oldActiveOAP.isAdded && newActiveOAP.isAdded) addedHandler?.invoke(oldActiveOAP, newActiveOAP)
        if (oldActiveOAP.isAdded && !newActiveOAP.isAdded) removedHandler?.invoke(oldActiveOAP, newActiveOAP)
    }
}

/**
 * Delegates to the translation manager, passing the receiver as program. The naming and numbering
 * rules live there.
 */
fun ProgramLegacy.getProgramNameWithInstanceNumber(programNameTranslationManager: ProgramNameTranslationManager): String {
    return programNameTranslationManager.getProgramNameWithInstanceNumber(program = this)
}

/**
 * Same delegation as above, but to the manager's original-name variant, which reads the receiver
 * in the same way.
 */
fun ProgramLegacy.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager: ProgramNameTranslationManager): String {
    return programNameTranslationManager.getOriginalProgramNameWithInstanceNumber(program = this)
}

/**
 * Mediasense program.
 */
fun ProgramLegacy.isMediaSenseOsProgram(): Boolean {
    // This decides by mediaSenseOsType alone, whatever programType holds. The resource helpers
    // below use the same null test to choose their MediaSense branch.
    return programInstanceKey.mediaSenseOsType != null
}

/**
 * Roger program.
 */
fun ProgramLegacy.isRogerProgram(): Boolean {
    // Only rogerType being non-null counts. ProgramType.ROGER_DM is not checked here.
    return programInstanceKey.rogerType != null
}

/**
 * Only programType is checked. A Roger or MediaSense type on the key does not affect the result.
 */
fun ProgramLegacy.isAirStreamMicProgram(): Boolean {
    return programInstanceKey.programType == ProgramType.AIR_STREAM_MIC
}

/**
 * Mic program.
 */
fun ProgramLegacy.isMicInputProgram(): Boolean {
    // True for any program with a rogerType, or with programType AIR_STREAM_MIC.
    return isRogerProgram() || isAirStreamMicProgram()
}

/**
 * TCoil program.
 */
fun ProgramLegacy.isTCoilProgram(): Boolean {
    // Only the two AMBIENT_BALANCE T-coil types match. PUBLIC_BUILDINGS_T_COIL_MIC,
    // PHONE_T_COIL_MIC and TV_T_COIL_MIC return false.
    return programInstanceKey.programType == ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE ||
            programInstanceKey.programType == ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE
}

/**
 * True when the program can be used together with Dynamic Streaming.
 */
fun ProgramLegacy.isDynamicStreamingProgram(): Boolean {
    // This gives the same result as isMediaSenseOsProgram() || isMicInputProgram(). T-coil
    // programs are not included.
    return this.isMediaSenseOsProgram() || this.isRogerProgram() || this.isAirStreamMicProgram()
}

/**
 * Auto program.
 */
fun ProgramLegacy.isAutomaticProgram(): Boolean {
    // Only ProgramType.AUTO matches; AUTO_STEREO_ZOOM does not.
    return programInstanceKey.programType == ProgramType.AUTO
}

/**
 * Get an abbreviated media program display string.
 */
fun ProgramLegacy?.toMediaStringResourceAbbreviation(): Int {
    // The TV string is the fallback for a null receiver and for programs that match none of the
    // three checks. An AUTO program without Roger or MediaSense types therefore also gets the TV
    // abbreviation.
    var programResourceString = R.string.advancedcontrol_tv
    if (this != null) {
        // The checks run in order and the first match wins. A key with both mediaSenseOsType and
        // rogerType set gets the MediaSense abbreviation, and a mic program is never shown as
        // T-coil.
        if (isMediaSenseOsProgram()) {
            // This branch runs only after isMediaSenseOsProgram found mediaSenseOsType non-null,
            // so the non-null assertion holds here. A2DP yields advancedcontrol_audio and DM30
            // yields advancedcontrol_tv, the same string as the default.
            programResourceString = programInstanceKey.mediaSenseOsType!!.toOriginalNameAbbreviation()
        } else if (isMicInputProgram()) {
            programResourceString = R.string.advancedcontrol_mic
        } else if (isTCoilProgram()) {
            programResourceString = R.string.advancedcontrol_tcoil
        }
    }
    return programResourceString
}

/**
 * Get the program drawable resource.
 */
fun ProgramLegacy.toDrawable(): Int {
    // mediaSenseOsType takes precedence over programType. For example, a key with programType AUTO
    // and mediaSenseOsType A2DP yields programs_bluetooth, not programs_automaticprogram.
    val programDrawableRes = programInstanceKey.mediaSenseOsType?.toDrawable()
        ?: programInstanceKey.programType.toDrawable()

    return programDrawableRes
}

/**
 * Get the program card image resource.
 */
fun ProgramLegacy.toDrawableImage(): Int {
    // The card image follows the same precedence as toDrawable. DM30 gives tv_connector_card
    // whatever programType is set.
    val programDrawableRes = programInstanceKey.mediaSenseOsType?.toDrawableImage()
        ?: programInstanceKey.programType.toDrawableImage()

    return programDrawableRes
}

/**
 * Get the program original name string resource.
 */
fun ProgramLegacy.toOriginalName(): Int {
    // A non-null mediaSenseOsType gives its enum_mediasenseostype string. Otherwise the
    // enum_programtype string for programType is used.
    val programNameRes = programInstanceKey.mediaSenseOsType?.toOriginalName()
        ?: programInstanceKey.programType.toOriginalName()

    return programNameRes
}

fun ProgramLegacy.toFontSize(): TextUnit {
    // Unlike the other resource helpers, mediaSenseOsType plays no part here. Two programs with
    // the same programType get the same font size.
    return programInstanceKey.programType.toFontSize()
}

/**
 * Get the program icon resource.
 */
fun ProgramLegacy.toDrawableIcon(): Int {
    // Uses the same precedence as toDrawable. A2DP gives icon_card_bluetooth in place of any icon
    // for the programType.
    val fabDrawableRes = programInstanceKey.mediaSenseOsType?.toDrawableIcon()
        ?: programInstanceKey.programType.toDrawableIcon()

    return fabDrawableRes
}

/**
 * The when has no else branch, so every ProgramType constant must be listed. Adding a constant to
 * ProgramType stops compilation until it is mapped here and in the other exhaustive ProgramType
 * mappings below.
 */
fun ProgramType.toDrawable(): Int = when (this) {
    ProgramType.ACOUSTIC_TELEVISION -> R.drawable.programs_tv

    ProgramType.AUTO -> R.drawable.programs_automaticprogram

    // Every type in this group shares the generic programs_p drawable. The grouping differs
    // between functions: MUTE, for example, gets programs_p here but icon_card_mute in
    // toDrawableImage.
    ProgramType.IN_CAR_BF,
    ProgramType.AUTO_STEREO_ZOOM,
    ProgramType.BINAURAL_WIND_NOISE_CANCELLER,
    ProgramType.CALM_SITUATION_FM,
    ProgramType.CROS_BF,
    ProgramType.CROS_BIN_BF,
    ProgramType.CROS_MUTE,
    ProgramType.CROS_OMNI,
    ProgramType.CUSTOM,
    ProgramType.IN_CAR,
    ProgramType.MANUAL_DIRECTION,
    ProgramType.MEASUREMENT,
    ProgramType.MEDIA_SENSE_OS,
    ProgramType.MUSIC_FM_MIC,
    ProgramType.MUSIC_I_COM_MIC,
    ProgramType.MUSIC_IN_MEDIA_SENSE_OS,
    ProgramType.MUTE,
    ProgramType.NO_PROGRAM,
    ProgramType.OFF_EAR,
    ProgramType.PHONE_CLICK_N_TALK_MIC,
    ProgramType.PHONE_FM_MIC,
    ProgramType.PHONE_HFP_BINAURAL,
    ProgramType.PHONE_HFP_MONAURAL,
    ProgramType.REVERBERANT_SPEECH,
    ProgramType.SCENARIO_TEST,
    ProgramType.SCHOOL_FM_MIC,
    ProgramType.SPEECH_IN_MEDIA_SENSE_OS,
    ProgramType.SPEECH_IN_NOISE,
    ProgramType.SPEECH_IN_VERY_LOUD_NOISE,
    ProgramType.SPEECH_TV_I_COM_FM_MIC,
    ProgramType.SPEECH_TV_I_COM_MIC,
    ProgramType.TV_FM_MIC,
    ProgramType.TV_T_COIL_MIC,
    ProgramType.UNDEFINED,
    ProgramType.SELF_TEST,
    ProgramType.LEAKAGE_TEST_A_V_OPENED,
    ProgramType.LEAKAGE_TEST_A_V_CLOSED,
    ProgramType.DNN,
    ProgramType.SPEECH_PRO -> R.drawable.programs_p

    ProgramType.CONV1_ON1 -> R.drawable.programs_conversation_in_quiet
    ProgramType.CONV_IN_LARGE_GROUP -> R.drawable.programs_conversation_in_a_crowd
    ProgramType.CONV_IN_SMALL_GROUP -> R.drawable.programs_conversation_in_small_group
    ProgramType.OUTDOORS -> R.drawable.programs_outdoors
    ProgramType.CONV_IN_NOISE -> R.drawable.programs_conversation_in_noise
    ProgramType.CONV_IN_LOUD_NOISE -> R.drawable.programs_conversation_in_loud_noise
    ProgramType.CONV_IN_LOUD_NOISE_V2 -> R.drawable.programs_party
    // PHONE_FM_MIC and the two HFP types are not in this group, so their list drawable is
    // programs_p. In toDrawableImage they share the telephone card with these types.
    ProgramType.PHONE,
    ProgramType.PHONE_I_COM,
    ProgramType.PHONE_T_COIL_MIC,
    ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE -> R.drawable.programs_acustic_phone

    ProgramType.QUIET,
    ProgramType.SPEECH_IN_QUIET -> R.drawable.programs_quiet

    ProgramType.NOISE_NO_SPEECH,
    ProgramType.COMFORT_IN_NOISE -> R.drawable.programs_noise
    ProgramType.QUIET_RESTAURANT -> R.drawable.programs_cafe
    ProgramType.LOUD_RESTAURANT -> R.drawable.programs_restaurant
    ProgramType.REVERBERANT_ROOM_QUIET -> R.drawable.programs_worship
    ProgramType.MUSIC,
    ProgramType.MUSIC_V2 -> R.drawable.programs_music

    ProgramType.AIR_STREAM_MIC -> R.drawable.programs_partnermic
    ProgramType.ROGER_DM -> R.drawable.programs_roger_dm
    ProgramType.COMFORT_IN_VERY_LOUD_NOISE -> R.drawable.programs_car_plane
    ProgramType.TRANSPORTATION -> R.drawable.program_360_car
    ProgramType.CAR -> R.drawable.programs_conversation_in_car
    // Both dynamic car versions share one drawable. CAR and TRANSPORTATION map to different ones.
    ProgramType.DYNAMIC_CAR_V2, ProgramType.DYNAMIC_CAR -> R.drawable.programs_car_360
    ProgramType.MUSIC_MEDIA_STREAM,
    ProgramType.SPEECH_MEDIA_STREAM -> R.drawable.programs_tv_connector
    ProgramType.SPEECH_FROM_MASK -> R.drawable.programs_speech_in_mask
    // Both public-buildings T-coil types share the loop-system drawable, whether or not they are
    // the ambient-balance variant.
    ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC,
    ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> R.drawable.programs_loopsystem

    ProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR -> R.drawable.programs_automic
    ProgramType.MUTE_PROGRAM -> R.drawable.programs_mute
}

/**
 * Covers both MediaSenseOsType constants. Adding one requires a branch here and in each
 * MediaSenseOsType mapping below.
 */
fun MediaSenseOsType.toDrawable(): Int = when (this) {
    MediaSenseOsType.DM30 -> R.drawable.programs_tv_connector
    MediaSenseOsType.A2DP -> R.drawable.programs_bluetooth
}

/**
 * This is an exhaustive mapping of ProgramType to card images. Its groups are separate from those
 * in toDrawable and toDrawableIcon, so changing one mapping leaves the others unchanged.
 */
fun ProgramType.toDrawableImage(): Int = when (this) {
    ProgramType.ACOUSTIC_TELEVISION,
    ProgramType.TV_T_COIL_MIC,
    ProgramType.SPEECH_TV_I_COM_MIC,
    ProgramType.SPEECH_TV_I_COM_FM_MIC,
    ProgramType.TV_FM_MIC -> R.drawable.television_card

    // AUTO shares automatic_card with this fallback group, which includes the test, CROS and
    // public-buildings T-coil types.
    ProgramType.AUTO,
    ProgramType.AUTO_STEREO_ZOOM,
    ProgramType.IN_CAR_BF,
    ProgramType.BINAURAL_WIND_NOISE_CANCELLER,
    ProgramType.CALM_SITUATION_FM,
    ProgramType.CROS_BF,
    ProgramType.CROS_BIN_BF,
    ProgramType.CROS_MUTE,
    ProgramType.CROS_OMNI,
    ProgramType.CUSTOM,
    ProgramType.MANUAL_DIRECTION,
    ProgramType.MEASUREMENT,
    ProgramType.MEDIA_SENSE_OS,
    ProgramType.SPEECH_IN_MEDIA_SENSE_OS,
    ProgramType.NO_PROGRAM,
    ProgramType.OFF_EAR,
    ProgramType.REVERBERANT_SPEECH,
    ProgramType.SCENARIO_TEST,
    ProgramType.SCHOOL_FM_MIC,
    ProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR,
    ProgramType.UNDEFINED,
    ProgramType.SELF_TEST,
    ProgramType.LEAKAGE_TEST_A_V_OPENED,
    ProgramType.LEAKAGE_TEST_A_V_CLOSED,
    ProgramType.DNN,
    ProgramType.SPEECH_PRO,
    ProgramType.SPEECH_MEDIA_STREAM,
    ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC,
    ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> R.drawable.automatic_card

    ProgramType.CONV1_ON1 -> R.drawable.in_quiet_card
    ProgramType.CONV_IN_LARGE_GROUP -> R.drawable.in_a_crowd_card
    ProgramType.CONV_IN_SMALL_GROUP -> R.drawable.in_small_group_card

    // SPEECH_IN_NOISE shares the noise card with CONV_IN_NOISE here, although toDrawable gives it
    // programs_p.
    ProgramType.CONV_IN_NOISE,
    ProgramType.SPEECH_IN_NOISE -> R.drawable.in_noise_card

    ProgramType.SPEECH_IN_VERY_LOUD_NOISE,
    ProgramType.CONV_IN_LOUD_NOISE,
    ProgramType.CONV_IN_LOUD_NOISE_V2 -> R.drawable.in_loud_noise_card

    ProgramType.PHONE,
    ProgramType.PHONE_I_COM,
    ProgramType.PHONE_FM_MIC,
    ProgramType.PHONE_HFP_BINAURAL,
    ProgramType.PHONE_HFP_MONAURAL,
    ProgramType.PHONE_T_COIL_MIC,
    ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE,
    ProgramType.PHONE_CLICK_N_TALK_MIC -> R.drawable.acoustic_telephone_card

    ProgramType.QUIET,
    ProgramType.SPEECH_IN_QUIET -> R.drawable.quiet_card

    ProgramType.NOISE_NO_SPEECH,
    ProgramType.COMFORT_IN_NOISE -> R.drawable.noise_card

    ProgramType.QUIET_RESTAURANT -> R.drawable.cafe_card
    ProgramType.LOUD_RESTAURANT -> R.drawable.restaurant_card
    ProgramType.REVERBERANT_ROOM_QUIET -> R.drawable.place_of_worship_card

    // MUSIC_V2 gets a card of its own. Every other music type shares music_card.
    ProgramType.MUSIC_V2 -> R.drawable.live_music_card
    ProgramType.MUSIC,
    ProgramType.MUSIC_IN_MEDIA_SENSE_OS,
    ProgramType.MUSIC_FM_MIC,
    ProgramType.MUSIC_I_COM_MIC,
    ProgramType.MUSIC_MEDIA_STREAM -> R.drawable.music_card

    ProgramType.AIR_STREAM_MIC -> R.drawable.partner_mic_card
    ProgramType.ROGER_DM -> R.drawable.roger_card
    // COMFORT_IN_VERY_LOUD_NOISE and CAR both resolve to car_plane_card. IN_CAR gets
    // car_with_speech_card.
    ProgramType.COMFORT_IN_VERY_LOUD_NOISE -> R.drawable.car_plane_card
    ProgramType.TRANSPORTATION -> R.drawable.transportation_card
    ProgramType.IN_CAR -> R.drawable.car_with_speech_card
    ProgramType.CAR -> R.drawable.car_plane_card
    ProgramType.DYNAMIC_CAR_V2, ProgramType.DYNAMIC_CAR -> R.drawable.car_360_card
    ProgramType.SPEECH_FROM_MASK -> R.drawable.speech_in_mask_card
    ProgramType.OUTDOORS -> R.drawable.outdoor_card
    // MUTE and MUTE_PROGRAM share one card, while toDrawable maps them to different drawables.
    ProgramType.MUTE,
    ProgramType.MUTE_PROGRAM -> R.drawable.icon_card_mute
}

/**
 * Used ahead of the ProgramType card whenever the program key has a mediaSenseOsType.
 */
fun MediaSenseOsType.toDrawableImage(): Int = when (this) {
    MediaSenseOsType.DM30 -> R.drawable.tv_connector_card
    MediaSenseOsType.A2DP -> R.drawable.bluetooth_streaming_card
}

/**
 * Full display names for MediaSense programs, chosen in toOriginalName before any ProgramType
 * name.
 */
fun MediaSenseOsType.toOriginalName(): Int = when (this) {
    MediaSenseOsType.DM30 -> R.string.enum_mediasenseostype_dm30
    MediaSenseOsType.A2DP -> R.string.enum_mediasenseostype_a2dp
}

/**
 * Used by toMediaStringResourceAbbreviation. DM30 shares the TV abbreviation with that function's
 * default.
 */
fun MediaSenseOsType.toOriginalNameAbbreviation(): Int = when (this) {
    MediaSenseOsType.DM30 -> R.string.advancedcontrol_tv
    MediaSenseOsType.A2DP -> R.string.advancedcontrol_audio
}

/**
 * Each ProgramType constant has its own enum_programtype string, with no shared groups. Because
 * the when is exhaustive, a new constant needs a string resource before the code compiles.
 */
fun ProgramType.toOriginalName(): Int = when (this) {
    ProgramType.ACOUSTIC_TELEVISION -> R.string.enum_programtype_acoustic_television
    ProgramType.AIR_STREAM_MIC -> R.string.enum_programtype_air_stream_mic
    ProgramType.AUTO -> R.string.enum_programtype_auto
    ProgramType.AUTO_STEREO_ZOOM -> R.string.enum_programtype_auto_stereo_zoom
    ProgramType.BINAURAL_WIND_NOISE_CANCELLER -> R.string.enum_programtype_binaural_wind_noise_canceller
    ProgramType.CALM_SITUATION_FM -> R.string.enum_programtype_calm_situation_fm
    ProgramType.CAR -> R.string.enum_programtype_car
    ProgramType.COMFORT_IN_NOISE -> R.string.enum_programtype_comfort_in_noise
    ProgramType.COMFORT_IN_VERY_LOUD_NOISE -> R.string.enum_programtype_comfort_in_very_loud_noise
    ProgramType.CONV1_ON1 -> R.string.enum_programtype_conv1_on1
    ProgramType.CONV_IN_LARGE_GROUP -> R.string.enum_programtype_conv_in_large_group
    ProgramType.CONV_IN_NOISE -> R.string.enum_programtype_conv_in_noise
    ProgramType.CONV_IN_SMALL_GROUP -> R.string.enum_programtype_conv_in_small_group
    ProgramType.CROS_BF -> R.string.enum_programtype_cros_bf
    ProgramType.CROS_BIN_BF -> R.string.enum_programtype_cros_bin_bf
    ProgramType.CROS_MUTE -> R.string.enum_programtype_cros_mute
    ProgramType.CROS_OMNI -> R.string.enum_programtype_cros_omni
    ProgramType.CUSTOM -> R.string.enum_programtype_custom
    ProgramType.IN_CAR -> R.string.enum_programtype_in_car
    ProgramType.LOUD_RESTAURANT -> R.string.enum_programtype_loud_restaurant
    ProgramType.MANUAL_DIRECTION -> R.string.enum_programtype_manual_direction
    ProgramType.MEASUREMENT -> R.string.enum_programtype_measurement
    ProgramType.MEDIA_SENSE_OS -> R.string.enum_programtype_media_sense_os
    ProgramType.MUSIC -> R.string.enum_programtype_music
    ProgramType.MUSIC_FM_MIC -> R.string.enum_programtype_music_fm_mic
    ProgramType.MUSIC_I_COM_MIC -> R.string.enum_programtype_music_i_com_mic
    ProgramType.MUSIC_IN_MEDIA_SENSE_OS -> R.string.enum_programtype_musicinmedia_sense_os
    ProgramType.MUSIC_MEDIA_STREAM -> R.string.enum_programtype_music_media_stream
    ProgramType.MUSIC_V2 -> R.string.enum_programtype_music_v2
    ProgramType.MUTE -> R.string.enum_programtype_mute
    ProgramType.MUTE_PROGRAM -> R.string.enum_programtype_mute_program
    ProgramType.NOISE_NO_SPEECH -> R.string.enum_programtype_noise_no_speech
    ProgramType.NO_PROGRAM -> R.string.enum_programtype_no_program
    ProgramType.OFF_EAR -> R.string.enum_programtype_off_ear
    ProgramType.OUTDOORS -> R.string.enum_programtype_outdoors
    ProgramType.PHONE -> R.string.enum_programtype_phone
    ProgramType.PHONE_CLICK_N_TALK_MIC -> R.string.enum_programtype_phone_click_n_talk_mic
    ProgramType.PHONE_FM_MIC -> R.string.enum_programtype_phone_fm_mic
    ProgramType.PHONE_HFP_BINAURAL -> R.string.enum_programtype_phone_hfp_binaural
    ProgramType.PHONE_HFP_MONAURAL -> R.string.enum_programtype_phone_hfp_monaural
    ProgramType.PHONE_I_COM -> R.string.enum_programtype_phone_i_com
    ProgramType.PHONE_T_COIL_MIC -> R.string.enum_programtype_phone_t_coil_mic
    ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE -> R.string.enum_programtype_phone_t_coil_mic_ambient_balance
    ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC -> R.string.enum_programtype_public_buildings_t_coil_mic
    ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> R.string.enum_programtype_public_buildings_t_coil_mic_ambient_balance
    ProgramType.QUIET -> R.string.enum_programtype_quiet
    ProgramType.QUIET_RESTAURANT -> R.string.enum_programtype_quiet_restaurant
    ProgramType.REVERBERANT_ROOM_QUIET -> R.string.enum_programtype_reverberant_room_quiet
    ProgramType.REVERBERANT_SPEECH -> R.string.enum_programtype_reverberant_speech
    ProgramType.ROGER_DM -> R.string.enum_programtype_roger_dm
    ProgramType.SCENARIO_TEST -> R.string.enum_programtype_scenario_test
    ProgramType.SCHOOL_FM_MIC -> R.string.enum_programtype_school_fm_mic
    ProgramType.SPEECH_FROM_MASK -> R.string.enum_programtype_speech_from_mask
    ProgramType.SPEECH_IN_MEDIA_SENSE_OS -> R.string.enum_programtype_speechinmedia_sense_os
    ProgramType.SPEECH_IN_NOISE -> R.string.enum_programtype_speech_in_noise
    ProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR -> R.string.enum_programtype_speech_in_noise_with_omni_noise_floor
    ProgramType.SPEECH_IN_QUIET -> R.string.enum_programtype_speech_in_quiet
    ProgramType.SPEECH_IN_VERY_LOUD_NOISE -> R.string.enum_programtype_speech_in_very_loud_noise
    ProgramType.SPEECH_MEDIA_STREAM -> R.string.enum_programtype_speech_media_stream
    ProgramType.SPEECH_TV_I_COM_FM_MIC -> R.string.enum_programtype_speech_tv_i_com_fm_mic
    ProgramType.SPEECH_TV_I_COM_MIC -> R.string.enum_programtype_speech_tv_i_com_mic
    ProgramType.TRANSPORTATION -> R.string.enum_programtype_transportation
    ProgramType.TV_FM_MIC -> R.string.enum_programtype_tv_fm_mic
    ProgramType.TV_T_COIL_MIC -> R.string.enum_programtype_tv_t_coil_mic
    ProgramType.UNDEFINED -> R.string.enum_programtype_undefined
    ProgramType.SELF_TEST -> R.string.enum_programtype_self_test
    ProgramType.LEAKAGE_TEST_A_V_OPENED -> R.string.enum_programtype_leakage_test_a_v_opened
    ProgramType.LEAKAGE_TEST_A_V_CLOSED -> R.string.enum_programtype_leakage_test_a_v_closed
    ProgramType.DNN -> R.string.enum_programtype_dnn
    ProgramType.SPEECH_PRO -> R.string.enum_programtype_speech_pro
    ProgramType.CONV_IN_LOUD_NOISE -> R.string.enum_programtype_conv_in_loud_noise
    ProgramType.CONV_IN_LOUD_NOISE_V2 -> R.string.enum_programtype_conv_in_loud_noise_v2
    ProgramType.DYNAMIC_CAR -> R.string.enum_programtype_dynamic_car
    ProgramType.DYNAMIC_CAR_V2 -> R.string.enum_programtype_dynamic_car_v2
    ProgramType.IN_CAR_BF -> R.string.enum_programtype_in_car_bf
}

// Font sizes are selected by the ordinal of the program type.
fun ProgramType.toFontSize(): TextUnit = when (ordinal) {
    // The result depends on where each constant is declared in ProgramType, so inserting or
    // reordering constants changes which types get these sizes. For example, the constant at
    // ordinal 39 gets 17.sp, ordinal 40 gets 20.sp, and ordinal 41 falls through to 22.sp.
    70,
    38 -> 15.sp

    72,
    37,
    39 -> 17.sp

    40 -> 20.sp

    else -> 22.sp
}

/**
 * This is an exhaustive mapping of ProgramType to icons. Types in the unidentified group share one
 * placeholder icon, and MediaSense programs get their icon from MediaSenseOsType.toDrawableIcon
 * before this mapping is consulted.
 */
fun ProgramType.toDrawableIcon(): Int = when (this) {
    ProgramType.ACOUSTIC_TELEVISION,
    ProgramType.TV_FM_MIC,
    ProgramType.TV_T_COIL_MIC -> R.drawable.icon_card_tv

    ProgramType.AIR_STREAM_MIC -> R.drawable.icon_card_partner_mic

    // AUTO_STEREO_ZOOM shares the automatic icon here, while toDrawable gives it programs_p.
    ProgramType.AUTO,
    ProgramType.AUTO_STEREO_ZOOM -> R.drawable.icon_card_automatic

    // All types in this group show icon_card_unidentified, including IN_CAR and MUTE, which have
    // their own images in toDrawableImage.
    ProgramType.IN_CAR_BF,
    ProgramType.BINAURAL_WIND_NOISE_CANCELLER,
    ProgramType.CALM_SITUATION_FM,
    ProgramType.CROS_BF,
    ProgramType.CROS_BIN_BF,
    ProgramType.CROS_MUTE,
    ProgramType.CROS_OMNI,
    ProgramType.CUSTOM,
    ProgramType.IN_CAR,
    ProgramType.MANUAL_DIRECTION,
    ProgramType.MEASUREMENT,
    ProgramType.MEDIA_SENSE_OS,
    ProgramType.MUTE,
    ProgramType.NO_PROGRAM,
    ProgramType.OFF_EAR,
    ProgramType.PHONE_CLICK_N_TALK_MIC,
    ProgramType.PHONE_FM_MIC,
    ProgramType.PHONE_HFP_BINAURAL,
    ProgramType.PHONE_HFP_MONAURAL,
    ProgramType.REVERBERANT_SPEECH,
    ProgramType.SCENARIO_TEST,
    ProgramType.SCHOOL_FM_MIC,
    ProgramType.SPEECH_IN_MEDIA_SENSE_OS,
    ProgramType.SPEECH_IN_NOISE,
    ProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR,
    ProgramType.SPEECH_IN_VERY_LOUD_NOISE,
    ProgramType.SPEECH_TV_I_COM_FM_MIC,
    ProgramType.SPEECH_TV_I_COM_MIC,
    ProgramType.UNDEFINED,
    ProgramType.SELF_TEST,
    ProgramType.LEAKAGE_TEST_A_V_OPENED,
    ProgramType.LEAKAGE_TEST_A_V_CLOSED,
    ProgramType.DNN,
    ProgramType.SPEECH_PRO -> R.drawable.icon_card_unidentified

    // Only CAR gets the car-with-speech icon here. IN_CAR gets that image only in toDrawableImage.
    ProgramType.CAR -> R.drawable.icon_card_car_with_speech

    ProgramType.CONV1_ON1 -> R.drawable.icon_card_conv_in_quiet
    ProgramType.CONV_IN_LARGE_GROUP -> R.drawable.icon_card_conv_in_a_crowd
    ProgramType.CONV_IN_LOUD_NOISE -> R.drawable.icon_card_conv_in_loud_noise
    ProgramType.CONV_IN_LOUD_NOISE_V2 -> R.drawable.icon_card_party
    ProgramType.CONV_IN_NOISE -> R.drawable.icon_card_conv_in_noise
    ProgramType.CONV_IN_SMALL_GROUP -> R.drawable.icon_card_conv_in_small_group
    ProgramType.LOUD_RESTAURANT -> R.drawable.icon_card_restaurant
    ProgramType.MUSIC,
    ProgramType.MUSIC_V2,
    ProgramType.MUSIC_FM_MIC,
    ProgramType.MUSIC_I_COM_MIC,
    ProgramType.MUSIC_IN_MEDIA_SENSE_OS,
    ProgramType.MUSIC_MEDIA_STREAM -> R.drawable.icon_card_music

    ProgramType.MUTE_PROGRAM -> R.drawable.icon_card_mute
    ProgramType.OUTDOORS -> R.drawable.icon_card_outdoors
    // PHONE_FM_MIC, PHONE_CLICK_N_TALK_MIC and the HFP types are not included; they show the
    // unidentified icon.
    ProgramType.PHONE,
    ProgramType.PHONE_T_COIL_MIC,
    ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE,
    ProgramType.PHONE_I_COM -> R.drawable.icon_card_phone
    ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC -> R.drawable.programs_loopsystem

    ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> R.drawable.icon_card_loop_system

    ProgramType.QUIET,
    ProgramType.SPEECH_IN_QUIET -> R.drawable.icon_card_quiet

    ProgramType.QUIET_RESTAURANT -> R.drawable.icon_card_cafe
    ProgramType.REVERBERANT_ROOM_QUIET -> R.drawable.icon_card_worship
    ProgramType.ROGER_DM -> R.drawable.icon_card_roger_mic
    ProgramType.SPEECH_FROM_MASK -> R.drawable.icon_card_speech_from_mask
    ProgramType.COMFORT_IN_VERY_LOUD_NOISE -> R.drawable.icon_card_car_plane
    // SPEECH_MEDIA_STREAM shares its icon with MediaSenseOsType DM30, while MUSIC_MEDIA_STREAM
    // uses the music icon.
    ProgramType.SPEECH_MEDIA_STREAM -> R.drawable.icon_card_tv_connector
    ProgramType.TRANSPORTATION -> R.drawable.icon_card_transportation
    ProgramType.DYNAMIC_CAR_V2, ProgramType.DYNAMIC_CAR -> R.drawable.icon_card_car_360

    ProgramType.COMFORT_IN_NOISE,
    ProgramType.NOISE_NO_SPEECH -> R.drawable.icon_card_noise
}

/**
 * Takes precedence in ProgramLegacy.toDrawableIcon whenever mediaSenseOsType is non-null.
 */
fun MediaSenseOsType.toDrawableIcon(): Int {
    return when (this) {
        MediaSenseOsType.DM30 -> R.drawable.icon_card_tv_connector
        MediaSenseOsType.A2DP -> R.drawable.icon_card_bluetooth
    }
}
