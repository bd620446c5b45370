/*
 * Converts values from the com.galvemex.remotecontrol types into the matching interfacemodel types
 * through read-only extension properties, all named deglued. For ProgramType, a second getter also
 * converts back the other way. Each getter for an enum-like type is a when expression with one
 * branch per source constant and no else branch. So there is no fallback result, and the compiler
 * rejects the file as soon as a source constant is left without a branch. The getters hold no
 * state, share nothing and can be read in any order, and each read recomputes its result.
 * DeviceInfo is converted by passing the whole object to the HearingDeviceInfo constructor, so
 * every read builds a new wrapper object.
 */
package com.galvemex.remotecontrol.glue.helper

import com.galvemex.remotecontrol.AdjustmentStoppedReason
import com.galvemex.remotecontrol.DeviceInfo
import com.galvemex.remotecontrol.DevicePrivateLabel
import com.galvemex.remotecontrol.interfacemodel.common.HearingDeviceInfo
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlErrorCode
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarningCode
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FactoryPresetType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.HiPrivateLabel
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.ProgramType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.StreamingSourceType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.SoundType
import com.galvemex.remotecontrol.interfacemodel.features.roger.RogerLicenseCategory
import com.galvemex.remotecontrol.interfacemodel.features.roger.RogerLicenseStatus
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.MessageSeverity

/**
 * Turns the reason an adjustment stopped into an AdjustmentState. Each of the eleven branches
 * lands on a STOPPED_ constant, so this getter never yields a state that is not a stopped one.
 * Most change reasons also gain an ACTIVE_PRESET part in the target name, for example
 * CROS_BALANCE_CHANGE becomes STOPPED_ACTIVE_PRESET_CROS_BALANCE_CHANGED.
 */
public val AdjustmentStoppedReason.deglued: AdjustmentState
  get() {
    // The when is the getter's value, so it must cover every reason. Adding a reason without a
    // branch here is a compile error rather than a silent default.
    return when (this) {
      // USER_REQUEST_SUCCESS and USER_REQUEST stay separate states, so a caller can still tell the
      // two user-requested stops apart.
      AdjustmentStoppedReason.USER_REQUEST_SUCCESS -> AdjustmentState.STOPPED_USER_REQUEST_SUCCESS
      AdjustmentStoppedReason.USER_REQUEST -> AdjustmentState.STOPPED_USER_REQUEST
      AdjustmentStoppedReason.ACTIVE_PRESET_CHANGE -> AdjustmentState.STOPPED_ACTIVE_PRESET_CHANGED
      // The VC_ prefix of the source name is not carried over; the target names this case as an
      // active preset volume change.
      AdjustmentStoppedReason.VC_VOLUME_CHANGE -> AdjustmentState.STOPPED_ACTIVE_PRESET_VOLUME_CHANGED
      AdjustmentStoppedReason.PROGRESSIVE_LEVELS_CHANGE -> AdjustmentState.STOPPED_ACTIVE_PRESET_PROGRESSIVE_LEVELS_CHANGED
      AdjustmentStoppedReason.TINNITUS_NOISER_CHANGE -> AdjustmentState.STOPPED_ACTIVE_PRESET_TINNITUS_NOISER_CHANGED
      AdjustmentStoppedReason.CROS_BALANCE_CHANGE -> AdjustmentState.STOPPED_ACTIVE_PRESET_CROS_BALANCE_CHANGED
      // Connection failure and charging each get their own stopped state instead of falling into
      // the generic fault case below.
      AdjustmentStoppedReason.CONNECTION_FAILURE -> AdjustmentState.STOPPED_CONNECTION_FAILURE
      AdjustmentStoppedReason.HI_IS_CHARGING -> AdjustmentState.STOPPED_HI_IS_CHARGING
      // Here FAILURE becomes FAULT, so searching for the pair by matching the text of the names
      // would miss it.
      AdjustmentStoppedReason.GENERIC_FAILURE -> AdjustmentState.STOPPED_GENERIC_FAULT
      // UNDEFINED still maps to a stopped state rather than being rejected, so callers receive
      // STOPPED_UNDEFINED.
      AdjustmentStoppedReason.UNDEFINED -> AdjustmentState.STOPPED_UNDEFINED
    }
  }

/**
 * The source type is written with its full package because the imported MessageSeverity is the
 * interfacemodel one. Without the prefix, both sides of each branch would name the same type. The
 * five levels map one-to-one by identical names, and any new level in the source needs a branch
 * here before the file compiles.
 */
public val com.galvemex.remotecontrol.MessageSeverity.deglued: MessageSeverity
  get() {
    return when (this) {
      com.galvemex.remotecontrol.MessageSeverity.VERBOSE -> MessageSeverity.VERBOSE
      com.galvemex.remotecontrol.MessageSeverity.DEBUG -> MessageSeverity.DEBUG
      com.galvemex.remotecontrol.MessageSeverity.INFO -> MessageSeverity.INFO
      com.galvemex.remotecontrol.MessageSeverity.WARNING -> MessageSeverity.WARNING
      com.galvemex.remotecontrol.MessageSeverity.ERROR -> MessageSeverity.ERROR
    }
  }

/**
 * Maps each of the seven warning codes to the interfacemodel code of the same name. The imported
 * RemoteControlWarningCode is the target, which is why the source is written out with its package.
 */
public val com.galvemex.remotecontrol.RemoteControlWarningCode.deglued: RemoteControlWarningCode
  get() {
    return when (this) {
      com.galvemex.remotecontrol.RemoteControlWarningCode.BINAURAL_MISMATCH_RESOLUTION -> RemoteControlWarningCode.BINAURAL_MISMATCH_RESOLUTION
      com.galvemex.remotecontrol.RemoteControlWarningCode.TOGGLE_FULL -> RemoteControlWarningCode.TOGGLE_FULL
      // PRESETS_PERSISTENCY_READ_FAILURE exists both here as a warning and in the error-code
      // mapping below. Each getter keeps it inside its own type, so a warning never becomes an
      // error code or the reverse.
      com.galvemex.remotecontrol.RemoteControlWarningCode.PRESETS_PERSISTENCY_READ_FAILURE -> RemoteControlWarningCode.PRESETS_PERSISTENCY_READ_FAILURE
      com.galvemex.remotecontrol.RemoteControlWarningCode.CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM -> RemoteControlWarningCode.CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM
      com.galvemex.remotecontrol.RemoteControlWarningCode.CUSTOM_PRESETS_FULL -> RemoteControlWarningCode.CUSTOM_PRESETS_FULL
      com.galvemex.remotecontrol.RemoteControlWarningCode.EXCEEDING_PRESETS_DELETED -> RemoteControlWarningCode.EXCEEDING_PRESETS_DELETED
      com.galvemex.remotecontrol.RemoteControlWarningCode.EXTERNAL_DEVICE_MODIFIED_PRESETS -> RemoteControlWarningCode.EXTERNAL_DEVICE_MODIFIED_PRESETS
    }
  }

/**
 * Maps each of the twenty error codes one-to-one. All but one keep exactly the same constant name
 * on both sides. As with the warnings, the imported simple name refers to the target type.
 */
public val com.galvemex.remotecontrol.RemoteControlErrorCode.deglued: RemoteControlErrorCode
  get() {
    return when (this) {
      // BATTERY_LOW comes back as an error code, not a warning, because this getter can only yield
      // RemoteControlErrorCode values.
      com.galvemex.remotecontrol.RemoteControlErrorCode.BATTERY_LOW -> RemoteControlErrorCode.BATTERY_LOW
      com.galvemex.remotecontrol.RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED -> RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED
      com.galvemex.remotecontrol.RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_READY -> RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_READY
      com.galvemex.remotecontrol.RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_CONNECTED -> RemoteControlErrorCode.HEARING_DEVICE_ACCESS_FAILED_NOT_CONNECTED
      com.galvemex.remotecontrol.RemoteControlErrorCode.HEARING_DEVICE_NOT_SUPPORTED -> RemoteControlErrorCode.HEARING_DEVICE_NOT_SUPPORTED
      com.galvemex.remotecontrol.RemoteControlErrorCode.INCOMPATIBLE_HEARING_DEVICES -> RemoteControlErrorCode.INCOMPATIBLE_HEARING_DEVICES
      com.galvemex.remotecontrol.RemoteControlErrorCode.INTERNAL_ERROR -> RemoteControlErrorCode.INTERNAL_ERROR
      com.galvemex.remotecontrol.RemoteControlErrorCode.INCONSISTENT_FITTING_ID_ERROR -> RemoteControlErrorCode.INCONSISTENT_FITTING_ID_ERROR
      // The four UNKNOWN_FITTING_STATE_ codes stay distinct in the target, so a caller can still
      // tell the no-internet, timeout, unavailable and unspecified cases apart.
      com.galvemex.remotecontrol.RemoteControlErrorCode.UNKNOWN_FITTING_STATE_NO_INTERNET_CONNECTION -> RemoteControlErrorCode.UNKNOWN_FITTING_STATE_NO_INTERNET_CONNECTION
      com.galvemex.remotecontrol.RemoteControlErrorCode.UNKNOWN_FITTING_STATE_REQUEST_TIMEOUT -> RemoteControlErrorCode.UNKNOWN_FITTING_STATE_REQUEST_TIMEOUT
      com.galvemex.remotecontrol.RemoteControlErrorCode.UNKNOWN_FITTING_STATE_SERVICE_UNAVAILABLE -> RemoteControlErrorCode.UNKNOWN_FITTING_STATE_SERVICE_UNAVAILABLE
      com.galvemex.remotecontrol.RemoteControlErrorCode.UNKNOWN_FITTING_STATE_UNSPECIFIED_ERROR -> RemoteControlErrorCode.UNKNOWN_FITTING_STATE_UNSPECIFIED_ERROR
      com.galvemex.remotecontrol.RemoteControlErrorCode.FITTING_STATE_INTERPRETATION_FAILED -> RemoteControlErrorCode.FITTING_STATE_INTERPRETATION_FAILED
      // The target name differs from the source name in its ACCESS part. Conversion by name, such
      // as valueOf on the source name, would therefore throw for this constant; only this explicit
      // branch links the two.
      com.galvemex.remotecontrol.RemoteControlErrorCode.WRONG_PERSISTENT_ACCESS_ID_ASSUMPTION -> RemoteControlErrorCode.WRONG_PERSISTENT_ACCES_ID_ASSUMPTION
      com.galvemex.remotecontrol.RemoteControlErrorCode.WRONG_PERSISTENT_AND_VOLATILE_ACCESS_ID_ASSUMPTION -> RemoteControlErrorCode.WRONG_PERSISTENT_AND_VOLATILE_ACCESS_ID_ASSUMPTION
      com.galvemex.remotecontrol.RemoteControlErrorCode.WRONG_VOLATILE_ACCESS_ID_ASSUMPTION -> RemoteControlErrorCode.WRONG_VOLATILE_ACCESS_ID_ASSUMPTION
      com.galvemex.remotecontrol.RemoteControlErrorCode.UNEXPECTED_ACTIVE_PRESET -> RemoteControlErrorCode.UNEXPECTED_ACTIVE_PRESET
      com.galvemex.remotecontrol.RemoteControlErrorCode.PRESETS_PERSISTENCY_WRITE_FAILURE -> RemoteControlErrorCode.PRESETS_PERSISTENCY_WRITE_FAILURE
      com.galvemex.remotecontrol.RemoteControlErrorCode.PRESETS_PERSISTENCY_READ_FAILURE -> RemoteControlErrorCode.PRESETS_PERSISTENCY_READ_FAILURE
      com.galvemex.remotecontrol.RemoteControlErrorCode.PRESETS_PERSISTENCY_SCHEMA_UNKNOWN -> RemoteControlErrorCode.PRESETS_PERSISTENCY_SCHEMA_UNKNOWN
    }
  }

/**
 * Moves each sound type from upper-case constant names to the target's PascalCase members. For
 * example, SPQUIETREV becomes SpQuietRev and LEAKAGE_TEST_A_V_OPENED becomes LeakageTestAVOpened.
 * Casing and word splits differ from case to case, so no rule applied to the name string
 * reproduces this table, and each new source sound type needs its own hand-written branch.
 */
public val com.galvemex.remotecontrol.SoundType.deglued: SoundType
  get() {
    return when (this) {
      // UNDEFINED is passed through as Undefined rather than rejected, so callers get a value for
      // it like any other sound type.
      com.galvemex.remotecontrol.SoundType.UNDEFINED -> SoundType.Undefined
      com.galvemex.remotecontrol.SoundType.MEASURE -> SoundType.Measure
      com.galvemex.remotecontrol.SoundType.SPQUIET -> SoundType.SpQuiet
      com.galvemex.remotecontrol.SoundType.SPQUIETREV -> SoundType.SpQuietRev
      com.galvemex.remotecontrol.SoundType.SPNOISE -> SoundType.SpNoise
      com.galvemex.remotecontrol.SoundType.NOISE -> SoundType.Noise
      com.galvemex.remotecontrol.SoundType.MUSIC -> SoundType.Music
      com.galvemex.remotecontrol.SoundType.PHONE -> SoundType.Phone
      com.galvemex.remotecontrol.SoundType.QUIET -> SoundType.Quiet
      com.galvemex.remotecontrol.SoundType.INCAR -> SoundType.InCar
      com.galvemex.remotecontrol.SoundType.SPSMGRP -> SoundType.SpSmGrp
      com.galvemex.remotecontrol.SoundType.SPLRGGRP -> SoundType.SpLrgGrp
      com.galvemex.remotecontrol.SoundType.CROSMUTE -> SoundType.CrosMute
      com.galvemex.remotecontrol.SoundType.CROSOMNI -> SoundType.CrosOmni
      com.galvemex.remotecontrol.SoundType.CROSBF -> SoundType.CrosBf
      com.galvemex.remotecontrol.SoundType.CROSBINBF -> SoundType.CrosBinBf
      // The entries from SPEECH_FROM_MASK on share their words with ProgramType constants mapped
      // further down, but the two getters are independent. Editing one table does not change the
      // other.
      com.galvemex.remotecontrol.SoundType.SPEECH_FROM_MASK -> SoundType.SpeechFromMask
      com.galvemex.remotecontrol.SoundType.ACOUSTIC_TELEVISION -> SoundType.AcousticTelevision
      com.galvemex.remotecontrol.SoundType.TRANSPORTATION -> SoundType.Transportation
      com.galvemex.remotecontrol.SoundType.MUSIC_V2 -> SoundType.MusicV2
      com.galvemex.remotecontrol.SoundType.LOUD_RESTAURANT -> SoundType.LoudRestaurant
      com.galvemex.remotecontrol.SoundType.QUIET_RESTAURANT -> SoundType.QuietRestaurant
      com.galvemex.remotecontrol.SoundType.OUTDOORS -> SoundType.Outdoors
      com.galvemex.remotecontrol.SoundType.SELF_TEST -> SoundType.SelfTest
      com.galvemex.remotecontrol.SoundType.LEAKAGE_TEST_A_V_OPENED -> SoundType.LeakageTestAVOpened
      com.galvemex.remotecontrol.SoundType.LEAKAGE_TEST_A_V_CLOSED -> SoundType.LeakageTestAVClosed
      com.galvemex.remotecontrol.SoundType.DYNAMIC_CAR -> SoundType.DynamicCar
    }
  }

/**
 * Drops the numeric suffix of the source names, so SCHOOL_02 becomes School and ADULT_03 becomes
 * Adult. The when is exhaustive with only these two branches, so the source has no other category
 * to handle.
 */
public val com.galvemex.remotecontrol.RogerLicenseCategory.deglued: RogerLicenseCategory
  get() {
    return when (this) {
      com.galvemex.remotecontrol.RogerLicenseCategory.SCHOOL_02 -> RogerLicenseCategory.School
      com.galvemex.remotecontrol.RogerLicenseCategory.ADULT_03 -> RogerLicenseCategory.Adult
    }
  }

/**
 * Maps the four license statuses to PascalCase members with the same words; NOT_INSTALLED is the
 * only one whose shape changes, becoming NotInstalled.
 */
public val com.galvemex.remotecontrol.RogerLicenseStatus.deglued: RogerLicenseStatus
  get() {
    return when (this) {
      com.galvemex.remotecontrol.RogerLicenseStatus.NOT_INSTALLED -> RogerLicenseStatus.NotInstalled
      com.galvemex.remotecontrol.RogerLicenseStatus.INSTALLED -> RogerLicenseStatus.Installed
      com.galvemex.remotecontrol.RogerLicenseStatus.LOCKED -> RogerLicenseStatus.Locked
      com.galvemex.remotecontrol.RogerLicenseStatus.BOOKED -> RogerLicenseStatus.Booked
    }
  }

/**
 * The four factory preset types map by identical names. A new source preset type must be added
 * both here and to the target before interface-model callers can receive it.
 */
public val com.galvemex.remotecontrol.FactoryPresetType.deglued: FactoryPresetType
  get() {
    return when (this) {
      com.galvemex.remotecontrol.FactoryPresetType.RESTAURANT -> FactoryPresetType.RESTAURANT
      com.galvemex.remotecontrol.FactoryPresetType.MUSIC -> FactoryPresetType.MUSIC
      com.galvemex.remotecontrol.FactoryPresetType.TV -> FactoryPresetType.TV
      com.galvemex.remotecontrol.FactoryPresetType.DNN_NOISE_REDUCTION -> FactoryPresetType.DNN_NOISE_REDUCTION
    }
  }

/**
 * Maps streaming sources by name, except A2DP, which the target splits into A_2_DP.
 */
public val com.galvemex.remotecontrol.StreamingSourceType.deglued: StreamingSourceType
  get() {
    return when (this) {
      com.galvemex.remotecontrol.StreamingSourceType.TV_CONNECTOR -> StreamingSourceType.TV_CONNECTOR
      com.galvemex.remotecontrol.StreamingSourceType.A2DP -> StreamingSourceType.A_2_DP
      com.galvemex.remotecontrol.StreamingSourceType.MEDIA_STREAMER -> StreamingSourceType.MEDIA_STREAMER
      // Unlike the license category mapping above, the ROGER_ sources keep their numeric suffixes
      // in the target, so ROGER_ADULT_03 stays ROGER_ADULT_03.
      com.galvemex.remotecontrol.StreamingSourceType.ROGER_ADULT_03 -> StreamingSourceType.ROGER_ADULT_03
      com.galvemex.remotecontrol.StreamingSourceType.ROGER_SCHOOL_02 -> StreamingSourceType.ROGER_SCHOOL_02
      com.galvemex.remotecontrol.StreamingSourceType.AIR_STREAM_MIC -> StreamingSourceType.AIR_STREAM_MIC
    }
  }

/**
 * Converts the device's private label to HiPrivateLabel through sixteen branches that all keep the
 * same words. The source type does not clash with the target's name, so it is imported rather than
 * written out with its package.
 */
public val DevicePrivateLabel.deglued: HiPrivateLabel
  get() {
    return when (this) {
      // NO and UNKNOWN are separate labels on both sides, and neither getter branch merges one
      // into the other.
      DevicePrivateLabel.NO -> HiPrivateLabel.NO
      DevicePrivateLabel.NHS -> HiPrivateLabel.NHS
      DevicePrivateLabel.LAPPERRE -> HiPrivateLabel.LAPPERRE
      DevicePrivateLabel.SPEC_SAVER -> HiPrivateLabel.SPEC_SAVER
      DevicePrivateLabel.UNITRON_GENERIC_PL -> HiPrivateLabel.UNITRON_GENERIC_PL
      // Here the target inserts an underscore that the source lacks, while the longer label a few
      // entries below keeps the source spelling unchanged. Conversion by name would fail for this
      // entry.
      DevicePrivateLabel.COSTCO -> HiPrivateLabel.COST_CO
      DevicePrivateLabel.ARGOSY -> HiPrivateLabel.ARGOSY
      DevicePrivateLabel.ISTOK -> HiPrivateLabel.ISTOK
      DevicePrivateLabel.BALANCE -> HiPrivateLabel.BALANCE
      DevicePrivateLabel.SELECTIC -> HiPrivateLabel.SELECTIC
      DevicePrivateLabel.NOVA_SENSE -> HiPrivateLabel.NOVA_SENSE
      DevicePrivateLabel.AMPLIFON -> HiPrivateLabel.AMPLIFON
      DevicePrivateLabel.COSTCO_KIRKLAND -> HiPrivateLabel.COSTCO_KIRKLAND
      DevicePrivateLabel.RELATE -> HiPrivateLabel.RELATE
      DevicePrivateLabel.MIRACLE_EAR -> HiPrivateLabel.MIRACLE_EAR
      DevicePrivateLabel.UNKNOWN -> HiPrivateLabel.UNKNOWN
    }
  }

/**
 * Converts program types from the remotecontrol enum to the interfacemodel enum. Of the 75
 * branches, five rename a constant: four change the I_COM spelling to ICOM, and CONV1ON1 becomes
 * CONV_1_ON_1. Every other constant keeps its name. The getter further down reverses this table.
 */
public val com.galvemex.remotecontrol.ProgramType.deglued: ProgramType
  get() {
    return when (this) {
      // UNDEFINED has a plain branch; nothing here turns it into an error or a null result.
      com.galvemex.remotecontrol.ProgramType.UNDEFINED -> ProgramType.UNDEFINED
      com.galvemex.remotecontrol.ProgramType.AUTO -> ProgramType.AUTO
      com.galvemex.remotecontrol.ProgramType.MUTE -> ProgramType.MUTE
      com.galvemex.remotecontrol.ProgramType.SPEECH_IN_QUIET -> ProgramType.SPEECH_IN_QUIET
      com.galvemex.remotecontrol.ProgramType.SPEECH_TV_I_COM_FM_MIC -> ProgramType.SPEECH_TV_ICOM_FM_MIC
      com.galvemex.remotecontrol.ProgramType.SPEECH_TV_I_COM_MIC -> ProgramType.SPEECH_TV_ICOM_MIC
      com.galvemex.remotecontrol.ProgramType.SPEECH_IN_NOISE -> ProgramType.SPEECH_IN_NOISE
      com.galvemex.remotecontrol.ProgramType.SPEECH_IN_VERY_LOUD_NOISE -> ProgramType.SPEECH_IN_VERY_LOUD_NOISE
      com.galvemex.remotecontrol.ProgramType.MUSIC -> ProgramType.MUSIC
      com.galvemex.remotecontrol.ProgramType.MUSIC_I_COM_MIC -> ProgramType.MUSIC_ICOM_MIC
      com.galvemex.remotecontrol.ProgramType.MUSIC_FM_MIC -> ProgramType.MUSIC_FM_MIC
      com.galvemex.remotecontrol.ProgramType.PHONE -> ProgramType.PHONE
      com.galvemex.remotecontrol.ProgramType.PHONE_T_COIL_MIC -> ProgramType.PHONE_T_COIL_MIC
      com.galvemex.remotecontrol.ProgramType.PHONE_CLICK_N_TALK_MIC -> ProgramType.PHONE_CLICK_N_TALK_MIC
      com.galvemex.remotecontrol.ProgramType.SCHOOL_FM_MIC -> ProgramType.SCHOOL_FM_MIC
      com.galvemex.remotecontrol.ProgramType.CALM_SITUATION_FM -> ProgramType.CALM_SITUATION_FM
      com.galvemex.remotecontrol.ProgramType.PHONE_FM_MIC -> ProgramType.PHONE_FM_MIC
      com.galvemex.remotecontrol.ProgramType.TV_FM_MIC -> ProgramType.TV_FM_MIC
      com.galvemex.remotecontrol.ProgramType.COMFORT_IN_NOISE -> ProgramType.COMFORT_IN_NOISE
      com.galvemex.remotecontrol.ProgramType.MANUAL_DIRECTION -> ProgramType.MANUAL_DIRECTION
      com.galvemex.remotecontrol.ProgramType.REVERBERANT_ROOM_QUIET -> ProgramType.REVERBERANT_ROOM_QUIET
      // CUSTOM maps to CUSTOM like any other program; the getter gives it no special handling.
      com.galvemex.remotecontrol.ProgramType.CUSTOM -> ProgramType.CUSTOM
      com.galvemex.remotecontrol.ProgramType.TV_T_COIL_MIC -> ProgramType.TV_T_COIL_MIC
      com.galvemex.remotecontrol.ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC -> ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC
      com.galvemex.remotecontrol.ProgramType.MEASUREMENT -> ProgramType.MEASUREMENT
      // NO_PROGRAM, UNDEFINED, MUTE and MUTE_PROGRAM are separate constants on both sides, and
      // each keeps its own branch, so none is folded into another.
      com.galvemex.remotecontrol.ProgramType.NO_PROGRAM -> ProgramType.NO_PROGRAM
      com.galvemex.remotecontrol.ProgramType.COMFORT_IN_VERY_LOUD_NOISE -> ProgramType.COMFORT_IN_VERY_LOUD_NOISE
      com.galvemex.remotecontrol.ProgramType.PHONE_I_COM -> ProgramType.PHONE_ICOM
      com.galvemex.remotecontrol.ProgramType.AUTO_STEREO_ZOOM -> ProgramType.AUTO_STEREO_ZOOM
      com.galvemex.remotecontrol.ProgramType.BINAURAL_WIND_NOISE_CANCELLER -> ProgramType.BINAURAL_WIND_NOISE_CANCELLER
      com.galvemex.remotecontrol.ProgramType.SCENARIO_TEST -> ProgramType.SCENARIO_TEST
      com.galvemex.remotecontrol.ProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR -> ProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR
      com.galvemex.remotecontrol.ProgramType.MUTE_PROGRAM -> ProgramType.MUTE_PROGRAM
      com.galvemex.remotecontrol.ProgramType.QUIET -> ProgramType.QUIET
      com.galvemex.remotecontrol.ProgramType.REVERBERANT_SPEECH -> ProgramType.REVERBERANT_SPEECH
      com.galvemex.remotecontrol.ProgramType.IN_CAR -> ProgramType.IN_CAR
      com.galvemex.remotecontrol.ProgramType.CAR -> ProgramType.CAR
      // The source writes CONV1ON1 as one token, while the target splits it as CONV_1_ON_1.
      com.galvemex.remotecontrol.ProgramType.CONV1ON1 -> ProgramType.CONV_1_ON_1
      com.galvemex.remotecontrol.ProgramType.CONV_IN_SMALL_GROUP -> ProgramType.CONV_IN_SMALL_GROUP
      com.galvemex.remotecontrol.ProgramType.CONV_IN_LARGE_GROUP -> ProgramType.CONV_IN_LARGE_GROUP
      com.galvemex.remotecontrol.ProgramType.CONV_IN_NOISE -> ProgramType.CONV_IN_NOISE
      com.galvemex.remotecontrol.ProgramType.CROS_MUTE -> ProgramType.CROS_MUTE
      com.galvemex.remotecontrol.ProgramType.CROS_OMNI -> ProgramType.CROS_OMNI
      com.galvemex.remotecontrol.ProgramType.CROS_BF -> ProgramType.CROS_BF
      com.galvemex.remotecontrol.ProgramType.CROS_BIN_BF -> ProgramType.CROS_BIN_BF
      com.galvemex.remotecontrol.ProgramType.NOISE_NO_SPEECH -> ProgramType.NOISE_NO_SPEECH
      com.galvemex.remotecontrol.ProgramType.OFF_EAR -> ProgramType.OFF_EAR
      com.galvemex.remotecontrol.ProgramType.PHONE_HFP_MONAURAL -> ProgramType.PHONE_HFP_MONAURAL
      com.galvemex.remotecontrol.ProgramType.SPEECH_MEDIA_STREAM -> ProgramType.SPEECH_MEDIA_STREAM
      com.galvemex.remotecontrol.ProgramType.MUSIC_MEDIA_STREAM -> ProgramType.MUSIC_MEDIA_STREAM
      com.galvemex.remotecontrol.ProgramType.MEDIA_SENSE_OS -> ProgramType.MEDIA_SENSE_OS
      com.galvemex.remotecontrol.ProgramType.SPEECH_IN_MEDIA_SENSE_OS -> ProgramType.SPEECH_IN_MEDIA_SENSE_OS
      com.galvemex.remotecontrol.ProgramType.MUSIC_IN_MEDIA_SENSE_OS -> ProgramType.MUSIC_IN_MEDIA_SENSE_OS
      com.galvemex.remotecontrol.ProgramType.PHONE_HFP_BINAURAL -> ProgramType.PHONE_HFP_BINAURAL
      com.galvemex.remotecontrol.ProgramType.ROGER_DM -> ProgramType.ROGER_DM
      com.galvemex.remotecontrol.ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE -> ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE
      com.galvemex.remotecontrol.ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE
      com.galvemex.remotecontrol.ProgramType.AIR_STREAM_MIC -> ProgramType.AIR_STREAM_MIC
      com.galvemex.remotecontrol.ProgramType.SPEECH_FROM_MASK -> ProgramType.SPEECH_FROM_MASK
      com.galvemex.remotecontrol.ProgramType.ACOUSTIC_TELEVISION -> ProgramType.ACOUSTIC_TELEVISION
      com.galvemex.remotecontrol.ProgramType.TRANSPORTATION -> ProgramType.TRANSPORTATION
      com.galvemex.remotecontrol.ProgramType.MUSIC_V2 -> ProgramType.MUSIC_V2
      com.galvemex.remotecontrol.ProgramType.LOUD_RESTAURANT -> ProgramType.LOUD_RESTAURANT
      com.galvemex.remotecontrol.ProgramType.QUIET_RESTAURANT -> ProgramType.QUIET_RESTAURANT
      com.galvemex.remotecontrol.ProgramType.OUTDOORS -> ProgramType.OUTDOORS
      com.galvemex.remotecontrol.ProgramType.SELF_TEST -> ProgramType.SELF_TEST
      com.galvemex.remotecontrol.ProgramType.LEAKAGE_TEST_A_V_OPENED -> ProgramType.LEAKAGE_TEST_A_V_OPENED
      com.galvemex.remotecontrol.ProgramType.LEAKAGE_TEST_A_V_CLOSED -> ProgramType.LEAKAGE_TEST_A_V_CLOSED
      com.galvemex.remotecontrol.ProgramType.DNN_NOISE_REDUCTION -> ProgramType.DNN_NOISE_REDUCTION
      com.galvemex.remotecontrol.ProgramType.SPEECH_PRO -> ProgramType.SPEECH_PRO
      com.galvemex.remotecontrol.ProgramType.CONV_IN_LOUD_NOISE -> ProgramType.CONV_IN_LOUD_NOISE
      // Versioned variants such as the _V2 ones stay separate constants, so a V2 program never
      // falls back to its unversioned base here.
      com.galvemex.remotecontrol.ProgramType.CONV_IN_LOUD_NOISE_V2 -> ProgramType.CONV_IN_LOUD_NOISE_V2
      com.galvemex.remotecontrol.ProgramType.DYNAMIC_CAR -> ProgramType.DYNAMIC_CAR
      com.galvemex.remotecontrol.ProgramType.DYNAMIC_CAR_V2 -> ProgramType.DYNAMIC_CAR_V2
      com.galvemex.remotecontrol.ProgramType.IN_CAR_BF -> ProgramType.IN_CAR_BF
    }
  }

/**
 * Inverse of the getter above: it converts the interfacemodel ProgramType back to the
 * remotecontrol one. Here the receiver is the imported type and the result is the type written
 * with its package. Every pair appears with its sides swapped, so converting with one getter and
 * then the other returns the starting constant. A constant added to one enum breaks compilation of
 * the getter that switches on it, and the other getter needs a matching branch to keep the round
 * trip.
 */
public val ProgramType.deglued: com.galvemex.remotecontrol.ProgramType
  get() {
    // Both getters are named deglued, and the receiver's static type decides which one runs. A
    // value typed with the other ProgramType therefore converts in the opposite direction.
    return when (this) {
      ProgramType.UNDEFINED -> com.galvemex.remotecontrol.ProgramType.UNDEFINED
      ProgramType.AUTO -> com.galvemex.remotecontrol.ProgramType.AUTO
      ProgramType.MUTE -> com.galvemex.remotecontrol.ProgramType.MUTE
      ProgramType.SPEECH_IN_QUIET -> com.galvemex.remotecontrol.ProgramType.SPEECH_IN_QUIET
      // These two branches come in the opposite order from the table above. Order inside a when
      // over distinct constants does not change the result.
      ProgramType.SPEECH_TV_ICOM_MIC -> com.galvemex.remotecontrol.ProgramType.SPEECH_TV_I_COM_MIC
      ProgramType.SPEECH_TV_ICOM_FM_MIC -> com.galvemex.remotecontrol.ProgramType.SPEECH_TV_I_COM_FM_MIC
      ProgramType.SPEECH_IN_NOISE -> com.galvemex.remotecontrol.ProgramType.SPEECH_IN_NOISE
      ProgramType.SPEECH_IN_VERY_LOUD_NOISE -> com.galvemex.remotecontrol.ProgramType.SPEECH_IN_VERY_LOUD_NOISE
      ProgramType.MUSIC -> com.galvemex.remotecontrol.ProgramType.MUSIC
      ProgramType.MUSIC_ICOM_MIC -> com.galvemex.remotecontrol.ProgramType.MUSIC_I_COM_MIC
      ProgramType.MUSIC_FM_MIC -> com.galvemex.remotecontrol.ProgramType.MUSIC_FM_MIC
      ProgramType.PHONE -> com.galvemex.remotecontrol.ProgramType.PHONE
      ProgramType.PHONE_T_COIL_MIC -> com.galvemex.remotecontrol.ProgramType.PHONE_T_COIL_MIC
      ProgramType.PHONE_CLICK_N_TALK_MIC -> com.galvemex.remotecontrol.ProgramType.PHONE_CLICK_N_TALK_MIC
      ProgramType.SCHOOL_FM_MIC -> com.galvemex.remotecontrol.ProgramType.SCHOOL_FM_MIC
      ProgramType.CALM_SITUATION_FM -> com.galvemex.remotecontrol.ProgramType.CALM_SITUATION_FM
      ProgramType.PHONE_FM_MIC -> com.galvemex.remotecontrol.ProgramType.PHONE_FM_MIC
      ProgramType.TV_FM_MIC -> com.galvemex.remotecontrol.ProgramType.TV_FM_MIC
      ProgramType.COMFORT_IN_NOISE -> com.galvemex.remotecontrol.ProgramType.COMFORT_IN_NOISE
      ProgramType.MANUAL_DIRECTION -> com.galvemex.remotecontrol.ProgramType.MANUAL_DIRECTION
      ProgramType.REVERBERANT_ROOM_QUIET -> com.galvemex.remotecontrol.ProgramType.REVERBERANT_ROOM_QUIET
      ProgramType.CUSTOM -> com.galvemex.remotecontrol.ProgramType.CUSTOM
      ProgramType.TV_T_COIL_MIC -> com.galvemex.remotecontrol.ProgramType.TV_T_COIL_MIC
      ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC -> com.galvemex.remotecontrol.ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC
      ProgramType.MEASUREMENT -> com.galvemex.remotecontrol.ProgramType.MEASUREMENT
      ProgramType.NO_PROGRAM -> com.galvemex.remotecontrol.ProgramType.NO_PROGRAM
      ProgramType.COMFORT_IN_VERY_LOUD_NOISE -> com.galvemex.remotecontrol.ProgramType.COMFORT_IN_VERY_LOUD_NOISE
      // PHONE_ICOM goes back to PHONE_I_COM, restoring the underscore that the forward table
      // removes.
      ProgramType.PHONE_ICOM -> com.galvemex.remotecontrol.ProgramType.PHONE_I_COM
      ProgramType.AUTO_STEREO_ZOOM -> com.galvemex.remotecontrol.ProgramType.AUTO_STEREO_ZOOM
      ProgramType.BINAURAL_WIND_NOISE_CANCELLER -> com.galvemex.remotecontrol.ProgramType.BINAURAL_WIND_NOISE_CANCELLER
      ProgramType.SCENARIO_TEST -> com.galvemex.remotecontrol.ProgramType.SCENARIO_TEST
      ProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR -> com.galvemex.remotecontrol.ProgramType.SPEECH_IN_NOISE_WITH_OMNI_NOISE_FLOOR
      ProgramType.MUTE_PROGRAM -> com.galvemex.remotecontrol.ProgramType.MUTE_PROGRAM
      ProgramType.QUIET -> com.galvemex.remotecontrol.ProgramType.QUIET
      ProgramType.REVERBERANT_SPEECH -> com.galvemex.remotecontrol.ProgramType.REVERBERANT_SPEECH
      ProgramType.IN_CAR -> com.galvemex.remotecontrol.ProgramType.IN_CAR
      ProgramType.CAR -> com.galvemex.remotecontrol.ProgramType.CAR
      // CONV_1_ON_1 returns to the single-token CONV1ON1, the last of the five renamed pairs.
      ProgramType.CONV_1_ON_1 -> com.galvemex.remotecontrol.ProgramType.CONV1ON1
      ProgramType.CONV_IN_SMALL_GROUP -> com.galvemex.remotecontrol.ProgramType.CONV_IN_SMALL_GROUP
      ProgramType.CONV_IN_LARGE_GROUP -> com.galvemex.remotecontrol.ProgramType.CONV_IN_LARGE_GROUP
      ProgramType.CONV_IN_NOISE -> com.galvemex.remotecontrol.ProgramType.CONV_IN_NOISE
      ProgramType.CROS_MUTE -> com.galvemex.remotecontrol.ProgramType.CROS_MUTE
      ProgramType.CROS_OMNI -> com.galvemex.remotecontrol.ProgramType.CROS_OMNI
      ProgramType.CROS_BF -> com.galvemex.remotecontrol.ProgramType.CROS_BF
      ProgramType.CROS_BIN_BF -> com.galvemex.remotecontrol.ProgramType.CROS_BIN_BF
      ProgramType.NOISE_NO_SPEECH -> com.galvemex.remotecontrol.ProgramType.NOISE_NO_SPEECH
      ProgramType.OFF_EAR -> com.galvemex.remotecontrol.ProgramType.OFF_EAR
      ProgramType.PHONE_HFP_MONAURAL -> com.galvemex.remotecontrol.ProgramType.PHONE_HFP_MONAURAL
      ProgramType.SPEECH_MEDIA_STREAM -> com.galvemex.remotecontrol.ProgramType.SPEECH_MEDIA_STREAM
      ProgramType.MUSIC_MEDIA_STREAM -> com.galvemex.remotecontrol.ProgramType.MUSIC_MEDIA_STREAM
      ProgramType.MEDIA_SENSE_OS -> com.galvemex.remotecontrol.ProgramType.MEDIA_SENSE_OS
      ProgramType.SPEECH_IN_MEDIA_SENSE_OS -> com.galvemex.remotecontrol.ProgramType.SPEECH_IN_MEDIA_SENSE_OS
      ProgramType.MUSIC_IN_MEDIA_SENSE_OS -> com.galvemex.remotecontrol.ProgramType.MUSIC_IN_MEDIA_SENSE_OS
      ProgramType.PHONE_HFP_BINAURAL -> com.galvemex.remotecontrol.ProgramType.PHONE_HFP_BINAURAL
      ProgramType.ROGER_DM -> com.galvemex.remotecontrol.ProgramType.ROGER_DM
      ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE -> com.galvemex.remotecontrol.ProgramType.PHONE_T_COIL_MIC_AMBIENT_BALANCE
      ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE -> com.galvemex.remotecontrol.ProgramType.PUBLIC_BUILDINGS_T_COIL_MIC_AMBIENT_BALANCE
      ProgramType.AIR_STREAM_MIC -> com.galvemex.remotecontrol.ProgramType.AIR_STREAM_MIC
      ProgramType.SPEECH_FROM_MASK -> com.galvemex.remotecontrol.ProgramType.SPEECH_FROM_MASK
      ProgramType.ACOUSTIC_TELEVISION -> com.galvemex.remotecontrol.ProgramType.ACOUSTIC_TELEVISION
      ProgramType.TRANSPORTATION -> com.galvemex.remotecontrol.ProgramType.TRANSPORTATION
      ProgramType.MUSIC_V2 -> com.galvemex.remotecontrol.ProgramType.MUSIC_V2
      ProgramType.LOUD_RESTAURANT -> com.galvemex.remotecontrol.ProgramType.LOUD_RESTAURANT
      ProgramType.QUIET_RESTAURANT -> com.galvemex.remotecontrol.ProgramType.QUIET_RESTAURANT
      ProgramType.OUTDOORS -> com.galvemex.remotecontrol.ProgramType.OUTDOORS
      ProgramType.SELF_TEST -> com.galvemex.remotecontrol.ProgramType.SELF_TEST
      ProgramType.LEAKAGE_TEST_A_V_OPENED -> com.galvemex.remotecontrol.ProgramType.LEAKAGE_TEST_A_V_OPENED
      ProgramType.LEAKAGE_TEST_A_V_CLOSED -> com.galvemex.remotecontrol.ProgramType.LEAKAGE_TEST_A_V_CLOSED
      ProgramType.DNN_NOISE_REDUCTION -> com.galvemex.remotecontrol.ProgramType.DNN_NOISE_REDUCTION
      ProgramType.SPEECH_PRO -> com.galvemex.remotecontrol.ProgramType.SPEECH_PRO
      ProgramType.CONV_IN_LOUD_NOISE -> com.galvemex.remotecontrol.ProgramType.CONV_IN_LOUD_NOISE
      ProgramType.CONV_IN_LOUD_NOISE_V2 -> com.galvemex.remotecontrol.ProgramType.CONV_IN_LOUD_NOISE_V2
      ProgramType.DYNAMIC_CAR -> com.galvemex.remotecontrol.ProgramType.DYNAMIC_CAR
      ProgramType.DYNAMIC_CAR_V2 -> com.galvemex.remotecontrol.ProgramType.DYNAMIC_CAR_V2
      // This last pair, like the rest, mirrors the forward table. Comparing the two lists line by
      // line is how to confirm the round trip still holds after an edit.
      ProgramType.IN_CAR_BF -> com.galvemex.remotecontrol.ProgramType.IN_CAR_BF
    }
  }

/**
 * HI Device info
 */
public val DeviceInfo.deglued: HearingDeviceInfo
  get() = HearingDeviceInfo(this)
