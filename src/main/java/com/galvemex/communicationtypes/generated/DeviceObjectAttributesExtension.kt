/*
 * Maps each DeviceObjectId to a fixed Boolean through one when expression whose branches are all
 * constants, so the answer depends only on the id and involves no state, I/O or allocation.
 * Callers pass an id and get back true for entries treated as single values and false for the
 * others; nothing is shared, and calls can come in any order from any thread. The receiver is
 * non-null, so callers holding a nullable id must use a safe call. The when has no else branch, so
 * it must be exhaustive: a new DeviceObjectId entry will not compile until it gets a branch here.
 * A repeated branch would never be reached, because the first matching branch wins.
 */
package com.galvemex.communicationtypes.generated

// Reports whether a device object id addresses a single value (true) or a table/array of values (false).
public fun DeviceObjectId.isSingular(): Boolean =
        when (this) {
            // The test ids come in pairs: each plain id maps to true and its _ARRAY partner to
            // false. For example, TEST_NUMERIC.isSingular() is true and
            // TEST_NUMERIC_ARRAY.isSingular() is false. The same holds for the struct, quantized,
            // max-read and max-read-write pairs below, so a new test pair should follow the same
            // split.
            DeviceObjectId.TEST_NUMERIC -> true
            DeviceObjectId.TEST_NUMERIC_ARRAY -> false
            DeviceObjectId.TEST_STRUCT1 -> true
            DeviceObjectId.TEST_STRUCT1_ARRAY -> false
            DeviceObjectId.TEST_STRUCT2 -> true
            DeviceObjectId.TEST_STRUCT2_ARRAY -> false
            DeviceObjectId.TEST_NUMERIC_QUANTIZED -> true
            DeviceObjectId.TEST_NUMERIC_ARRAY_QUANTIZED -> false
            // TEST_DYNAMIC_ARRAY has no plain partner in the list and still maps to false, like
            // every other id in the test group whose name contains ARRAY.
            DeviceObjectId.TEST_DYNAMIC_ARRAY -> false
            DeviceObjectId.TEST_MAX_READ -> true
            DeviceObjectId.TEST_MAX_READ_ARRAY -> false
            DeviceObjectId.TEST_MAX_READ_WRITE -> true
            DeviceObjectId.TEST_MAX_READ_WRITE_ARRAY -> false
            // TEST_CRASH closes the test group and is singular. From here on the answer cannot be
            // read reliably from a name suffix, so each entry has to be checked on its own.
            DeviceObjectId.TEST_CRASH -> true
            // Each versioned id, such as BATTERY_STATE_V2, is a separate constant with its own
            // branch. Every battery entry down to the reset action maps to true, and the V2 forms
            // get the same answer as their unversioned originals.
            DeviceObjectId.BATTERY_STATE -> true
            DeviceObjectId.BATTERY_STATE_V2 -> true
            DeviceObjectId.BATTERY_STATE_ESTIMATE -> true
            DeviceObjectId.BATTERY_STATE_OF_CHARGE -> true
            DeviceObjectId.BATTERY_CHARGING_STATE -> true
            DeviceObjectId.BATTERY_STATE_OF_HEALTH -> true
            DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2 -> true
            DeviceObjectId.BATTERY_STATE_OF_CHARGE_AT_CHARGING_START -> true
            DeviceObjectId.BATTERY_ID -> true
            DeviceObjectId.BATTERY_GAUGE -> true
            DeviceObjectId.RECHARGEABLE_BATTERY_VOLTAGE -> true
            DeviceObjectId.BATTERY_REMAINING_USAGE_TIME -> true
            // Action ids ending in _ACTION map to true throughout the table, with two exceptions
            // further down: SET_NOTIFICATION_REGISTRATION_TABLE_ACTION and SET_X_DOM_EQ_ACTION.
            // Anyone adding an action should check which of these cases it resembles rather than
            // assume true.
            DeviceObjectId.RESET_BATTERY_REMAINING_USAGE_TIME_STATISTICS_ACTION -> true
            DeviceObjectId.MINSKY_STATE -> true
            DeviceObjectId.RECEIVER_ID_DATA -> true
            DeviceObjectId.RECEIVER_ACTIVE_VENT -> true
            DeviceObjectId.RECEIVER_SENSOR_IDENTIFICATION -> true
            DeviceObjectId.ACCELEROMETER_SELF_TEST_ACTION -> true
            DeviceObjectId.ACCELEROMETER_SELF_TEST_RESULT -> true
            DeviceObjectId.IMPLANT_LOCK_STATE -> true
            DeviceObjectId.IMPLANT_LOCK_INFO -> true
            DeviceObjectId.ICS_ID -> true
            DeviceObjectId.START_IMPLANT_CONDITIONING_ACTION -> true
            DeviceObjectId.START_IMPLANT_IMPEDANCE_MEASUREMENT_ACTION -> true
            DeviceObjectId.STOP_IMPLANT_MEASUREMENT_ACTION -> true
            // IMPLANT_IMPEDANCE_MEASUREMENT_DATA is false while the implant actions and info
            // around it are true. BATTERY_MEASUREMENT_DATA, further down, is true, so the _DATA
            // suffix does not decide the answer.
            DeviceObjectId.IMPLANT_IMPEDANCE_MEASUREMENT_DATA -> false
            DeviceObjectId.IMPLANT_MEASUREMENT_INFO -> true
            DeviceObjectId.START_NRI_ACTION -> true
            DeviceObjectId.IMPLANT_TANK_VOLTAGE -> true
            // NRI_MEASUREMENT_DATA is false, the same as the implant impedance data, even though
            // START_NRI_ACTION and IMPLANT_TANK_VOLTAGE just above it are true.
            DeviceObjectId.NRI_MEASUREMENT_DATA -> false
            DeviceObjectId.ELECTRIC_MUTE_ACTION -> true
            DeviceObjectId.ELECTRIC_MUTE -> true
            DeviceObjectId.ACOUSTIC_MUTE_ACTION -> true
            DeviceObjectId.ACOUSTIC_MUTE -> true
            DeviceObjectId.MUTE_CI_ACTION -> true
            DeviceObjectId.MUTE_CI -> true
            DeviceObjectId.ENTER_IMPLANT_MEASUREMENT_ACTION -> true
            DeviceObjectId.EXIT_IMPLANT_MEASUREMENT_ACTION -> true
            DeviceObjectId.ELECTRIC_VOLUME -> true
            DeviceObjectId.ELECTRIC_VOLUME_RANGE -> true
            DeviceObjectId.SET_ELECTRIC_VOLUME_ACTION -> true
            DeviceObjectId.T_MIC_SIGNAL_STATUS -> true
            DeviceObjectId.PROGRESSIVE_LEVEL -> true
            DeviceObjectId.PROGRESSIVE_LEVEL_RANGE -> true
            DeviceObjectId.APPLY_PROGRESSIVE_LEVEL_ACTION -> true
            DeviceObjectId.SET_PROGRESSIVE_LEVEL_ACTION -> true
            DeviceObjectId.PLAY_IDENTIFICATION_LED_PATTERN_ACTION -> true
            DeviceObjectId.ATTACHED_POWER_SOURCE -> true
            DeviceObjectId.STIMULATION_CONTROL_ACTION -> true
            DeviceObjectId.START_BATTERY_ESTIMATION_MEASUREMENT_ACTION -> true
            // BATTERY_MEASUREMENT_DATA maps to true, unlike the two implant _DATA ids above, which
            // map to false. HEART_RATE_STREAM_DATA further down is also true.
            DeviceObjectId.BATTERY_MEASUREMENT_DATA -> true
            DeviceObjectId.ATTACHED_HEAD_PIECE -> true
            DeviceObjectId.IMPLANT_CONFIGURATION -> true
            DeviceObjectId.SET_CI_FITTING_SESSION_TYPE_ACTION -> true
            DeviceObjectId.HELIOS_PIF_ADDRESS -> true
            DeviceObjectId.PHONE_EAR_SIDE_CONFIG -> true
            // The volume offset ids form a group of a table, a set action and a value. Only the
            // _TABLE member is false; SET_VOLUME_OFFSET_ACTION and VOLUME_OFFSET are true. Most
            // other adjustment groups in this list follow the same split.
            DeviceObjectId.VOLUME_OFFSET_TABLE -> false
            DeviceObjectId.SET_VOLUME_OFFSET_ACTION -> true
            DeviceObjectId.VOLUME_OFFSET -> true
            DeviceObjectId.VOLUME_REFERENCE -> true
            DeviceObjectId.VOLUME_FULL_RANGE -> true
            DeviceObjectId.RESET_USER_PARAMETERS_ACTION -> true
            // AMBIENT_BALANCE_TABLE is false, while AMBIENT_BALANCE, AMBIENT_BALANCE_RANGE and
            // their set actions further down are all true.
            DeviceObjectId.AMBIENT_BALANCE_TABLE -> false
            DeviceObjectId.BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_TABLE -> false
            DeviceObjectId.SET_BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_ACTION -> true
            DeviceObjectId.BINAURAL_BEAMFORMER_ENABLE_TABLE -> false
            DeviceObjectId.SET_BINAURAL_BEAMFORMER_ENABLE_ACTION -> true
            DeviceObjectId.BASS_TREBLE_TABLE -> false
            DeviceObjectId.SET_BASS_TREBLE_ACTION -> true
            DeviceObjectId.BASS_TREBLE -> true
            DeviceObjectId.SET_BASS_TREBLE_OFFSET_ACTION -> true
            DeviceObjectId.BASS_TREBLE_OFFSET_TABLE -> false
            DeviceObjectId.ACTIVE_SITUATION -> true
            // VOLUME_STEP_TABLE_V2 is false, and the unversioned VOLUME_STEP_TABLE further down is
            // false as well, so the two versions agree.
            DeviceObjectId.VOLUME_STEP_TABLE_V2 -> false
            DeviceObjectId.CONNECTION -> true
            DeviceObjectId.RESET_CONNECTION_RELATED_DATA_ACTION -> true
            DeviceObjectId.PERSISTENT_ACCESS_ID_STATE -> true
            DeviceObjectId.VOLATILE_ACCESS_ID_STATE -> true
            DeviceObjectId.SERVER_LOCK_ACTION -> true
            DeviceObjectId.SERVER_LOCK_STATE -> true
            DeviceObjectId.CONFIG_TRANSACTION_ACTION -> true
            DeviceObjectId.CONFIG_TRANSACTION_STATE -> true
            DeviceObjectId.ATOMIC_ACCESS_ACTION -> true
            DeviceObjectId.ATOMIC_ACCESS_STATE -> true
            // This id ends in _ACTION but maps to false, the opposite of the other reset, lock and
            // transaction actions around it. Its name also contains TABLE, and the branch follows
            // the table value rather than the action one.
            DeviceObjectId.SET_NOTIFICATION_REGISTRATION_TABLE_ACTION -> false
            DeviceObjectId.REBOOT_ACTION -> true
            DeviceObjectId.BOOT_CYCLE_ID -> true
            DeviceObjectId.FITTING_DELTA_CYCLE_ID -> true
            DeviceObjectId.FITTING_ID -> true
            DeviceObjectId.CONFIGURATION_TYPE -> true
            DeviceObjectId.ACTIVITY_TUNING_SECRET -> true
            DeviceObjectId.RENDEZVOUS_ID -> true
            // All four HD_ tables and STREAMING_TYPE_TABLE map to false, while
            // ACTIVE_SCENARIO_CONTEXT right after them is true.
            DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE -> false
            DeviceObjectId.HD_SCENARIO_TABLE -> false
            DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> false
            DeviceObjectId.HD_SITUATION_TABLE -> false
            DeviceObjectId.STREAMING_TYPE_TABLE -> false
            DeviceObjectId.ACTIVE_SCENARIO_CONTEXT -> true
            // The toggle, direct-activation and home-scenario ids are all true, both in their
            // plain forms and in their V2 forms.
            DeviceObjectId.STATIC_TOGGLE_SEQUENCE -> true
            DeviceObjectId.STATIC_TOGGLE_SEQUENCE_V2 -> true
            DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE -> true
            DeviceObjectId.TOGGLE_ACTION -> true
            DeviceObjectId.TOGGLE_ACTION_V2 -> true
            DeviceObjectId.DIRECT_ACTIVATION_ACTION -> true
            DeviceObjectId.DIRECT_ACTIVATION_ACTION_V2 -> true
            DeviceObjectId.HOME_SCENARIO_CONTEXT -> true
            DeviceObjectId.HOME_SCENARIO_CONTEXT_V2 -> true
            DeviceObjectId.HOME_ACTION -> true
            // In the data-logging group, the enable, acclimatization, device, user and
            // progressive-level entries are true, and every entry ending in _TABLE is false.
            DeviceObjectId.DATA_LOGGING_ENABLE -> true
            DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE -> false
            DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE -> false
            DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE -> false
            DeviceObjectId.DATA_LOGGING_ACCLIMATIZATION -> true
            DeviceObjectId.DATA_LOGGING_DEVICE -> true
            DeviceObjectId.DATA_LOGGING_T_MIC_USAGE_TABLE -> false
            DeviceObjectId.DATA_LOGGING_UNLOCK_USAGE_TABLE -> false
            DeviceObjectId.DATA_LOGGING_USER -> true
            DeviceObjectId.DATA_LOGGING_PROGRESSIVE_LEVEL -> true
            // EXCEPTION_LOG and EXCEPTION_LOG_BLOB map to false even without a TABLE or ARRAY
            // suffix. Their _STATUS companions map to true.
            DeviceObjectId.EXCEPTION_LOG -> false
            DeviceObjectId.EXCEPTION_LOG_BLOB -> false
            DeviceObjectId.EXCEPTION_LOG_STATUS -> true
            DeviceObjectId.EXCEPTION_LOG_BLOB_STATUS -> true
            // Both blob ids ending in _SPD, this one and DEVICE_LOG_BLOB_SPD, map to false, and
            // EVENT_LOG_TABLE between them is false too.
            DeviceObjectId.EXCEPTION_LOG_BLOB_SPD -> false
            DeviceObjectId.EVENT_LOG_TABLE -> false
            DeviceObjectId.EVENT_LOG_STATUS -> true
            DeviceObjectId.DEVICE_LOG_BLOB_SPD -> false
            DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION -> true
            DeviceObjectId.USAGE_LOGGING_STATE -> true
            // In usage logging, every _TABLE id is false, and the totals, baseline,
            // acclimatization (including V2), trial boot count and progressive-level usage entries
            // are true.
            DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE -> false
            DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE -> false
            DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE -> false
            DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE -> false
            DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE -> false
            DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME -> true
            DeviceObjectId.USAGE_LOGGING_BASELINE -> true
            DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION -> true
            DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2 -> true
            DeviceObjectId.AUTO_ACCLIMATIZATION_SETUP -> true
            DeviceObjectId.USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE -> true
            DeviceObjectId.USAGE_LOGGING_TRIAL_BOOT_COUNT -> true
            DeviceObjectId.RESET_ACTIVITY_LOGGING_DATA_ACTION -> true
            // From here down to the histogram tables, every charging-period, usage-period and
            // interval-logging _TABLE id maps to false, including the V2 streaming-usage table.
            DeviceObjectId.CHARGING_PERIODS_TIME_TABLE -> false
            DeviceObjectId.CHARGING_PERIODS_NTC_TEMPERATURE_HISTOGRAM_TABLE -> false
            DeviceObjectId.USAGE_PERIODS_TIME_TABLE -> false
            DeviceObjectId.USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE -> false
            DeviceObjectId.USAGE_PERIODS_TAP_GESTURE_ACTION_TABLE -> false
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
            // RESET_ROLLING_LOGS has no _ACTION suffix but maps to true, the same as
            // SET_ROLLING_LOG_STATE_ACTION that follows it.
            DeviceObjectId.RESET_ROLLING_LOGS -> true
            DeviceObjectId.SET_ROLLING_LOG_STATE_ACTION -> true
            // CHARGING_PERIODS and USAGE_PERIODS are true, while every table named after them is
            // false. For example, USAGE_PERIODS.isSingular() is true and
            // USAGE_PERIODS_TIME_TABLE.isSingular() is false.
            DeviceObjectId.CHARGING_PERIODS -> true
            DeviceObjectId.USAGE_PERIODS -> true
            DeviceObjectId.USAGE_PERIODS_ENERGY_EXPENDITURE_TABLE -> false
            DeviceObjectId.USAGE_PERIODS_EXERCISE_MINUTES_TABLE -> false
            DeviceObjectId.USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE -> false
            DeviceObjectId.UNIX_TIME_OF_BOOT -> true
            DeviceObjectId.DOUBLE_TAP_LATENCY -> true
            DeviceObjectId.LOGGED_DOUBLE_TAP_LATENCY -> true
            DeviceObjectId.ACTIVE_VENT_SWITCHES -> true
            DeviceObjectId.LOGGED_ACTIVE_VENT_SWITCHES -> true
            // Both program-transition log tables are false, and their status entry is true.
            DeviceObjectId.PROGRAM_TRANSITION_LOG_TABLE -> false
            DeviceObjectId.PROGRAM_TRANSITION_LOG_MEAN_CURRENT_TABLE -> false
            DeviceObjectId.PROGRAM_TRANSITION_LOG_STATUS -> true
            DeviceObjectId.INTERVAL_LOGGING_INTERVAL_DURATION -> true
            // The bare INTERVAL_LOGGING id and its interval duration are true, while the
            // directionality-engagement table after them is false, as are all the other
            // interval-logging tables.
            DeviceObjectId.INTERVAL_LOGGING -> true
            DeviceObjectId.INTERVAL_LOGGING_DIRECTIONALITY_ENGAGEMENT_TABLE -> false
            // Every LIVE_ id maps to true, including LIVE_ENERGY_EXPENDITURE_V2 further down.
            DeviceObjectId.LIVE_STREAMING_USAGE -> true
            DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION -> true
            DeviceObjectId.LIVE_ACTIVITY_TIME -> true
            DeviceObjectId.LIVE_STEP_COUNT -> true
            DeviceObjectId.LIVE_DOUBLE_TAP_STATS -> true
            DeviceObjectId.LIVE_WALKING_DISTANCE -> true
            DeviceObjectId.LIVE_RUNNING_DISTANCE -> true
            // In the heart-rate group, the stream start action, stream data, status, thresholds
            // and duration entries are true, and only the two measurement _TABLE ids are false.
            DeviceObjectId.HEART_RATE_STREAM_START_ACTION -> true
            DeviceObjectId.HEART_RATE_STREAM_DATA -> true
            DeviceObjectId.HEART_RATE_MEASUREMENTS_TABLE -> false
            DeviceObjectId.HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE -> false
            DeviceObjectId.HEART_RATE_MEASUREMENTS_STATUS -> true
            DeviceObjectId.HEART_RATE_THRESHOLDS -> true
            DeviceObjectId.HEART_RATE_MEASUREMENT_DURATION_AND_INTERVAL -> true
            DeviceObjectId.SET_HEART_RATE_DSP_DEMO_MODE_ACTION -> true
            DeviceObjectId.MANUAL_EXERCISE_MINUTES_START_ACTION -> true
            DeviceObjectId.LIVE_EXERCISE_MINUTES -> true
            DeviceObjectId.LIVE_ENERGY_EXPENDITURE -> true
            DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2 -> true
            DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_ACTION -> true
            DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_ACC_PPG -> true
            DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_PPG_RAW -> true
            DeviceObjectId.BASAL_METABOLIC_RATE -> true
            // AUTOMATES and AUTOMAT_PROPORTION_STATES map to false with no TABLE or ARRAY in their
            // names. This is one of several spots where the answer comes from the table alone.
            DeviceObjectId.AUTOMATES -> false
            DeviceObjectId.AUTOMAT_PROPORTION_STATES -> false
            // The broadband signal levels, the raw proportions and all the short-term histories
            // map to false. MAIN_CLASSIFIER_LEVEL_DEPENDENT_PROPORTION_STATE right after them is
            // true.
            DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS -> false
            DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS_SHORT_TERM_HISTORY -> false
            DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS -> false
            DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS_SHORT_TERM_HISTORY -> false
            DeviceObjectId.PHYSICAL_ACTIVITIES_SHORT_TERM_HISTORY -> false
            DeviceObjectId.MAIN_CLASSIFIER_LEVEL_DEPENDENT_PROPORTION_STATE -> true
            // The six *_ACTIVITY ids from the noise canceller to shock control are true.
            // FEATURE_ACTIVITIES and its short-term history, further down, are false.
            DeviceObjectId.NOISE_CANCELLER_ACTIVITY -> true
            DeviceObjectId.WIND_NOISE_CANCELLER_ACTIVITY -> true
            DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_ACTIVITY -> true
            DeviceObjectId.BEAM_FORMER_ACTIVITY -> true
            DeviceObjectId.REVERBERATION_CANCELLER_ACTIVITY -> true
            DeviceObjectId.SHOCK_CONTROL_ACTIVITY -> true
            // AAS_BROADBAND_SIGNAL_LEVELS is false, the same as AMBIENT_BROADBAND_SIGNAL_LEVELS.
            // The program-instance and end-user-adjustment tables that follow are also false.
            DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS -> false
            DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE -> false
            DeviceObjectId.USER_PROGRAM_INSTANCE_NUMBER_TABLE -> false
            DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE -> false
            DeviceObjectId.SET_AUTOMAT_WORKING_POINT_ACTION -> true
            DeviceObjectId.RELEASE_AUTOMAT_WORKING_POINT_ACTION -> true
            DeviceObjectId.DOUBLE_TAP_DEMO_MODE -> true
            DeviceObjectId.PLAY_BEEP_ACTION -> true
            DeviceObjectId.DISABLE_WIRELESS_COMMUNICATION_ACTION -> true
            DeviceObjectId.DISABLED_WIRELESS_PROTOCOLS -> true
            // All five *_SERVICE_STATE_TABLE ids map to false, while the binaural recovery action
            // and connection status after them are true.
            DeviceObjectId.HFP_SERVICE_STATE_TABLE -> false
            DeviceObjectId.DM_SERVICE_STATE_TABLE -> false
            DeviceObjectId.DM30_SERVICE_STATE_TABLE -> false
            DeviceObjectId.A2DP_SERVICE_STATE_TABLE -> false
            DeviceObjectId.HFP_VOICE_ASSISTANT_SERVICE_STATE_TABLE -> false
            DeviceObjectId.BINAURAL_STATE_RECOVERY_ACTION -> true
            DeviceObjectId.BINAURAL_CONNECTION_STATUS -> true
            // The BT classic, BLE and DM device, pairing and grouped-info tables all map to false.
            // The double-tap and tap-sensitivity settings mixed in among them are true.
            DeviceObjectId.BT_CLASSIC_DEVICE_TABLE -> false
            DeviceObjectId.BT_CLASSIC_PAIRING_INFO_TABLE -> false
            DeviceObjectId.DOUBLE_TAP_CONFIGURATION -> true
            DeviceObjectId.CROS_DOUBLE_TAP_CONFIGURATION -> true
            DeviceObjectId.TAP_SENSITIVITY -> true
            DeviceObjectId.BT_CLASSIC_PAIRED_DEVICE_INFO_TABLE -> false
            DeviceObjectId.BLE_PAIRED_DEVICE_INFO_TABLE -> false
            DeviceObjectId.DM_DEVICE_TABLE -> false
            DeviceObjectId.DM30_DEVICE_TABLE -> false
            DeviceObjectId.DM_GROUPED_DEVICE_INFO_TABLE -> false
            DeviceObjectId.BT_CLASSIC_PAIRING_ACTIVATION_STATE_TABLE -> false
            // FITTING_DELTA_INDEX_TABLE is false, while FITTING_ID and FITTING_DELTA_CYCLE_ID,
            // higher up, are true.
            DeviceObjectId.FITTING_DELTA_INDEX_TABLE -> false
            DeviceObjectId.BINAURAL_ROLE -> true
            DeviceObjectId.BINAURAL_CONFIG -> true
            DeviceObjectId.ENABLE_WIRELESS_PROTOCOLS_ACTION -> true
            DeviceObjectId.DISABLE_WIRELESS_PROTOCOLS_ACTION -> true
            DeviceObjectId.BT_CLASSIC_PERSISTENT_ON_OFF_CONFIG -> true
            // Every volume-like control here maps to true, both its value and its _RANGE and each
            // set action with its V2 form. X_DOM_EQ_RANGE, further down, is the one range id that
            // maps to false.
            DeviceObjectId.VOLUME -> true
            DeviceObjectId.VOLUME_RANGE -> true
            DeviceObjectId.SET_VOLUME_ACTION -> true
            DeviceObjectId.SET_VOLUME_ACTION_V2 -> true
            DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION -> true
            DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION_V2 -> true
            DeviceObjectId.VOLUME_BEHAVIOR -> true
            DeviceObjectId.T_NOISER_VOLUME -> true
            DeviceObjectId.T_NOISER_VOLUME_RANGE -> true
            DeviceObjectId.SET_T_NOISER_VOLUME_ACTION -> true
            DeviceObjectId.SET_T_NOISER_VOLUME_ACTION_V2 -> true
            DeviceObjectId.CROS_BALANCE -> true
            DeviceObjectId.CROS_BALANCE_RANGE -> true
            DeviceObjectId.SET_CROS_BALANCE_ACTION -> true
            DeviceObjectId.SET_CROS_BALANCE_ACTION_V2 -> true
            DeviceObjectId.AMBIENT_BALANCE -> true
            DeviceObjectId.AMBIENT_BALANCE_RANGE -> true
            DeviceObjectId.SET_AMBIENT_BALANCE_ACTION -> true
            DeviceObjectId.SET_AMBIENT_BALANCE_ACTION_V2 -> true
            DeviceObjectId.SET_MIC_ATTENUATION_ACTION -> true
            DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2 -> true
            DeviceObjectId.SET_CROS_MUTE_ACTION -> true
            DeviceObjectId.CROS_MUTE -> true
            DeviceObjectId.ZOOM_CONTROL -> true
            DeviceObjectId.SET_ZOOM_DIRECTION_ACTION -> true
            DeviceObjectId.SET_ZOOM_DIRECTION_ACTION_V2 -> true
            DeviceObjectId.MIC_ATTENUATION -> true
            DeviceObjectId.DYNAMIC_SERVICE_ACCEPT_ACTION -> true
            DeviceObjectId.DYNAMIC_SERVICE_ACTION_V2 -> true
            DeviceObjectId.DYNAMIC_SERVICE_REJECT_ACTION -> true
            // DEVICE_NAMES and DEVICE_NAMES_V2 are true despite their plural names, the same as
            // DEVICE_NAME.
            DeviceObjectId.MY_REMOTE_DEVICE_ID -> true
            DeviceObjectId.DEVICE_NAMES -> true
            DeviceObjectId.DEVICE_NAMES_V2 -> true
            DeviceObjectId.DEVICE_NAME -> true
            DeviceObjectId.PHONE_EAR_SIDE -> true
            DeviceObjectId.SET_BT_CLASSIC_PAIRABLE_MODE_ACTION -> true
            DeviceObjectId.DELETE_WIRELESS_PAIRINGS_ACTION -> true
            DeviceObjectId.DELETE_BLE_PAIRINGS_FOR_CATEGORY_ACTION -> true
            DeviceObjectId.SET_BT_CLASSIC_PAIRING_ACTIVATION_STATE_ACTION -> true
            DeviceObjectId.SERVICE_PAIRING_WRITE_BEGIN_ACTION -> true
            DeviceObjectId.SERVICE_PAIRING_WRITE_END_ACTION -> true
            // From here to the fast-gain-weight entries, ids come in pairs of a SET_..._ACTION,
            // which is true, and its matching _TABLE, which is false. For example,
            // SET_INPUT_GAIN_DELTA20_ACTION_V2 is true and INPUT_GAIN_DELTA20_TABLE_V2 is false.
            DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION -> true
            DeviceObjectId.INPUT_GAIN_DELTA20_TABLE -> false
            DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION_V2 -> true
            DeviceObjectId.INPUT_GAIN_DELTA20_TABLE_V2 -> false
            DeviceObjectId.SET_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> false
            DeviceObjectId.SET_WIND_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> false
            DeviceObjectId.SET_NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_TABLE -> false
            DeviceObjectId.SET_BEAM_FORMER_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.BEAM_FORMER_STRENGTH_DELTA_TABLE -> false
            DeviceObjectId.SET_BEAM_FORMER_BINAURAL_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.BEAM_FORMER_BINAURAL_STRENGTH_DELTA_TABLE -> false
            DeviceObjectId.SET_BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_ACTION -> true
            DeviceObjectId.BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_TABLE -> false
            DeviceObjectId.SET_REVERBERATION_CANCELLER_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.REVERBERATION_CANCELLER_STRENGTH_DELTA_TABLE -> false
            DeviceObjectId.SET_SHOCK_CONTROL_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.SHOCK_CONTROL_STRENGTH_DELTA_TABLE -> false
            DeviceObjectId.SET_SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_TABLE -> false
            DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> false
            DeviceObjectId.SET_FAST_GAIN_WEIGHT_STRENGTH_DELTA_ACTION -> true
            DeviceObjectId.FAST_GAIN_WEIGHT_STRENGTH_DELTA_TABLE -> false
            // These two actuator-effectivity set actions are true like the other actions, and no
            // table follows them in this run.
            DeviceObjectId.SET_BEAM_FORMER_ACTUATOR_EFFECTIVITY_ACTION -> true
            DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_ACTUATOR_EFFECTIVITY_ACTION -> true
            // ROGER_LICENSES and both accumulated wireless statistics versions are true.
            DeviceObjectId.ROGER_LICENSES -> true
            DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS -> true
            DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS_V2 -> true
            DeviceObjectId.BT_CLASSIC_RX_STATISTICS -> true
            DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V2 -> true
            DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V3 -> true
            // BT_CLASSIC_RX_STATISTICS_V4 is false, while versions one to three just above are
            // true. Versions of the same id are not assumed to share an answer.
            DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V4 -> false
            // BLE_RX_STATISTICS is false while BT_LOW_ENERGY_RX_STATISTICS right after it is true.
            // The branches go by the exact constant, not by any likeness between names.
            DeviceObjectId.BLE_RX_STATISTICS -> false
            DeviceObjectId.BT_LOW_ENERGY_RX_STATISTICS -> true
            DeviceObjectId.DM_RX_STATISTICS -> true
            DeviceObjectId.SBP_RX_STATISTICS -> true
            // SBP_STATISTICS is false, while SBP_RX_STATISTICS just before it and
            // SBP_CTRL_DATA_RX_STATISTICS after it are both true.
            DeviceObjectId.SBP_STATISTICS -> false
            DeviceObjectId.SBP_CTRL_DATA_RX_STATISTICS -> true
            DeviceObjectId.BLE_ADVERTISING_CONTENT -> true
            DeviceObjectId.BLE_MEASURED_BEACON_POWER -> true
            DeviceObjectId.REMOVE_BLE_ADVERTISING_CONTENT_UNTIL_NEXT_REBOOT_ACTION -> true
            DeviceObjectId.BT_CLASSIC_HFP_TX_SIDE_SWITCH_THRESHOLDS -> true
            DeviceObjectId.AUTO_ON_OUT_OF_CHARGER -> true
            DeviceObjectId.CONVERSATIONAL_CLASSIFIER_AVERAGE_PROPORTION_STATE -> true
            DeviceObjectId.CONVERSATIONAL_CLASSIFIER_REMAPPED_AVERAGE_PROPORTION_STATE -> true
            DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING -> true
            // FEATURE_ACTIVITIES and its short-term history map to false, unlike the true
            // *_ACTIVITY ids higher up.
            DeviceObjectId.FEATURE_ACTIVITIES -> false
            DeviceObjectId.FEATURE_ACTIVITIES_SHORT_TERM_HISTORY -> false
            DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE -> true
            DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH -> true
            DeviceObjectId.BT_CLASSIC_HFP_ALLOWED -> true
            DeviceObjectId.SELF_TEST_INFO -> true
            DeviceObjectId.RESET_BIG_DATA_STATISTICS_ACTION -> true
            // AUTOMAT_CLASS_TO_SITUATION_MAPPING is false, whereas
            // GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING higher up is true, so a _MAPPING suffix
            // does not fix the answer.
            DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING -> false
            DeviceObjectId.TIME_SINCE_REBOOT -> true
            DeviceObjectId.HAS_SBP_CONFIG_CHANGED -> true
            DeviceObjectId.DISABLED_SECURITY_MECHANISMS -> true
            DeviceObjectId.ENABLE_SECURITY_MECHANISMS_ACTION -> true
            DeviceObjectId.DELETE_SECURITY_ASSOCIATIONS_ACTION -> true
            DeviceObjectId.TRIGGER_SSMP_GESTURE_AUTH_ACTION -> true
            DeviceObjectId.TRIGGER_SSMP_NLW2_AUTH_ACTION -> true
            DeviceObjectId.SSMP_GESTURE_AUTH_STATE -> true
            DeviceObjectId.VOLUME_STEP_TABLE -> false
            // The X_DOM base-char, max-char and base-char-offset ids, both the set actions and the
            // values, all map to true.
            DeviceObjectId.SET_X_DOM_BASE_CHAR_ACTION -> true
            DeviceObjectId.X_DOM_BASE_CHAR -> true
            DeviceObjectId.SET_X_DOM_MAX_CHAR_ACTION -> true
            DeviceObjectId.X_DOM_MAX_CHAR -> true
            DeviceObjectId.SET_X_DOM_BASE_CHAR_OFFSET_ACTION -> true
            DeviceObjectId.X_DOM_BASE_CHAR_OFFSET -> true
            DeviceObjectId.DISABLED_GESTURE_ACTION_CATEGORIES -> true
            DeviceObjectId.OTC_FACTORY_STATE -> true
            DeviceObjectId.BAS_SPATIAL_STATE -> true
            // X_DOM_SITUATION_DELTA_TABLE is false, the same as the other _TABLE ids.
            DeviceObjectId.X_DOM_SITUATION_DELTA_TABLE -> false
            DeviceObjectId.CONVERSATIONAL_CLASSIFIER_PROPORTION_STATE -> true
            // Every X_DOM_EQ id is false, including the range and SET_X_DOM_EQ_ACTION. This is the
            // second action mapped to false, and the only range id that is not true.
            DeviceObjectId.X_DOM_EQ_RANGE -> false
            DeviceObjectId.X_DOM_EQ -> false
            DeviceObjectId.SET_X_DOM_EQ_ACTION -> false
            DeviceObjectId.X_DOM_EQ_STEP_TABLE -> false
            DeviceObjectId.X_DOM_EQ_BAND_MAPPING -> false
            DeviceObjectId.WIND_NOISE_CANCELLER_GLOBAL_DISABLE -> true
            // Each steering, comfort, clarity and directionality control comes as a set action and
            // a value, and both are true. Their configuration and strength _TABLE ids just below
            // are false.
            DeviceObjectId.SET_STEERING_OVERRIDE_ACTION -> true
            DeviceObjectId.STEERING_OVERRIDE -> true
            DeviceObjectId.SET_COMFORT_CONTROL_STRENGTH_ACTION -> true
            DeviceObjectId.COMFORT_CONTROL -> true
            DeviceObjectId.SET_CLARITY_CONTROL_STRENGTH_ACTION -> true
            DeviceObjectId.CLARITY_CONTROL -> true
            DeviceObjectId.SET_DIRECTIONALITY_CONTROL_STRENGTH_ACTION -> true
            DeviceObjectId.DIRECTIONALITY_CONTROL -> true
            DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS -> true
            DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS -> true
            DeviceObjectId.STEERING_OVERRIDE_CONFIG_TABLE -> false
            DeviceObjectId.COMFORT_CONTROL_STRENGTH_TABLE -> false
            DeviceObjectId.CLARITY_CONTROL_STRENGTH_TABLE -> false
            DeviceObjectId.DIRECTIONALITY_CONTROL_STRENGTH_TABLE -> false
            DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE -> false
            // All three ghost-automat usage-logging ids, including V2 and voice detection, are
            // true.
            DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT -> true
            DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_V2 -> true
            DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION -> true
            // The feedback-canceller, shock-control and wind-noise-canceller strength tables are
            // false, while the usage-logging entries between them are true.
            DeviceObjectId.FEEDBACK_CANCELLER_STRENGTH_TABLE -> false
            DeviceObjectId.SHOCK_CONTROL_STRENGTH_TABLE -> false
            DeviceObjectId.USAGE_LOGGING_SPEECH_LOCATOR -> true
            DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_TABLE -> false
            DeviceObjectId.USAGE_LOGGING_AMBIENT_LEVELS -> true
            // Both conversational-classification interval tables, plain and V2, are false, like
            // the other interval-logging tables.
            DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE -> false
            DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE_V2 -> false
            // CROS_STREAM_MODE and the three PRINCE_DP1_ parameter and coherence ids are true.
            DeviceObjectId.CROS_STREAM_MODE -> true
            DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_COHERENCE -> true
            DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_PARAMETERS -> true
            DeviceObjectId.PRINCE_DP1_SOUND_RECOVER3_PARAMETERS -> true
            // The five transfer-function correlation ids are false even though their names end in
            // a digit rather than TABLE. The start, abort, status, information and
            // scenario-context entries after them are true.
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION1 -> false
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_REFERENCE_POINT1 -> false
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT1 -> false
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION2 -> false
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT2 -> false
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_START_ACTION -> true
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_ABORT_ACTION -> true
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_STATUS -> true
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_INFORMATION -> true
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_SCENARIO_CONTEXTS -> true
            // The last pair keeps the table-versus-action split: the DNN noise-reduction strength
            // delta table is false and its set action is true.
            DeviceObjectId.DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE -> false
            DeviceObjectId.SET_DNN_NOISE_REDUCTION_STRENGTH_DELTA_ACTION -> true
        }
