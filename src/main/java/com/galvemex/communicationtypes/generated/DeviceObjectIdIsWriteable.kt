/*
 * Answers, for each DeviceObjectId, whether the device object accepts writes, and combines that
 * answer with the enum's isReadable property into isReadWriteable. isWriteable is a single when
 * expression that returns a literal for each constant, and isReadWriteable is its only caller
 * here. Entries are grouped by area: test, battery, implant, mute and volume, scenarios, logging,
 * heart rate, classifiers, wireless and pairing, and signal-processing tuning. Action ids mostly
 * sit near the state or table whose name they share. Several groups mix read-only states with
 * writeable actions or tables, so each id's value has to be read from its own line.
 */
package com.galvemex.communicationtypes.generated

/** Tells whether the device object accepts write access. */
@Suppress("LongMethod", "CyclomaticComplexMethod")
public fun DeviceObjectId.isWriteable(): Boolean =
        when (this) {
            // The `when` has no `else` branch, so the compiler requires every DeviceObjectId
            // constant to be listed here. Adding a constant to the enum without an entry breaks
            // the build instead of silently defaulting to read-only or writable. The result for
            // each id is fixed and needs no device state, so callers can check it before sending
            // anything.
            DeviceObjectId.TEST_MAX_READ -> false
            // The array form is read-only like TEST_MAX_READ, while TEST_MAX_READ_WRITE_ARRAY
            // below returns true. The two array ids differ only in the WRITE part of the name.
            DeviceObjectId.TEST_MAX_READ_ARRAY -> false
            // Plain, array, struct, quantized and dynamic variants of the test objects are all
            // writeable. Changing one of them alters which encoding paths a write test can
            // exercise.
            DeviceObjectId.TEST_NUMERIC -> true
            DeviceObjectId.TEST_NUMERIC_ARRAY -> true
            DeviceObjectId.TEST_STRUCT1 -> true
            DeviceObjectId.TEST_STRUCT1_ARRAY -> true
            DeviceObjectId.TEST_STRUCT2 -> true
            DeviceObjectId.TEST_STRUCT2_ARRAY -> true
            DeviceObjectId.TEST_NUMERIC_QUANTIZED -> true
            DeviceObjectId.TEST_NUMERIC_ARRAY_QUANTIZED -> true
            DeviceObjectId.TEST_DYNAMIC_ARRAY -> true
            DeviceObjectId.TEST_MAX_READ_WRITE_ARRAY -> true
            // TEST_MAX_READ_WRITE differs from TEST_MAX_READ only by its suffix, yet one is true
            // and the other false. Do not merge or reorder the two on the assumption that they
            // share an attribute.
            DeviceObjectId.TEST_MAX_READ_WRITE -> true
            // Closes the test group. Every test id except the two TEST_MAX_READ entries returns
            // true.
            DeviceObjectId.TEST_CRASH -> true
            // Within the battery group only the state-of-health pair and the reset action return
            // true. Charge, charging, gauge, voltage and remaining-time values stay read-only.
            DeviceObjectId.BATTERY_STATE -> false
            DeviceObjectId.BATTERY_STATE_V2 -> false
            DeviceObjectId.BATTERY_STATE_ESTIMATE -> false
            DeviceObjectId.BATTERY_STATE_OF_CHARGE -> false
            // Both BATTERY_STATE_OF_HEALTH and its V2 are writeable, while BATTERY_STATE and
            // BATTERY_STATE_V2 just above are not. A version suffix does not carry the same
            // attribute as its base name.
            DeviceObjectId.BATTERY_STATE_OF_HEALTH -> true
            DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2 -> true
            DeviceObjectId.BATTERY_CHARGING_STATE -> false
            DeviceObjectId.BATTERY_STATE_OF_CHARGE_AT_CHARGING_START -> false
            DeviceObjectId.BATTERY_ID -> false
            DeviceObjectId.BATTERY_GAUGE -> false
            // The reset action returns true although BATTERY_REMAINING_USAGE_TIME two entries
            // below is false, so by this table the statistic is never written directly.
            DeviceObjectId.RESET_BATTERY_REMAINING_USAGE_TIME_STATISTICS_ACTION -> true
            DeviceObjectId.RECHARGEABLE_BATTERY_VOLTAGE -> false
            DeviceObjectId.BATTERY_REMAINING_USAGE_TIME -> false
            // MINSKY_STATE and the three RECEIVER_ entries after it are read-only.
            DeviceObjectId.MINSKY_STATE -> false
            DeviceObjectId.RECEIVER_ID_DATA -> false
            DeviceObjectId.RECEIVER_ACTIVE_VENT -> false
            DeviceObjectId.RECEIVER_SENSOR_IDENTIFICATION -> false
            // Ids ending in _ACTION return true throughout this table, including ones that start,
            // stop, reset or reboot something. A new _ACTION entry set to false would be the only
            // exception in the list.
            DeviceObjectId.ACCELEROMETER_SELF_TEST_ACTION -> true
            // The self-test action is writeable but its result is not. The result is therefore
            // only read back, and isReadWriteable is false for it.
            DeviceObjectId.ACCELEROMETER_SELF_TEST_RESULT -> false
            // The implant lock, id and measurement values from here to NRI_MEASUREMENT_DATA are
            // all read-only, and the four implant actions that follow are the writeable entries of
            // this group.
            DeviceObjectId.IMPLANT_LOCK_STATE -> false
            DeviceObjectId.IMPLANT_LOCK_INFO -> false
            DeviceObjectId.ICS_ID -> false
            DeviceObjectId.IMPLANT_MEASUREMENT_INFO -> false
            DeviceObjectId.IMPLANT_IMPEDANCE_MEASUREMENT_DATA -> false
            DeviceObjectId.IMPLANT_TANK_VOLTAGE -> false
            DeviceObjectId.NRI_MEASUREMENT_DATA -> false
            DeviceObjectId.START_IMPLANT_CONDITIONING_ACTION -> true
            DeviceObjectId.START_IMPLANT_IMPEDANCE_MEASUREMENT_ACTION -> true
            DeviceObjectId.STOP_IMPLANT_MEASUREMENT_ACTION -> true
            DeviceObjectId.START_NRI_ACTION -> true
            // The mute and volume state values are read-only. They change only through the
            // matching *_ACTION ids further down, each of which returns true.
            DeviceObjectId.ELECTRIC_MUTE -> false
            DeviceObjectId.ACOUSTIC_MUTE -> false
            DeviceObjectId.MUTE_CI -> false
            DeviceObjectId.ELECTRIC_VOLUME -> false
            // Every id ending in _RANGE in this table is read-only, for example
            // ELECTRIC_VOLUME_RANGE, PROGRESSIVE_LEVEL_RANGE, VOLUME_RANGE, CROS_BALANCE_RANGE and
            // X_DOM_EQ_RANGE.
            DeviceObjectId.ELECTRIC_VOLUME_RANGE -> false
            DeviceObjectId.ELECTRIC_MUTE_ACTION -> true
            // AcousticMuteActionDeviceObject reports this writeable id, while ACOUSTIC_MUTE,
            // reported by AcousticMuteDeviceObject, returns false, so isReadWriteable is always
            // false for the latter.
            DeviceObjectId.ACOUSTIC_MUTE_ACTION -> true
            DeviceObjectId.MUTE_CI_ACTION -> true
            // Both _SPD log blobs, this one and DEVICE_LOG_BLOB_SPD, are read-only, like the
            // EXCEPTION_LOG entries further down.
            DeviceObjectId.EXCEPTION_LOG_BLOB_SPD -> false
            // Entering and leaving implant measurement are both actions and return true, while
            // IMPLANT_MEASUREMENT_INFO above stays read-only.
            DeviceObjectId.ENTER_IMPLANT_MEASUREMENT_ACTION -> true
            DeviceObjectId.EXIT_IMPLANT_MEASUREMENT_ACTION -> true
            DeviceObjectId.SET_ELECTRIC_VOLUME_ACTION -> true
            // Every id ending in _STATUS in this table returns false, including
            // T_MIC_SIGNAL_STATUS, EVENT_LOG_STATUS, BINAURAL_CONNECTION_STATUS,
            // HEART_RATE_MEASUREMENTS_STATUS and TRANSFER_FUNCTION_MEASUREMENT_STATUS.
            DeviceObjectId.T_MIC_SIGNAL_STATUS -> false
            // PROGRESSIVE_LEVEL is writeable directly, unlike its RANGE, and it also has two
            // separate actions. So this state can be changed both by a direct write and through
            // those actions.
            DeviceObjectId.PROGRESSIVE_LEVEL -> true
            DeviceObjectId.PROGRESSIVE_LEVEL_RANGE -> false
            DeviceObjectId.DEVICE_LOG_BLOB_SPD -> false
            DeviceObjectId.APPLY_PROGRESSIVE_LEVEL_ACTION -> true
            DeviceObjectId.SET_PROGRESSIVE_LEVEL_ACTION -> true
            // The attached power source, battery measurement data and attached head piece are
            // read-only, and the LED pattern and stimulation actions after them are writeable.
            DeviceObjectId.ATTACHED_POWER_SOURCE -> false
            DeviceObjectId.BATTERY_MEASUREMENT_DATA -> false
            DeviceObjectId.ATTACHED_HEAD_PIECE -> false
            DeviceObjectId.PLAY_IDENTIFICATION_LED_PATTERN_ACTION -> true
            DeviceObjectId.STIMULATION_CONTROL_ACTION -> true
            // A CONFIG or CONFIGURATION name does not decide the result. This id and
            // END_USER_ADJUSTMENT_CONFIG_TABLE return false, while DOUBLE_TAP_CONFIGURATION and
            // BINAURAL_CONFIG return true.
            DeviceObjectId.IMPLANT_CONFIGURATION -> false
            DeviceObjectId.HELIOS_PIF_ADDRESS -> false
            DeviceObjectId.START_BATTERY_ESTIMATION_MEASUREMENT_ACTION -> true
            DeviceObjectId.SET_CI_FITTING_SESSION_TYPE_ACTION -> true
            // VOLUME_OFFSET, VOLUME_REFERENCE and VOLUME_FULL_RANGE are read-only, while
            // VOLUME_OFFSET_TABLE and SET_VOLUME_OFFSET_ACTION are writeable. Table objects and
            // their scalar state can carry different attributes.
            DeviceObjectId.VOLUME_OFFSET -> false
            DeviceObjectId.VOLUME_REFERENCE -> false
            DeviceObjectId.VOLUME_FULL_RANGE -> false
            // PHONE_EAR_SIDE_CONFIG is writeable, while PHONE_EAR_SIDE in the pairing block below
            // returns false.
            DeviceObjectId.PHONE_EAR_SIDE_CONFIG -> true
            DeviceObjectId.SET_VOLUME_OFFSET_ACTION -> true
            DeviceObjectId.VOLUME_OFFSET_TABLE -> true
            // BASS_TREBLE itself is read-only, but BASS_TREBLE_TABLE and BASS_TREBLE_OFFSET_TABLE
            // return true along with their SET_ actions.
            DeviceObjectId.BASS_TREBLE -> false
            // The table form is writeable, while AMBIENT_BALANCE and AMBIENT_BALANCE_RANGE in the
            // volume block are not.
            DeviceObjectId.AMBIENT_BALANCE_TABLE -> true
            DeviceObjectId.RESET_USER_PARAMETERS_ACTION -> true
            // ACTIVE_SITUATION is read-only, as are ACTIVE_SCENARIO_CONTEXT and the live
            // classifier states further down.
            DeviceObjectId.ACTIVE_SITUATION -> false
            // Each SET_ action from here to BASS_TREBLE_OFFSET_TABLE is followed by the table it
            // names, and both entries return true, so isWriteable allows the table either directly
            // or through the action.
            DeviceObjectId.SET_BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_ACTION -> true
            DeviceObjectId.BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_TABLE -> true
            DeviceObjectId.SET_BINAURAL_BEAMFORMER_ENABLE_ACTION -> true
            DeviceObjectId.BINAURAL_BEAMFORMER_ENABLE_TABLE -> true
            DeviceObjectId.SET_BASS_TREBLE_ACTION -> true
            DeviceObjectId.BASS_TREBLE_TABLE -> true
            DeviceObjectId.SET_BASS_TREBLE_OFFSET_ACTION -> true
            DeviceObjectId.BASS_TREBLE_OFFSET_TABLE -> true
            // Access, lock, transaction and cycle-id states are read-only. The matching
            // SERVER_LOCK, CONFIG_TRANSACTION and ATOMIC_ACCESS actions below are the writeable
            // counterparts.
            DeviceObjectId.PERSISTENT_ACCESS_ID_STATE -> false
            DeviceObjectId.VOLATILE_ACCESS_ID_STATE -> false
            DeviceObjectId.SERVER_LOCK_STATE -> false
            DeviceObjectId.CONFIG_TRANSACTION_STATE -> false
            DeviceObjectId.ATOMIC_ACCESS_STATE -> false
            // BOOT_CYCLE_ID through CONFIGURATION_TYPE are read-only, and unlike the access and
            // lock states above, none of them has an action with a matching name in this table.
            DeviceObjectId.BOOT_CYCLE_ID -> false
            DeviceObjectId.FITTING_DELTA_CYCLE_ID -> false
            DeviceObjectId.FITTING_ID -> false
            DeviceObjectId.CONFIGURATION_TYPE -> false
            // Both VOLUME_STEP_TABLE_V2 here and VOLUME_STEP_TABLE near the end return true,
            // unlike the read-only VOLUME value.
            DeviceObjectId.VOLUME_STEP_TABLE_V2 -> true
            DeviceObjectId.ACTIVITY_TUNING_SECRET -> false
            DeviceObjectId.RENDEZVOUS_ID -> false
            // CONNECTION is one of the few non-action, non-table objects in this block that is
            // writeable.
            DeviceObjectId.CONNECTION -> true
            DeviceObjectId.RESET_CONNECTION_RELATED_DATA_ACTION -> true
            // Because the when lists every constant and has no NOTIFICATION_REGISTRATION_TABLE
            // entry, the enum has no separate table id for it, and this action is the only
            // registration entry.
            DeviceObjectId.SET_NOTIFICATION_REGISTRATION_TABLE_ACTION -> true
            DeviceObjectId.SERVER_LOCK_ACTION -> true
            DeviceObjectId.CONFIG_TRANSACTION_ACTION -> true
            DeviceObjectId.ATOMIC_ACCESS_ACTION -> true
            DeviceObjectId.REBOOT_ACTION -> true
            // The HD_ scenario and situation tables are read-only, as are the first versions of
            // the toggle sequence and home scenario context.
            DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE -> false
            DeviceObjectId.HD_SCENARIO_TABLE -> false
            DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> false
            DeviceObjectId.HD_SITUATION_TABLE -> false
            DeviceObjectId.ACTIVE_SCENARIO_CONTEXT -> false
            DeviceObjectId.STATIC_TOGGLE_SEQUENCE -> false
            DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE -> false
            DeviceObjectId.HOME_SCENARIO_CONTEXT -> false
            // STATIC_TOGGLE_SEQUENCE_V2 and HOME_SCENARIO_CONTEXT_V2 return true while their
            // unversioned forms return false. Code that chooses between versions must check this
            // attribute per id and not infer it from the base name.
            DeviceObjectId.STATIC_TOGGLE_SEQUENCE_V2 -> true
            // Both versions of TOGGLE_ACTION and DIRECT_ACTIVATION_ACTION return true, so
            // switching between those versions never changes the result.
            DeviceObjectId.TOGGLE_ACTION -> true
            DeviceObjectId.TOGGLE_ACTION_V2 -> true
            DeviceObjectId.DIRECT_ACTIVATION_ACTION -> true
            DeviceObjectId.DIRECT_ACTIVATION_ACTION_V2 -> true
            DeviceObjectId.HOME_SCENARIO_CONTEXT_V2 -> true
            DeviceObjectId.HOME_ACTION -> true
            // STREAMING_TYPE_TABLE is read-only, as are LIVE_STREAMING_USAGE and both versions of
            // INTERVAL_LOGGING_STREAMING_USAGE_TABLE.
            DeviceObjectId.STREAMING_TYPE_TABLE -> false
            // DATA_LOGGING_ ids are read-only here, but most USAGE_LOGGING_ ids are writeable.
            // USAGE_LOGGING_STATE and USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE are the
            // exceptions and stay false.
            DeviceObjectId.DATA_LOGGING_ENABLE -> false
            DeviceObjectId.DATA_LOGGING_ACCLIMATIZATION -> false
            // This action is writeable, while USAGE_LOGGING_STATE itself, listed with the rolling
            // logs, returns false.
            DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION -> true
            DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME -> true
            DeviceObjectId.USAGE_LOGGING_BASELINE -> true
            DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION -> true
            DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2 -> true
            DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE -> true
            DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE -> true
            DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE -> true
            // Writeable like the USAGE_LOGGING_ACCLIMATIZATION pair just above, while
            // DATA_LOGGING_ACCLIMATIZATION at the top of the block is read-only.
            DeviceObjectId.AUTO_ACCLIMATIZATION_SETUP -> true
            DeviceObjectId.DATA_LOGGING_DEVICE -> false
            // Writeable, while DATA_LOGGING_PROGRESSIVE_LEVEL a few entries below is not.
            DeviceObjectId.USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE -> true
            DeviceObjectId.DATA_LOGGING_USER -> false
            // Follows the same split as the progressive level pair: the USAGE_LOGGING_ unlock
            // table is writeable and DATA_LOGGING_UNLOCK_USAGE_TABLE is not.
            DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE -> true
            DeviceObjectId.USAGE_LOGGING_TRIAL_BOOT_COUNT -> true
            DeviceObjectId.RESET_ACTIVITY_LOGGING_DATA_ACTION -> true
            // The three DATA_LOGGING_SLOT_ tables are read-only, while the USAGE_LOGGING_
            // adjustments, correction and usage time tables above return true.
            DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE -> false
            DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE -> false
            DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE -> false
            DeviceObjectId.DATA_LOGGING_PROGRESSIVE_LEVEL -> false
            DeviceObjectId.DATA_LOGGING_T_MIC_USAGE_TABLE -> false
            DeviceObjectId.DATA_LOGGING_UNLOCK_USAGE_TABLE -> false
            // The exception, event, charging-period and usage-period logs are all read-only. Only
            // the RESET_ROLLING_LOGS and SET_ROLLING_LOG_STATE_ACTION entries below are writeable.
            DeviceObjectId.EXCEPTION_LOG -> false
            DeviceObjectId.EXCEPTION_LOG_BLOB -> false
            DeviceObjectId.EXCEPTION_LOG_STATUS -> false
            DeviceObjectId.EXCEPTION_LOG_BLOB_STATUS -> false
            DeviceObjectId.EVENT_LOG_STATUS -> false
            DeviceObjectId.EVENT_LOG_TABLE -> false
            DeviceObjectId.USAGE_LOGGING_STATE -> false
            DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE -> false
            DeviceObjectId.CHARGING_PERIODS -> false
            DeviceObjectId.CHARGING_PERIODS_TIME_TABLE -> false
            DeviceObjectId.CHARGING_PERIODS_NTC_TEMPERATURE_HISTOGRAM_TABLE -> false
            DeviceObjectId.USAGE_PERIODS -> false
            DeviceObjectId.USAGE_PERIODS_TIME_TABLE -> false
            DeviceObjectId.USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE -> false
            DeviceObjectId.USAGE_PERIODS_TAP_GESTURE_ACTION_TABLE -> false
            // RESET_ROLLING_LOGS has no _ACTION suffix, yet it returns true like the action
            // entries around it.
            DeviceObjectId.RESET_ROLLING_LOGS -> true
            DeviceObjectId.SET_ROLLING_LOG_STATE_ACTION -> true
            // UNIX_TIME_OF_BOOT is writeable, while USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE above is
            // not.
            DeviceObjectId.UNIX_TIME_OF_BOOT -> true
            // The live DOUBLE_TAP_LATENCY and ACTIVE_VENT_SWITCHES values are read-only, but their
            // LOGGED_ counterparts are writeable.
            DeviceObjectId.DOUBLE_TAP_LATENCY -> false
            DeviceObjectId.LOGGED_DOUBLE_TAP_LATENCY -> true
            DeviceObjectId.ACTIVE_VENT_SWITCHES -> false
            DeviceObjectId.LOGGED_ACTIVE_VENT_SWITCHES -> true
            // Of the interval-logging objects, only INTERVAL_LOGGING_INTERVAL_DURATION accepts
            // writes. All interval tables and LIVE_ values return false.
            DeviceObjectId.INTERVAL_LOGGING -> false
            DeviceObjectId.INTERVAL_LOGGING_INTERVAL_DURATION -> true
            DeviceObjectId.INTERVAL_LOGGING_ACTIVITY_TIME_TABLE -> false
            DeviceObjectId.INTERVAL_LOGGING_AMBIENT_CLASSIFICATION_TABLE -> false
            DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE -> false
            DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2 -> false
            DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE -> false
            DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE -> false
            DeviceObjectId.INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE -> false
            DeviceObjectId.INTERVAL_LOGGING_WALKING_DISTANCE_TABLE -> false
            DeviceObjectId.INTERVAL_LOGGING_ENERGY_EXPENDITURE_TABLE -> false
            DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_NFE_TABLE -> false
            DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_SNR_TABLE -> false
            DeviceObjectId.LIVE_STREAMING_USAGE -> false
            DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION -> false
            DeviceObjectId.LIVE_ACTIVITY_TIME -> false
            DeviceObjectId.LIVE_STEP_COUNT -> false
            DeviceObjectId.LIVE_DOUBLE_TAP_STATS -> false
            DeviceObjectId.LIVE_WALKING_DISTANCE -> false
            DeviceObjectId.LIVE_RUNNING_DISTANCE -> false
            // Starting the heart rate stream is writeable, and the stream data that follows is
            // read-only.
            DeviceObjectId.HEART_RATE_STREAM_START_ACTION -> true
            DeviceObjectId.HEART_RATE_STREAM_DATA -> false
            // The exercise minutes start action is likewise writeable, while LIVE_EXERCISE_MINUTES
            // right after it is read-only.
            DeviceObjectId.MANUAL_EXERCISE_MINUTES_START_ACTION -> true
            DeviceObjectId.LIVE_EXERCISE_MINUTES -> false
            DeviceObjectId.LIVE_ENERGY_EXPENDITURE -> false
            // Both versions are read-only here, so unlike several other versioned pairs this _V2
            // keeps the value of its base id.
            DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2 -> false
            // These USAGE_PERIODS_ tables are read-only, like every other USAGE_PERIODS entry in
            // the table.
            DeviceObjectId.USAGE_PERIODS_EXERCISE_MINUTES_TABLE -> false
            DeviceObjectId.USAGE_PERIODS_ENERGY_EXPENDITURE_TABLE -> false
            DeviceObjectId.USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE -> false
            DeviceObjectId.PROGRAM_TRANSITION_LOG_STATUS -> false
            DeviceObjectId.PROGRAM_TRANSITION_LOG_TABLE -> false
            DeviceObjectId.PROGRAM_TRANSITION_LOG_MEAN_CURRENT_TABLE -> false
            // Heart-rate thresholds, duration/interval and BASAL_METABOLIC_RATE are writeable. The
            // measurement status and tables next to them are read-only.
            DeviceObjectId.HEART_RATE_THRESHOLDS -> true
            DeviceObjectId.HEART_RATE_MEASUREMENT_DURATION_AND_INTERVAL -> true
            DeviceObjectId.HEART_RATE_MEASUREMENTS_STATUS -> false
            DeviceObjectId.HEART_RATE_MEASUREMENTS_TABLE -> false
            DeviceObjectId.HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE -> false
            // The demo mode and sensor self-test actions are writeable, while both
            // RECEIVER_SENSOR_SELF_TEST_RESULT_ entries are read-only, the same split as the
            // accelerometer self-test pair.
            DeviceObjectId.SET_HEART_RATE_DSP_DEMO_MODE_ACTION -> true
            DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_ACTION -> true
            DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_ACC_PPG -> false
            DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_PPG_RAW -> false
            DeviceObjectId.BASAL_METABOLIC_RATE -> true
            // Classifier, canceller and beamformer activity values are read-only. The working
            // point is changed only through the SET_/RELEASE_AUTOMAT_WORKING_POINT_ACTION pair.
            DeviceObjectId.MAIN_CLASSIFIER_LEVEL_DEPENDENT_PROPORTION_STATE -> false
            DeviceObjectId.NOISE_CANCELLER_ACTIVITY -> false
            DeviceObjectId.WIND_NOISE_CANCELLER_ACTIVITY -> false
            DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_ACTIVITY -> false
            DeviceObjectId.BEAM_FORMER_ACTIVITY -> false
            DeviceObjectId.REVERBERATION_CANCELLER_ACTIVITY -> false
            DeviceObjectId.SHOCK_CONTROL_ACTIVITY -> false
            DeviceObjectId.SET_AUTOMAT_WORKING_POINT_ACTION -> true
            DeviceObjectId.RELEASE_AUTOMAT_WORKING_POINT_ACTION -> true
            // AUTOMATES and AUTOMAT_PROPORTION_STATES are read-only, so an
            // AutomatProportionStatesDeviceObject, which reports the latter id, always gets false
            // from isReadWriteable.
            DeviceObjectId.AUTOMATES -> false
            DeviceObjectId.AUTOMAT_PROPORTION_STATES -> false
            DeviceObjectId.BINAURAL_CONNECTION_STATUS -> false
            // BINAURAL_ROLE is read-only, though BINAURAL_CONFIG further down is writeable.
            DeviceObjectId.BINAURAL_ROLE -> false
            // Read-only, while USER_PROGRAM_INSTANCE_NUMBER_TABLE further down returns true.
            DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE -> false
            DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE -> false
            // Volume, balance, mute, zoom and attenuation states are read-only. Each has a
            // SET_..._ACTION, and often a _V2 of it, below that returns true.
            DeviceObjectId.VOLUME -> false
            DeviceObjectId.VOLUME_RANGE -> false
            DeviceObjectId.VOLUME_BEHAVIOR -> false
            DeviceObjectId.T_NOISER_VOLUME -> false
            DeviceObjectId.T_NOISER_VOLUME_RANGE -> false
            DeviceObjectId.CROS_BALANCE -> false
            DeviceObjectId.CROS_BALANCE_RANGE -> false
            DeviceObjectId.AMBIENT_BALANCE -> false
            DeviceObjectId.AMBIENT_BALANCE_RANGE -> false
            DeviceObjectId.CROS_MUTE -> false
            DeviceObjectId.ZOOM_CONTROL -> false
            DeviceObjectId.MIC_ATTENUATION -> false
            // Unlike the states above it, DOUBLE_TAP_DEMO_MODE returns true and has no SET_ action
            // in this table, so it is changed only by a direct write.
            DeviceObjectId.DOUBLE_TAP_DEMO_MODE -> true
            DeviceObjectId.PLAY_BEEP_ACTION -> true
            // Service state tables and BT_CLASSIC_DEVICE_TABLE are read-only.
            // DISABLED_WIRELESS_PROTOCOLS is writeable in addition to its enable and disable
            // actions.
            DeviceObjectId.HFP_SERVICE_STATE_TABLE -> false
            DeviceObjectId.DM_SERVICE_STATE_TABLE -> false
            DeviceObjectId.DM30_SERVICE_STATE_TABLE -> false
            DeviceObjectId.A2DP_SERVICE_STATE_TABLE -> false
            DeviceObjectId.HFP_VOICE_ASSISTANT_SERVICE_STATE_TABLE -> false
            DeviceObjectId.DISABLE_WIRELESS_COMMUNICATION_ACTION -> true
            DeviceObjectId.DISABLED_WIRELESS_PROTOCOLS -> true
            DeviceObjectId.BINAURAL_STATE_RECOVERY_ACTION -> true
            DeviceObjectId.BT_CLASSIC_DEVICE_TABLE -> false
            // Tap and double-tap configuration, BINAURAL_CONFIG and the classic on/off config
            // accept direct writes.
            DeviceObjectId.DOUBLE_TAP_CONFIGURATION -> true
            DeviceObjectId.CROS_DOUBLE_TAP_CONFIGURATION -> true
            DeviceObjectId.TAP_SENSITIVITY -> true
            DeviceObjectId.BINAURAL_CONFIG -> true
            DeviceObjectId.ENABLE_WIRELESS_PROTOCOLS_ACTION -> true
            DeviceObjectId.DISABLE_WIRELESS_PROTOCOLS_ACTION -> true
            DeviceObjectId.BT_CLASSIC_PERSISTENT_ON_OFF_CONFIG -> true
            DeviceObjectId.USER_PROGRAM_INSTANCE_NUMBER_TABLE -> true
            // Every SET_ action from here to SET_MIC_ATTENUATION_ACTION_V2 returns true in both
            // versions, so choosing the V2 form never changes this result.
            DeviceObjectId.SET_VOLUME_ACTION -> true
            DeviceObjectId.SET_VOLUME_ACTION_V2 -> true
            DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION -> true
            DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION_V2 -> true
            DeviceObjectId.SET_T_NOISER_VOLUME_ACTION -> true
            DeviceObjectId.SET_T_NOISER_VOLUME_ACTION_V2 -> true
            DeviceObjectId.SET_CROS_BALANCE_ACTION -> true
            DeviceObjectId.SET_CROS_BALANCE_ACTION_V2 -> true
            DeviceObjectId.SET_AMBIENT_BALANCE_ACTION -> true
            DeviceObjectId.SET_AMBIENT_BALANCE_ACTION_V2 -> true
            DeviceObjectId.SET_CROS_MUTE_ACTION -> true
            DeviceObjectId.SET_ZOOM_DIRECTION_ACTION -> true
            DeviceObjectId.SET_ZOOM_DIRECTION_ACTION_V2 -> true
            DeviceObjectId.SET_MIC_ATTENUATION_ACTION -> true
            DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2 -> true
            // Every statistics id here, including all of its _V2 to _V4 variants, is read-only.
            DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS -> false
            DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS_V2 -> false
            DeviceObjectId.BT_CLASSIC_RX_STATISTICS -> false
            DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V2 -> false
            // BtClassicRxStatisticsV3DeviceObject reports this id, and
            // BtClassicRxStatisticsV4DeviceObject reports V4 on the next line. Both return false,
            // so isReadWriteable is false for either.
            DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V3 -> false
            DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V4 -> false
            DeviceObjectId.BT_LOW_ENERGY_RX_STATISTICS -> false
            DeviceObjectId.BLE_RX_STATISTICS -> false
            DeviceObjectId.DM_RX_STATISTICS -> false
            DeviceObjectId.SBP_RX_STATISTICS -> false
            DeviceObjectId.SBP_CTRL_DATA_RX_STATISTICS -> false
            DeviceObjectId.SBP_STATISTICS -> false
            DeviceObjectId.BLE_MEASURED_BEACON_POWER -> false
            // Both the average and the remapped average proportion states are read-only, as is
            // CONVERSATIONAL_CLASSIFIER_PROPORTION_STATE later.
            DeviceObjectId.CONVERSATIONAL_CLASSIFIER_AVERAGE_PROPORTION_STATE -> false
            DeviceObjectId.CONVERSATIONAL_CLASSIFIER_REMAPPED_AVERAGE_PROPORTION_STATE -> false
            DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING -> false
            // AutomatClassToSituationMappingDeviceObject reports this id, which is read-only,
            // while GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING above also returns false.
            DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING -> false
            // Read-only, while both USAGE_LOGGING_GHOST_AUTOMAT versions near the end return true,
            // the same DATA_LOGGING_ versus USAGE_LOGGING_ split as in the logging block.
            DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE -> false
            // The accept, V2 and reject actions all return true, and no non-action dynamic service
            // id appears in this table.
            DeviceObjectId.DYNAMIC_SERVICE_ACCEPT_ACTION -> true
            DeviceObjectId.DYNAMIC_SERVICE_ACTION_V2 -> true
            DeviceObjectId.DYNAMIC_SERVICE_REJECT_ACTION -> true
            // DEVICE_NAMES, its V2 and DEVICE_NAME are writeable. The pairing, paired-device and
            // remote-id tables that follow are not.
            DeviceObjectId.DEVICE_NAMES -> true
            DeviceObjectId.DEVICE_NAMES_V2 -> true
            DeviceObjectId.DEVICE_NAME -> true
            // Read-only, while the HFP entries BT_CLASSIC_HFP_TX_SIDE_SWITCH_THRESHOLDS and
            // HFP_SUPPORT_WIDE_BAND_SPEECH further down are writeable.
            DeviceObjectId.BT_CLASSIC_HFP_ALLOWED -> false
            DeviceObjectId.SET_BT_CLASSIC_PAIRABLE_MODE_ACTION -> true
            DeviceObjectId.DELETE_WIRELESS_PAIRINGS_ACTION -> true
            DeviceObjectId.BT_CLASSIC_PAIRING_INFO_TABLE -> false
            DeviceObjectId.BT_CLASSIC_PAIRED_DEVICE_INFO_TABLE -> false
            DeviceObjectId.BLE_PAIRED_DEVICE_INFO_TABLE -> false
            DeviceObjectId.MY_REMOTE_DEVICE_ID -> false
            DeviceObjectId.PHONE_EAR_SIDE -> false
            // Both pairing deletions, this one and DELETE_WIRELESS_PAIRINGS_ACTION, are writeable,
            // though every pairing and paired device info table is read-only.
            DeviceObjectId.DELETE_BLE_PAIRINGS_FOR_CATEGORY_ACTION -> true
            DeviceObjectId.DM_DEVICE_TABLE -> false
            DeviceObjectId.DM30_DEVICE_TABLE -> false
            DeviceObjectId.DM_GROUPED_DEVICE_INFO_TABLE -> false
            DeviceObjectId.BT_CLASSIC_PAIRING_ACTIVATION_STATE_TABLE -> false
            DeviceObjectId.ROGER_LICENSES -> false
            DeviceObjectId.SET_BT_CLASSIC_PAIRING_ACTIVATION_STATE_ACTION -> true
            DeviceObjectId.SERVICE_PAIRING_WRITE_BEGIN_ACTION -> true
            DeviceObjectId.SERVICE_PAIRING_WRITE_END_ACTION -> true
            // Every *_STRENGTH_DELTA_TABLE and *_EFFECTIVITY_TABLE from here is writeable together
            // with its SET_ action. The table is therefore writable both directly and through the
            // action.
            DeviceObjectId.FITTING_DELTA_INDEX_TABLE -> true
            DeviceObjectId.INPUT_GAIN_DELTA20_TABLE -> true
            DeviceObjectId.INPUT_GAIN_DELTA20_TABLE_V2 -> true
            DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION -> true
            DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION_V2 -> true
            DeviceObjectId.NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> true
            DeviceObjectId.SET_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> true
            DeviceObjectId.SET_WIND_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_TABLE -> true
            DeviceObjectId.SET_NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.BEAM_FORMER_STRENGTH_DELTA_TABLE -> true
            DeviceObjectId.SET_BEAM_FORMER_STRENGTH_DELTA_ACTION -> true
            // BeamFormerBinauralStrengthDeltaTableDeviceObject reports this writeable id, and
            // BeamFormerBinauralActuatorEffectivityTableDeviceObject reports the effectivity table
            // two entries below, which also returns true.
            DeviceObjectId.BEAM_FORMER_BINAURAL_STRENGTH_DELTA_TABLE -> true
            DeviceObjectId.SET_BEAM_FORMER_BINAURAL_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_TABLE -> true
            DeviceObjectId.SET_BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_ACTION -> true
            DeviceObjectId.REVERBERATION_CANCELLER_STRENGTH_DELTA_TABLE -> true
            DeviceObjectId.SET_REVERBERATION_CANCELLER_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.SHOCK_CONTROL_STRENGTH_DELTA_TABLE -> true
            DeviceObjectId.SET_SHOCK_CONTROL_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_TABLE -> true
            DeviceObjectId.SET_SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> true
            DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.FAST_GAIN_WEIGHT_STRENGTH_DELTA_TABLE -> true
            DeviceObjectId.SET_FAST_GAIN_WEIGHT_STRENGTH_DELTA_ACTION -> true
            // The when lists every constant, so the enum has no table id matching these two
            // actuator effectivity actions, unlike the binaural beamformer effectivity action
            // above.
            DeviceObjectId.SET_BEAM_FORMER_ACTUATOR_EFFECTIVITY_ACTION -> true
            DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_ACTUATOR_EFFECTIVITY_ACTION -> true
            // Feature activities, classifier proportions, signal levels and their short-term
            // histories are read-only.
            DeviceObjectId.FEATURE_ACTIVITIES -> false
            DeviceObjectId.FEATURE_ACTIVITIES_SHORT_TERM_HISTORY -> false
            DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS -> false
            DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS_SHORT_TERM_HISTORY -> false
            // Both AmbientBroadbandSignalLevelsDeviceObject and its short-term history counterpart
            // report read-only ids, so isReadWriteable is false for both.
            DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS -> false
            DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS_SHORT_TERM_HISTORY -> false
            DeviceObjectId.SELF_TEST_INFO -> false
            DeviceObjectId.PHYSICAL_ACTIVITIES_SHORT_TERM_HISTORY -> false
            // Read-only, while UNIX_TIME_OF_BOOT above accepts writes.
            DeviceObjectId.TIME_SINCE_REBOOT -> false
            DeviceObjectId.HAS_SBP_CONFIG_CHANGED -> false
            // The gesture auth state is read-only, while TRIGGER_SSMP_GESTURE_AUTH_ACTION further
            // down returns true.
            DeviceObjectId.SSMP_GESTURE_AUTH_STATE -> false
            DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS -> false
            DeviceObjectId.BAS_SPATIAL_STATE -> false
            DeviceObjectId.CONVERSATIONAL_CLASSIFIER_PROPORTION_STATE -> false
            // X_DOM_EQ and its RANGE are read-only and change only through SET_X_DOM_EQ_ACTION. By
            // contrast, X_DOM_BASE_CHAR, X_DOM_MAX_CHAR and X_DOM_BASE_CHAR_OFFSET below are
            // writeable directly.
            DeviceObjectId.X_DOM_EQ_RANGE -> false
            DeviceObjectId.X_DOM_EQ -> false
            DeviceObjectId.SET_X_DOM_EQ_ACTION -> true
            // STEERING_OVERRIDE and its config table are read-only, and only
            // SET_STEERING_OVERRIDE_ACTION returns true.
            DeviceObjectId.STEERING_OVERRIDE -> false
            DeviceObjectId.STEERING_OVERRIDE_CONFIG_TABLE -> false
            DeviceObjectId.SET_STEERING_OVERRIDE_ACTION -> true
            // The comfort, clarity and directionality control values are read-only, but their
            // _STRENGTH_TABLE entries below return true.
            DeviceObjectId.COMFORT_CONTROL -> false
            DeviceObjectId.CLARITY_CONTROL -> false
            DeviceObjectId.DIRECTIONALITY_CONTROL -> false
            DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE -> false
            // BLE_ADVERTISING_CONTENT and the security-mechanism entries are writeable.
            DeviceObjectId.BLE_ADVERTISING_CONTENT -> true
            DeviceObjectId.REMOVE_BLE_ADVERTISING_CONTENT_UNTIL_NEXT_REBOOT_ACTION -> true
            DeviceObjectId.BT_CLASSIC_HFP_TX_SIDE_SWITCH_THRESHOLDS -> true
            DeviceObjectId.AUTO_ON_OUT_OF_CHARGER -> true
            DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH -> true
            DeviceObjectId.RESET_BIG_DATA_STATISTICS_ACTION -> true
            DeviceObjectId.ENABLE_SECURITY_MECHANISMS_ACTION -> true
            // Like DISABLED_WIRELESS_PROTOCOLS, this DISABLED_ list is writeable next to an
            // ENABLE_ action, and DISABLED_GESTURE_ACTION_CATEGORIES below is writeable too.
            DeviceObjectId.DISABLED_SECURITY_MECHANISMS -> true
            DeviceObjectId.DELETE_SECURITY_ASSOCIATIONS_ACTION -> true
            DeviceObjectId.TRIGGER_SSMP_GESTURE_AUTH_ACTION -> true
            DeviceObjectId.TRIGGER_SSMP_NLW2_AUTH_ACTION -> true
            DeviceObjectId.SET_X_DOM_BASE_CHAR_ACTION -> true
            DeviceObjectId.X_DOM_BASE_CHAR -> true
            DeviceObjectId.SET_X_DOM_MAX_CHAR_ACTION -> true
            DeviceObjectId.X_DOM_MAX_CHAR -> true
            DeviceObjectId.X_DOM_SITUATION_DELTA_TABLE -> true
            DeviceObjectId.SET_X_DOM_BASE_CHAR_OFFSET_ACTION -> true
            DeviceObjectId.X_DOM_BASE_CHAR_OFFSET -> true
            DeviceObjectId.DISABLED_GESTURE_ACTION_CATEGORIES -> true
            // Writeable, although most other ids ending in _STATE in this table return false.
            DeviceObjectId.OTC_FACTORY_STATE -> true
            DeviceObjectId.VOLUME_STEP_TABLE -> true
            DeviceObjectId.X_DOM_EQ_STEP_TABLE -> true
            DeviceObjectId.X_DOM_EQ_BAND_MAPPING -> true
            DeviceObjectId.WIND_NOISE_CANCELLER_GLOBAL_DISABLE -> true
            DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_TABLE -> true
            DeviceObjectId.COMFORT_CONTROL_STRENGTH_TABLE -> true
            DeviceObjectId.SET_COMFORT_CONTROL_STRENGTH_ACTION -> true
            DeviceObjectId.CLARITY_CONTROL_STRENGTH_TABLE -> true
            DeviceObjectId.SET_CLARITY_CONTROL_STRENGTH_ACTION -> true
            DeviceObjectId.DIRECTIONALITY_CONTROL_STRENGTH_TABLE -> true
            DeviceObjectId.SET_DIRECTIONALITY_CONTROL_STRENGTH_ACTION -> true
            // Like WIND_NOISE_CANCELLER_STRENGTH_TABLE above, the feedback canceller and shock
            // control strength tables return true and have no SET_ action of their own in this
            // table.
            DeviceObjectId.FEEDBACK_CANCELLER_STRENGTH_TABLE -> true
            DeviceObjectId.SHOCK_CONTROL_STRENGTH_TABLE -> true
            // ADDED_OPTIONAL_SCENARIO_CONTEXTS is writeable, while
            // AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS is read-only.
            DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS -> true
            DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS -> false
            DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT -> true
            DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_V2 -> true
            // These later INTERVAL_LOGGING_ tables are read-only in both versions, like the rest
            // of the interval logging block.
            DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE -> false
            DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE_V2 -> false
            DeviceObjectId.INTERVAL_LOGGING_DIRECTIONALITY_ENGAGEMENT_TABLE -> false
            // Read-only like the other CROS_ states. CROS_DOUBLE_TAP_CONFIGURATION is the only id
            // starting with CROS_ that returns true.
            DeviceObjectId.CROS_STREAM_MODE -> false
            DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION -> true
            DeviceObjectId.USAGE_LOGGING_SPEECH_LOCATOR -> true
            DeviceObjectId.USAGE_LOGGING_AMBIENT_LEVELS -> true
            // Of the PRINCE_DP1 ids, the coherence value is read-only and the two parameter sets
            // are writeable.
            DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_COHERENCE -> false
            DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_PARAMETERS -> true
            DeviceObjectId.PRINCE_DP1_SOUND_RECOVER3_PARAMETERS -> true
            // For transfer function measurement, only the start and abort actions are writeable.
            // Status, correlation results, information and scenario contexts are read back only.
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_START_ACTION -> true
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_STATUS -> false
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_ABORT_ACTION -> true
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION1 -> false
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_REFERENCE_POINT1 -> false
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT1 -> false
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION2 -> false
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT2 -> false
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_INFORMATION -> false
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_SCENARIO_CONTEXTS -> false
            // The last table and action pair returns true for both entries, like the other
            // strength delta pairs.
            DeviceObjectId.DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE -> true
            DeviceObjectId.SET_DNN_NOISE_REDUCTION_STRENGTH_DELTA_ACTION -> true
        }

/**
 * Both attributes must hold for this to be true. With `&&`, isWriteable is not evaluated when
 * isReadable returns false. For example, SET_VOLUME_ACTION is writeable here, so its result
 * depends entirely on isReadable. VOLUME always yields false because it is not writeable.
 */
public fun DeviceObjectId.isReadWriteable(): Boolean = isReadable && isWriteable()
