/*
 * Maps every DeviceObjectId value to a fixed answer on whether that object is array-valued, with
 * no computation beyond picking the matching branch. The function is an extension on a non-null
 * receiver that reads no shared state and has no side effects, so it needs no call order and gives
 * the same answer on every call. The when is the returned expression and has no else branch, so it
 * must cover every value, and adding a value to DeviceObjectId keeps this file from compiling
 * until that value gets its own branch with an explicit true or false. The answers are written out
 * case by case rather than derived from names, so each object's flag has to be read from its own
 * branch and not inferred from a naming pattern.
 */
package com.galvemex.communicationtypes.generated

// Tells whether a device object id names an array-valued object.
fun DeviceObjectId.isArray(): Boolean {
    // The when's value is returned as is, and every branch yields a constant, so the result for a
    // given value never varies. Branches follow no sorting, so a new value can go anywhere, but
    // search for an existing branch first to avoid listing a value twice.
    return when(this) {
        // AMBIENT_BALANCE_TABLE answers true, while AMBIENT_BALANCE and AMBIENT_BALANCE_RANGE
        // further down answer false; closely named objects are answered independently, and editing
        // one branch never changes another.
        DeviceObjectId.AMBIENT_BALANCE_TABLE -> true
        // Setup and configuration objects like this one answer false, while config tables such as
        // END_USER_ADJUSTMENT_CONFIG_TABLE and STEERING_OVERRIDE_CONFIG_TABLE answer true.
        DeviceObjectId.AUTO_ACCLIMATIZATION_SETUP -> false
        DeviceObjectId.AUTO_ON_OUT_OF_CHARGER -> false
        // This mapping answers true, but GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING further down
        // answers false, so the word MAPPING alone does not decide the flag.
        DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING -> true
        DeviceObjectId.AUTOMAT_PROPORTION_STATES -> true
        DeviceObjectId.AUTOMATES -> true
        DeviceObjectId.BASAL_METABOLIC_RATE -> false
        DeviceObjectId.BASS_TREBLE_OFFSET_TABLE -> true
        DeviceObjectId.BASS_TREBLE_TABLE -> true
        DeviceObjectId.BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_TABLE -> true
        DeviceObjectId.BEAM_FORMER_BINAURAL_STRENGTH_DELTA_TABLE -> true
        DeviceObjectId.BEAM_FORMER_STRENGTH_DELTA_TABLE -> true
        DeviceObjectId.BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_TABLE -> true
        DeviceObjectId.BINAURAL_BEAMFORMER_ENABLE_TABLE -> true
        DeviceObjectId.BLE_ADVERTISING_CONTENT -> false
        DeviceObjectId.BLE_MEASURED_BEACON_POWER -> false
        DeviceObjectId.BLE_PAIRED_DEVICE_INFO_TABLE -> true
        // BLE_RX_STATISTICS answers true, yet BT_LOW_ENERGY_RX_STATISTICS, SBP_RX_STATISTICS and
        // DM_RX_STATISTICS answer false; statistics objects differ one by one.
        DeviceObjectId.BLE_RX_STATISTICS -> true
        DeviceObjectId.BT_CLASSIC_DEVICE_TABLE -> true
        DeviceObjectId.BT_CLASSIC_HFP_ALLOWED -> false
        // A plural name does not make an object array-valued here: THRESHOLDS answers false, as do
        // DEVICE_NAMES and DISABLED_WIRELESS_PROTOCOLS below.
        DeviceObjectId.BT_CLASSIC_HFP_TX_SIDE_SWITCH_THRESHOLDS -> false
        DeviceObjectId.BT_CLASSIC_PAIRED_DEVICE_INFO_TABLE -> true
        DeviceObjectId.BT_CLASSIC_PAIRING_ACTIVATION_STATE_TABLE -> true
        DeviceObjectId.BT_CLASSIC_PAIRING_INFO_TABLE -> true
        // Only the fourth version of these statistics answers true; the unversioned, V2 and V3
        // branches right after it answer false. Code that handles several versions must therefore
        // take the flag from each version's own branch rather than assume the versions agree.
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V4 -> true
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS -> false
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V2 -> false
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V3 -> false
        DeviceObjectId.CHARGING_PERIODS_NTC_TEMPERATURE_HISTOGRAM_TABLE -> true
        DeviceObjectId.CHARGING_PERIODS_TIME_TABLE -> true
        DeviceObjectId.CLARITY_CONTROL_STRENGTH_TABLE -> true
        DeviceObjectId.COMFORT_CONTROL_STRENGTH_TABLE -> true
        DeviceObjectId.CONVERSATIONAL_CLASSIFIER_AVERAGE_PROPORTION_STATE -> false
        DeviceObjectId.CONVERSATIONAL_CLASSIFIER_REMAPPED_AVERAGE_PROPORTION_STATE -> false
        DeviceObjectId.CROS_MUTE -> false
        // The log blob objects answer true, while their status objects, EXCEPTION_LOG_STATUS,
        // EXCEPTION_LOG_BLOB_STATUS and EVENT_LOG_STATUS further down, answer false.
        DeviceObjectId.DEVICE_LOG_BLOB_SPD -> true
        DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE -> true
        DeviceObjectId.DIRECTIONALITY_CONTROL_STRENGTH_TABLE -> true
        DeviceObjectId.DM_DEVICE_TABLE -> true
        DeviceObjectId.DM_GROUPED_DEVICE_INFO_TABLE -> true
        DeviceObjectId.DM_RX_STATISTICS -> false
        DeviceObjectId.DM_SERVICE_STATE_TABLE -> true
        DeviceObjectId.DM30_DEVICE_TABLE -> true
        DeviceObjectId.DM30_SERVICE_STATE_TABLE -> true
        DeviceObjectId.DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE -> true
        DeviceObjectId.DOUBLE_TAP_LATENCY -> false
        DeviceObjectId.ELECTRIC_MUTE -> false
        DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE -> true
        DeviceObjectId.EVENT_LOG_TABLE -> true
        DeviceObjectId.EXCEPTION_LOG_BLOB_SPD -> true
        DeviceObjectId.EXCEPTION_LOG_BLOB -> true
        // EXCEPTION_LOG answers true even though its name carries no TABLE or ARRAY suffix.
        DeviceObjectId.EXCEPTION_LOG -> true
        DeviceObjectId.FAST_GAIN_WEIGHT_STRENGTH_DELTA_TABLE -> true
        DeviceObjectId.FEEDBACK_CANCELLER_STRENGTH_TABLE -> true
        // FITTING_DELTA_CYCLE_ID answers false while FITTING_DELTA_INDEX_TABLE on the next line
        // answers true. Other id objects further down, such as FITTING_ID, BOOT_CYCLE_ID and
        // RENDEZVOUS_ID, also answer false.
        DeviceObjectId.FITTING_DELTA_CYCLE_ID -> false
        DeviceObjectId.FITTING_DELTA_INDEX_TABLE -> true
        DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE -> true
        DeviceObjectId.HD_SCENARIO_TABLE -> true
        DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> true
        DeviceObjectId.HD_SITUATION_TABLE -> true
        DeviceObjectId.HEART_RATE_MEASUREMENTS_TABLE -> true
        DeviceObjectId.HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE -> true
        DeviceObjectId.HEART_RATE_THRESHOLDS -> false
        DeviceObjectId.HFP_SERVICE_STATE_TABLE -> true
        DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH -> false
        DeviceObjectId.HFP_VOICE_ASSISTANT_SERVICE_STATE_TABLE -> true
        // IMPLANT_IMPEDANCE_MEASUREMENT_DATA and NRI_MEASUREMENT_DATA answer true, but
        // BATTERY_MEASUREMENT_DATA further down answers false, so MEASUREMENT_DATA in a name does
        // not settle the flag.
        DeviceObjectId.IMPLANT_IMPEDANCE_MEASUREMENT_DATA -> true
        // Both versions of the input gain table answer true, unlike the statistics versions above,
        // so a version suffix says nothing about the flag by itself.
        DeviceObjectId.INPUT_GAIN_DELTA20_TABLE_V2 -> true
        DeviceObjectId.INPUT_GAIN_DELTA20_TABLE -> true
        // Each INTERVAL_LOGGING table from here through the walking distance table answers true.
        // INTERVAL_LOGGING and INTERVAL_LOGGING_INTERVAL_DURATION further down answer false.
        DeviceObjectId.INTERVAL_LOGGING_ACTIVITY_TIME_TABLE -> true
        DeviceObjectId.INTERVAL_LOGGING_AMBIENT_CLASSIFICATION_TABLE -> true
        DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE_V2 -> true
        DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE -> true
        DeviceObjectId.INTERVAL_LOGGING_DIRECTIONALITY_ENGAGEMENT_TABLE -> true
        DeviceObjectId.INTERVAL_LOGGING_ENERGY_EXPENDITURE_TABLE -> true
        DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_NFE_TABLE -> true
        DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_SNR_TABLE -> true
        DeviceObjectId.INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE -> true
        DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE -> true
        DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2 -> true
        DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE -> true
        DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE -> true
        DeviceObjectId.INTERVAL_LOGGING_WALKING_DISTANCE_TABLE -> true
        DeviceObjectId.LOGGED_ACTIVE_VENT_SWITCHES -> false
        DeviceObjectId.LOGGED_DOUBLE_TAP_LATENCY -> false
        // The short-term history objects answer true here, and the histories of
        // PHYSICAL_ACTIVITIES, FEATURE_ACTIVITIES and AMBIENT_BROADBAND_SIGNAL_LEVELS below do
        // too. So do the plain forms MAIN_CLASSIFIER_RAW_PROPORTIONS, FEATURE_ACTIVITIES and
        // AMBIENT_BROADBAND_SIGNAL_LEVELS.
        DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS_SHORT_TERM_HISTORY -> true
        DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_TABLE -> true
        DeviceObjectId.NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> true
        DeviceObjectId.NRI_MEASUREMENT_DATA -> true
        DeviceObjectId.OTC_FACTORY_STATE -> false
        DeviceObjectId.PHYSICAL_ACTIVITIES_SHORT_TERM_HISTORY -> true
        DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE -> true
        DeviceObjectId.PROGRAM_TRANSITION_LOG_MEAN_CURRENT_TABLE -> true
        DeviceObjectId.PROGRAM_TRANSITION_LOG_TABLE -> true
        DeviceObjectId.REVERBERATION_CANCELLER_STRENGTH_DELTA_TABLE -> true
        // SBP_STATISTICS answers true, but SBP_CTRL_DATA_RX_STATISTICS and SBP_RX_STATISTICS
        // further down answer false.
        DeviceObjectId.SBP_STATISTICS -> true
        DeviceObjectId.SELF_TEST_INFO -> false
        DeviceObjectId.SHOCK_CONTROL_STRENGTH_DELTA_TABLE -> true
        DeviceObjectId.SHOCK_CONTROL_STRENGTH_TABLE -> true
        DeviceObjectId.SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> true
        // This action sits between delta tables that answer true, but it answers false itself,
        // like the other SET_*_STRENGTH_DELTA_ACTION branches further down. Each of those
        // set-delta actions is answered false while the delta tables listed here are answered
        // true.
        DeviceObjectId.SET_DNN_NOISE_REDUCTION_STRENGTH_DELTA_ACTION -> false
        DeviceObjectId.SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_TABLE -> true
        DeviceObjectId.STEERING_OVERRIDE_CONFIG_TABLE -> true
        DeviceObjectId.STREAMING_TYPE_TABLE -> true
        DeviceObjectId.TEST_CRASH -> false
        // In the TEST group, every name containing ARRAY answers true and every other TEST name
        // answers false. For example, TEST_NUMERIC_ARRAY_QUANTIZED gives true while
        // TEST_NUMERIC_QUANTIZED gives false, and TEST_STRUCT1_ARRAY gives true while TEST_STRUCT1
        // gives false.
        DeviceObjectId.TEST_DYNAMIC_ARRAY -> true
        DeviceObjectId.TEST_MAX_READ_ARRAY -> true
        DeviceObjectId.TEST_MAX_READ_WRITE_ARRAY -> true
        DeviceObjectId.TEST_MAX_READ -> false
        DeviceObjectId.TEST_MAX_READ_WRITE -> false
        DeviceObjectId.TEST_NUMERIC_ARRAY -> true
        DeviceObjectId.TEST_NUMERIC_ARRAY_QUANTIZED -> true
        DeviceObjectId.TEST_NUMERIC_QUANTIZED -> false
        DeviceObjectId.TEST_NUMERIC -> false
        DeviceObjectId.TEST_STRUCT1_ARRAY -> true
        DeviceObjectId.TEST_STRUCT1 -> false
        DeviceObjectId.TEST_STRUCT2_ARRAY -> true
        DeviceObjectId.TEST_STRUCT2 -> false
        // The three auto-correlation objects and the two cross-correlation objects answer true,
        // while the information, scenario contexts and status objects that follow answer false.
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT1 -> true
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT2 -> true
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_REFERENCE_POINT1 -> true
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION1 -> true
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION2 -> true
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_INFORMATION -> false
        // A plural CONTEXTS name answers false here, as do AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS
        // and ADDED_OPTIONAL_SCENARIO_CONTEXTS, while HD_SCENARIO_CONTEXT_TABLE above answers
        // true.
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_SCENARIO_CONTEXTS -> false
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_STATUS -> false
        DeviceObjectId.USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE -> true
        // All three ghost automat usage logging branches answer false, including the voice
        // detection and V2 forms. The USAGE_PERIODS tables on either side of them answer true.
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION -> false
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_V2 -> false
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT -> false
        DeviceObjectId.USAGE_PERIODS_ENERGY_EXPENDITURE_TABLE -> true
        DeviceObjectId.USAGE_PERIODS_EXERCISE_MINUTES_TABLE -> true
        DeviceObjectId.USAGE_PERIODS_TAP_GESTURE_ACTION_TABLE -> true
        DeviceObjectId.USAGE_PERIODS_TIME_TABLE -> true
        DeviceObjectId.USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE -> true
        DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS -> true
        DeviceObjectId.FEATURE_ACTIVITIES_SHORT_TERM_HISTORY -> true
        DeviceObjectId.FEATURE_ACTIVITIES -> true
        DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING -> false
        DeviceObjectId.CONVERSATIONAL_CLASSIFIER_PROPORTION_STATE -> false
        DeviceObjectId.BAS_SPATIAL_STATE -> false
        DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS_SHORT_TERM_HISTORY -> true
        DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS -> true
        // Both versions of the accumulated wireless statistics answer false, as do both
        // DEVICE_NAMES versions below. Unlike the BT classic statistics above, neither of these
        // has any version that answers true.
        DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS_V2 -> false
        DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS -> false
        DeviceObjectId.BINAURAL_CONNECTION_STATUS -> false
        DeviceObjectId.DEVICE_NAMES_V2 -> false
        DeviceObjectId.DEVICE_NAMES -> false
        DeviceObjectId.DISABLED_WIRELESS_PROTOCOLS -> false
        DeviceObjectId.PERSISTENT_ACCESS_ID_STATE -> false
        DeviceObjectId.ROGER_LICENSES -> false
        DeviceObjectId.SBP_CTRL_DATA_RX_STATISTICS -> false
        DeviceObjectId.SBP_RX_STATISTICS -> false
        // In the X_DOM group, X_DOM_EQ, its band mapping, X_DOM_EQ_RANGE, the step table and the
        // situation delta table answer true. The BASE_CHAR, BASE_CHAR_OFFSET and MAX_CHAR objects
        // answer false.
        DeviceObjectId.X_DOM_EQ -> true
        DeviceObjectId.X_DOM_EQ_BAND_MAPPING -> true
        DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS -> true
        DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS -> false
        DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS -> false
        DeviceObjectId.USAGE_LOGGING_SPEECH_LOCATOR -> false
        DeviceObjectId.USAGE_LOGGING_AMBIENT_LEVELS -> false
        DeviceObjectId.COMFORT_CONTROL -> false
        DeviceObjectId.CLARITY_CONTROL -> false
        DeviceObjectId.STEERING_OVERRIDE -> false
        DeviceObjectId.X_DOM_BASE_CHAR -> false
        DeviceObjectId.X_DOM_BASE_CHAR_OFFSET -> false
        DeviceObjectId.X_DOM_MAX_CHAR -> false
        // X_DOM_EQ_RANGE answers true, unlike every other RANGE object in the list, such as
        // VOLUME_RANGE, ELECTRIC_VOLUME_RANGE, PROGRESSIVE_LEVEL_RANGE and VOLUME_FULL_RANGE. So a
        // RANGE name cannot be taken as scalar.
        DeviceObjectId.X_DOM_EQ_RANGE -> true
        DeviceObjectId.X_DOM_EQ_STEP_TABLE -> true
        DeviceObjectId.X_DOM_SITUATION_DELTA_TABLE -> true
        // Every branch from here down to the transfer function abort action answers false. A value
        // inserted among them is not array-valued by position; its own branch must state the flag.
        DeviceObjectId.CONFIG_TRANSACTION_STATE -> false
        DeviceObjectId.DISABLED_GESTURE_ACTION_CATEGORIES -> false
        DeviceObjectId.SSMP_GESTURE_AUTH_STATE -> false
        DeviceObjectId.DISABLED_SECURITY_MECHANISMS -> false
        DeviceObjectId.WIND_NOISE_CANCELLER_GLOBAL_DISABLE -> false
        DeviceObjectId.CROS_STREAM_MODE -> false
        DeviceObjectId.VOLATILE_ACCESS_ID_STATE -> false
        DeviceObjectId.SERVER_LOCK_STATE -> false
        DeviceObjectId.HAS_SBP_CONFIG_CHANGED -> false
        DeviceObjectId.TIME_SINCE_REBOOT -> false
        DeviceObjectId.ATOMIC_ACCESS_STATE -> false
        DeviceObjectId.IMPLANT_LOCK_INFO -> false
        DeviceObjectId.IMPLANT_LOCK_STATE -> false
        DeviceObjectId.IMPLANT_TANK_VOLTAGE -> false
        DeviceObjectId.IMPLANT_MEASUREMENT_INFO -> false
        DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_COHERENCE -> false
        DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_PARAMETERS -> false
        DeviceObjectId.PRINCE_DP1_SOUND_RECOVER3_PARAMETERS -> false
        // Each battery branch answers false, including both versions of the battery state and of
        // the state of health.
        DeviceObjectId.BATTERY_STATE -> false
        DeviceObjectId.BATTERY_STATE_V2 -> false
        DeviceObjectId.BATTERY_STATE_ESTIMATE -> false
        DeviceObjectId.BATTERY_STATE_OF_CHARGE -> false
        DeviceObjectId.BATTERY_CHARGING_STATE -> false
        DeviceObjectId.BATTERY_STATE_OF_HEALTH -> false
        DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2 -> false
        DeviceObjectId.BATTERY_STATE_OF_CHARGE_AT_CHARGING_START -> false
        DeviceObjectId.BATTERY_ID -> false
        DeviceObjectId.BATTERY_GAUGE -> false
        DeviceObjectId.RECHARGEABLE_BATTERY_VOLTAGE -> false
        DeviceObjectId.BATTERY_REMAINING_USAGE_TIME -> false
        DeviceObjectId.RESET_BATTERY_REMAINING_USAGE_TIME_STATISTICS_ACTION -> false
        DeviceObjectId.MINSKY_STATE -> false
        DeviceObjectId.RECEIVER_ID_DATA -> false
        DeviceObjectId.RECEIVER_ACTIVE_VENT -> false
        DeviceObjectId.RECEIVER_SENSOR_IDENTIFICATION -> false
        DeviceObjectId.ACCELEROMETER_SELF_TEST_ACTION -> false
        DeviceObjectId.ACCELEROMETER_SELF_TEST_RESULT -> false
        DeviceObjectId.ICS_ID -> false
        DeviceObjectId.START_IMPLANT_CONDITIONING_ACTION -> false
        DeviceObjectId.START_IMPLANT_IMPEDANCE_MEASUREMENT_ACTION -> false
        DeviceObjectId.STOP_IMPLANT_MEASUREMENT_ACTION -> false
        DeviceObjectId.START_NRI_ACTION -> false
        DeviceObjectId.ELECTRIC_MUTE_ACTION -> false
        DeviceObjectId.ACOUSTIC_MUTE_ACTION -> false
        DeviceObjectId.ACOUSTIC_MUTE -> false
        DeviceObjectId.MUTE_CI_ACTION -> false
        DeviceObjectId.MUTE_CI -> false
        DeviceObjectId.ENTER_IMPLANT_MEASUREMENT_ACTION -> false
        DeviceObjectId.EXIT_IMPLANT_MEASUREMENT_ACTION -> false
        DeviceObjectId.ELECTRIC_VOLUME -> false
        DeviceObjectId.ELECTRIC_VOLUME_RANGE -> false
        DeviceObjectId.SET_ELECTRIC_VOLUME_ACTION -> false
        DeviceObjectId.T_MIC_SIGNAL_STATUS -> false
        DeviceObjectId.PROGRESSIVE_LEVEL -> false
        DeviceObjectId.PROGRESSIVE_LEVEL_RANGE -> false
        DeviceObjectId.APPLY_PROGRESSIVE_LEVEL_ACTION -> false
        DeviceObjectId.SET_PROGRESSIVE_LEVEL_ACTION -> false
        DeviceObjectId.PLAY_IDENTIFICATION_LED_PATTERN_ACTION -> false
        DeviceObjectId.ATTACHED_POWER_SOURCE -> false
        DeviceObjectId.STIMULATION_CONTROL_ACTION -> false
        DeviceObjectId.START_BATTERY_ESTIMATION_MEASUREMENT_ACTION -> false
        DeviceObjectId.BATTERY_MEASUREMENT_DATA -> false
        DeviceObjectId.ATTACHED_HEAD_PIECE -> false
        DeviceObjectId.IMPLANT_CONFIGURATION -> false
        DeviceObjectId.SET_CI_FITTING_SESSION_TYPE_ACTION -> false
        DeviceObjectId.HELIOS_PIF_ADDRESS -> false
        DeviceObjectId.PHONE_EAR_SIDE_CONFIG -> false
        DeviceObjectId.SET_VOLUME_OFFSET_ACTION -> false
        DeviceObjectId.VOLUME_OFFSET -> false
        DeviceObjectId.VOLUME_REFERENCE -> false
        DeviceObjectId.VOLUME_FULL_RANGE -> false
        DeviceObjectId.RESET_USER_PARAMETERS_ACTION -> false
        DeviceObjectId.SET_BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_ACTION -> false
        DeviceObjectId.SET_BINAURAL_BEAMFORMER_ENABLE_ACTION -> false
        DeviceObjectId.SET_BASS_TREBLE_ACTION -> false
        DeviceObjectId.BASS_TREBLE -> false
        DeviceObjectId.SET_BASS_TREBLE_OFFSET_ACTION -> false
        DeviceObjectId.ACTIVE_SITUATION -> false
        DeviceObjectId.CONNECTION -> false
        DeviceObjectId.RESET_CONNECTION_RELATED_DATA_ACTION -> false
        DeviceObjectId.SERVER_LOCK_ACTION -> false
        DeviceObjectId.CONFIG_TRANSACTION_ACTION -> false
        DeviceObjectId.ATOMIC_ACCESS_ACTION -> false
        DeviceObjectId.REBOOT_ACTION -> false
        DeviceObjectId.BOOT_CYCLE_ID -> false
        DeviceObjectId.FITTING_ID -> false
        DeviceObjectId.CONFIGURATION_TYPE -> false
        DeviceObjectId.ACTIVITY_TUNING_SECRET -> false
        DeviceObjectId.RENDEZVOUS_ID -> false
        DeviceObjectId.ACTIVE_SCENARIO_CONTEXT -> false
        // The toggle, direct activation and home objects answer false in every version, V2
        // included.
        DeviceObjectId.STATIC_TOGGLE_SEQUENCE -> false
        DeviceObjectId.STATIC_TOGGLE_SEQUENCE_V2 -> false
        DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE -> false
        DeviceObjectId.TOGGLE_ACTION -> false
        DeviceObjectId.TOGGLE_ACTION_V2 -> false
        DeviceObjectId.DIRECT_ACTIVATION_ACTION -> false
        DeviceObjectId.DIRECT_ACTIVATION_ACTION_V2 -> false
        DeviceObjectId.HOME_SCENARIO_CONTEXT -> false
        DeviceObjectId.HOME_SCENARIO_CONTEXT_V2 -> false
        DeviceObjectId.HOME_ACTION -> false
        DeviceObjectId.DATA_LOGGING_ENABLE -> false
        DeviceObjectId.DATA_LOGGING_ACCLIMATIZATION -> false
        DeviceObjectId.DATA_LOGGING_DEVICE -> false
        DeviceObjectId.DATA_LOGGING_USER -> false
        DeviceObjectId.DATA_LOGGING_PROGRESSIVE_LEVEL -> false
        DeviceObjectId.EXCEPTION_LOG_STATUS -> false
        DeviceObjectId.EXCEPTION_LOG_BLOB_STATUS -> false
        DeviceObjectId.EVENT_LOG_STATUS -> false
        DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION -> false
        DeviceObjectId.USAGE_LOGGING_STATE -> false
        DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME -> false
        DeviceObjectId.USAGE_LOGGING_BASELINE -> false
        DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION -> false
        DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2 -> false
        DeviceObjectId.USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE -> false
        DeviceObjectId.USAGE_LOGGING_TRIAL_BOOT_COUNT -> false
        DeviceObjectId.RESET_ACTIVITY_LOGGING_DATA_ACTION -> false
        DeviceObjectId.RESET_ROLLING_LOGS -> false
        DeviceObjectId.SET_ROLLING_LOG_STATE_ACTION -> false
        // CHARGING_PERIODS and USAGE_PERIODS answer false, while their period tables above, such
        // as CHARGING_PERIODS_TIME_TABLE and USAGE_PERIODS_TIME_TABLE, answer true.
        DeviceObjectId.CHARGING_PERIODS -> false
        DeviceObjectId.USAGE_PERIODS -> false
        DeviceObjectId.UNIX_TIME_OF_BOOT -> false
        DeviceObjectId.ACTIVE_VENT_SWITCHES -> false
        DeviceObjectId.INTERVAL_LOGGING_INTERVAL_DURATION -> false
        DeviceObjectId.INTERVAL_LOGGING -> false
        // Each LIVE branch answers false, while the similarly named logging tables answer true.
        // For example, LIVE_STEP_COUNT gives false and INTERVAL_LOGGING_STEP_COUNT_TABLE gives
        // true.
        DeviceObjectId.LIVE_STREAMING_USAGE -> false
        DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION -> false
        DeviceObjectId.LIVE_ACTIVITY_TIME -> false
        DeviceObjectId.LIVE_STEP_COUNT -> false
        DeviceObjectId.LIVE_DOUBLE_TAP_STATS -> false
        DeviceObjectId.LIVE_WALKING_DISTANCE -> false
        DeviceObjectId.LIVE_RUNNING_DISTANCE -> false
        DeviceObjectId.HEART_RATE_STREAM_START_ACTION -> false
        DeviceObjectId.HEART_RATE_STREAM_DATA -> false
        DeviceObjectId.MANUAL_EXERCISE_MINUTES_START_ACTION -> false
        DeviceObjectId.LIVE_EXERCISE_MINUTES -> false
        DeviceObjectId.LIVE_ENERGY_EXPENDITURE -> false
        DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2 -> false
        DeviceObjectId.PROGRAM_TRANSITION_LOG_STATUS -> false
        DeviceObjectId.HEART_RATE_MEASUREMENTS_STATUS -> false
        DeviceObjectId.HEART_RATE_MEASUREMENT_DURATION_AND_INTERVAL -> false
        DeviceObjectId.SET_HEART_RATE_DSP_DEMO_MODE_ACTION -> false
        DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_ACTION -> false
        DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_ACC_PPG -> false
        DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_PPG_RAW -> false
        DeviceObjectId.MAIN_CLASSIFIER_LEVEL_DEPENDENT_PROPORTION_STATE -> false
        DeviceObjectId.NOISE_CANCELLER_ACTIVITY -> false
        DeviceObjectId.WIND_NOISE_CANCELLER_ACTIVITY -> false
        DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_ACTIVITY -> false
        DeviceObjectId.BEAM_FORMER_ACTIVITY -> false
        DeviceObjectId.REVERBERATION_CANCELLER_ACTIVITY -> false
        DeviceObjectId.SHOCK_CONTROL_ACTIVITY -> false
        DeviceObjectId.SET_AUTOMAT_WORKING_POINT_ACTION -> false
        DeviceObjectId.RELEASE_AUTOMAT_WORKING_POINT_ACTION -> false
        DeviceObjectId.DOUBLE_TAP_DEMO_MODE -> false
        DeviceObjectId.PLAY_BEEP_ACTION -> false
        DeviceObjectId.DISABLE_WIRELESS_COMMUNICATION_ACTION -> false
        DeviceObjectId.BINAURAL_STATE_RECOVERY_ACTION -> false
        DeviceObjectId.DOUBLE_TAP_CONFIGURATION -> false
        DeviceObjectId.CROS_DOUBLE_TAP_CONFIGURATION -> false
        DeviceObjectId.TAP_SENSITIVITY -> false
        DeviceObjectId.BINAURAL_ROLE -> false
        DeviceObjectId.BINAURAL_CONFIG -> false
        DeviceObjectId.ENABLE_WIRELESS_PROTOCOLS_ACTION -> false
        DeviceObjectId.DISABLE_WIRELESS_PROTOCOLS_ACTION -> false
        DeviceObjectId.BT_CLASSIC_PERSISTENT_ON_OFF_CONFIG -> false
        // Volume and its related set actions answer false, each SET_*_ACTION and SET_*_ACTION_V2
        // pair included. VOLUME_OFFSET_TABLE, VOLUME_STEP_TABLE and VOLUME_STEP_TABLE_V2 in the
        // final group answer true.
        DeviceObjectId.VOLUME -> false
        DeviceObjectId.VOLUME_RANGE -> false
        DeviceObjectId.SET_VOLUME_ACTION -> false
        DeviceObjectId.SET_VOLUME_ACTION_V2 -> false
        DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION -> false
        DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION_V2 -> false
        DeviceObjectId.VOLUME_BEHAVIOR -> false
        DeviceObjectId.T_NOISER_VOLUME -> false
        DeviceObjectId.T_NOISER_VOLUME_RANGE -> false
        DeviceObjectId.SET_T_NOISER_VOLUME_ACTION -> false
        DeviceObjectId.SET_T_NOISER_VOLUME_ACTION_V2 -> false
        DeviceObjectId.CROS_BALANCE -> false
        DeviceObjectId.CROS_BALANCE_RANGE -> false
        DeviceObjectId.SET_CROS_BALANCE_ACTION -> false
        DeviceObjectId.SET_CROS_BALANCE_ACTION_V2 -> false
        DeviceObjectId.AMBIENT_BALANCE -> false
        DeviceObjectId.AMBIENT_BALANCE_RANGE -> false
        DeviceObjectId.SET_AMBIENT_BALANCE_ACTION -> false
        DeviceObjectId.SET_AMBIENT_BALANCE_ACTION_V2 -> false
        DeviceObjectId.SET_MIC_ATTENUATION_ACTION -> false
        DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2 -> false
        DeviceObjectId.SET_CROS_MUTE_ACTION -> false
        DeviceObjectId.ZOOM_CONTROL -> false
        DeviceObjectId.SET_ZOOM_DIRECTION_ACTION -> false
        DeviceObjectId.SET_ZOOM_DIRECTION_ACTION_V2 -> false
        DeviceObjectId.MIC_ATTENUATION -> false
        DeviceObjectId.DYNAMIC_SERVICE_ACCEPT_ACTION -> false
        DeviceObjectId.DYNAMIC_SERVICE_ACTION_V2 -> false
        DeviceObjectId.DYNAMIC_SERVICE_REJECT_ACTION -> false
        DeviceObjectId.MY_REMOTE_DEVICE_ID -> false
        DeviceObjectId.DEVICE_NAME -> false
        DeviceObjectId.PHONE_EAR_SIDE -> false
        DeviceObjectId.SET_BT_CLASSIC_PAIRABLE_MODE_ACTION -> false
        DeviceObjectId.DELETE_WIRELESS_PAIRINGS_ACTION -> false
        DeviceObjectId.DELETE_BLE_PAIRINGS_FOR_CATEGORY_ACTION -> false
        DeviceObjectId.SET_BT_CLASSIC_PAIRING_ACTIVATION_STATE_ACTION -> false
        DeviceObjectId.SERVICE_PAIRING_WRITE_BEGIN_ACTION -> false
        DeviceObjectId.SERVICE_PAIRING_WRITE_END_ACTION -> false
        DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION -> false
        DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION_V2 -> false
        // The set-delta actions from here through the actuator effectivity actions each answer
        // false, while the delta and effectivity tables near the top of the list answer true.
        DeviceObjectId.SET_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> false
        DeviceObjectId.SET_WIND_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> false
        DeviceObjectId.SET_NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_ACTION -> false
        DeviceObjectId.SET_BEAM_FORMER_STRENGTH_DELTA_ACTION -> false
        DeviceObjectId.SET_BEAM_FORMER_BINAURAL_STRENGTH_DELTA_ACTION -> false
        DeviceObjectId.SET_BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_ACTION -> false
        DeviceObjectId.SET_REVERBERATION_CANCELLER_STRENGTH_DELTA_ACTION -> false
        DeviceObjectId.SET_SHOCK_CONTROL_STRENGTH_DELTA_ACTION -> false
        DeviceObjectId.SET_SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_ACTION -> false
        DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> false
        DeviceObjectId.SET_FAST_GAIN_WEIGHT_STRENGTH_DELTA_ACTION -> false
        DeviceObjectId.SET_BEAM_FORMER_ACTUATOR_EFFECTIVITY_ACTION -> false
        DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_ACTUATOR_EFFECTIVITY_ACTION -> false
        DeviceObjectId.BT_LOW_ENERGY_RX_STATISTICS -> false
        DeviceObjectId.REMOVE_BLE_ADVERTISING_CONTENT_UNTIL_NEXT_REBOOT_ACTION -> false
        DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE -> false
        DeviceObjectId.RESET_BIG_DATA_STATISTICS_ACTION -> false
        DeviceObjectId.ENABLE_SECURITY_MECHANISMS_ACTION -> false
        DeviceObjectId.DELETE_SECURITY_ASSOCIATIONS_ACTION -> false
        DeviceObjectId.TRIGGER_SSMP_GESTURE_AUTH_ACTION -> false
        DeviceObjectId.TRIGGER_SSMP_NLW2_AUTH_ACTION -> false
        DeviceObjectId.SET_X_DOM_BASE_CHAR_ACTION -> false
        DeviceObjectId.SET_X_DOM_MAX_CHAR_ACTION -> false
        DeviceObjectId.SET_X_DOM_BASE_CHAR_OFFSET_ACTION -> false
        DeviceObjectId.SET_STEERING_OVERRIDE_ACTION -> false
        DeviceObjectId.SET_COMFORT_CONTROL_STRENGTH_ACTION -> false
        DeviceObjectId.SET_CLARITY_CONTROL_STRENGTH_ACTION -> false
        DeviceObjectId.SET_DIRECTIONALITY_CONTROL_STRENGTH_ACTION -> false
        DeviceObjectId.DIRECTIONALITY_CONTROL -> false
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_START_ACTION -> false
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_ABORT_ACTION -> false
        // Every branch from here to the end answers true. The group mixes tables with two action
        // objects, so being an action does not decide the flag.
        DeviceObjectId.VOLUME_OFFSET_TABLE -> true
        DeviceObjectId.VOLUME_STEP_TABLE_V2 -> true
        // This action answers true. Among names containing ACTION, only this one and
        // SET_X_DOM_EQ_ACTION answer true; every other action branch answers false.
        DeviceObjectId.SET_NOTIFICATION_REGISTRATION_TABLE_ACTION -> true
        DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE -> true
        DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE -> true
        DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE -> true
        DeviceObjectId.DATA_LOGGING_T_MIC_USAGE_TABLE -> true
        DeviceObjectId.DATA_LOGGING_UNLOCK_USAGE_TABLE -> true
        DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE -> true
        DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE -> true
        DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE -> true
        DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE -> true
        DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE -> true
        DeviceObjectId.USER_PROGRAM_INSTANCE_NUMBER_TABLE -> true
        DeviceObjectId.A2DP_SERVICE_STATE_TABLE -> true
        DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> true
        // VOLUME_STEP_TABLE and VOLUME_STEP_TABLE_V2 both answer true, so code moving between the
        // two versions sees the same array flag.
        DeviceObjectId.VOLUME_STEP_TABLE -> true
        // SET_X_DOM_EQ_ACTION answers true, matching X_DOM_EQ, whereas SET_X_DOM_BASE_CHAR_ACTION,
        // SET_X_DOM_MAX_CHAR_ACTION and SET_X_DOM_BASE_CHAR_OFFSET_ACTION answer false.
        DeviceObjectId.SET_X_DOM_EQ_ACTION -> true
        // Every name containing TABLE in this list, from AMBIENT_BALANCE_TABLE at the top to this
        // one, answers true. Names without TABLE that also answer true, such as EXCEPTION_LOG,
        // AUTOMATES and MAIN_CLASSIFIER_RAW_PROPORTIONS, show that the flag is not computed from
        // names.
        DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_TABLE -> true
    }
}
