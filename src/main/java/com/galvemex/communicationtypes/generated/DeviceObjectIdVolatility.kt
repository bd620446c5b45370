/*
 * Gives every DeviceObjectId a Volatility through a read-only extension property whose getter is a
 * single when over the receiver. Each arm returns a fixed constant, so the result depends only on
 * which constant is asked about. The getter keeps no state and has no backing field, so callers
 * may read it at any time and in any order. Across all arms only four values come back:
 * PERSISTENT, VOLATILE, NOT_TRACKED and UNDEFINED. The property is an extension declared in this
 * package, so code in other packages must import it to call it.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.Volatility

// Maps each DeviceObjectId to its Volatility.
val DeviceObjectId.volatility: Volatility
    get() {
        // The when has no else arm and every arm ends in return, so the getter compiles only while
        // the arms cover every DeviceObjectId value. Adding a constant to DeviceObjectId without
        // an arm here breaks the build instead of quietly falling back to a default. Each constant
        // appears once, so arm order never changes a result. A label listed twice would leave the
        // later arm unreachable, so to change a value, edit the existing arm rather than adding a
        // second one.
        when (this) {
            // Every entry in the opening run, from TEST_NUMERIC to TEST_CRASH, returns PERSISTENT;
            // none of them gives VOLATILE, NOT_TRACKED or UNDEFINED.
            DeviceObjectId.TEST_NUMERIC -> return Volatility.PERSISTENT
            DeviceObjectId.TEST_NUMERIC_ARRAY -> return Volatility.PERSISTENT
            DeviceObjectId.TEST_STRUCT1 -> return Volatility.PERSISTENT
            DeviceObjectId.TEST_STRUCT1_ARRAY -> return Volatility.PERSISTENT
            DeviceObjectId.TEST_STRUCT2 -> return Volatility.PERSISTENT
            DeviceObjectId.TEST_STRUCT2_ARRAY -> return Volatility.PERSISTENT
            DeviceObjectId.TEST_NUMERIC_QUANTIZED -> return Volatility.PERSISTENT
            DeviceObjectId.TEST_NUMERIC_ARRAY_QUANTIZED -> return Volatility.PERSISTENT
            DeviceObjectId.TEST_DYNAMIC_ARRAY -> return Volatility.PERSISTENT
            DeviceObjectId.TEST_MAX_READ_ARRAY -> return Volatility.PERSISTENT
            DeviceObjectId.TEST_MAX_READ_WRITE_ARRAY -> return Volatility.PERSISTENT
            DeviceObjectId.TEST_MAX_READ -> return Volatility.PERSISTENT
            DeviceObjectId.TEST_MAX_READ_WRITE -> return Volatility.PERSISTENT
            DeviceObjectId.TEST_CRASH -> return Volatility.PERSISTENT
            // Within this run of battery entries, BATTERY_STATE alone returns VOLATILE.
            // BATTERY_STATE_V2 and the rest, down to BATTERY_REMAINING_USAGE_TIME, return
            // NOT_TRACKED. For example, BATTERY_STATE.volatility yields VOLATILE but
            // BATTERY_STATE_V2.volatility yields NOT_TRACKED, so code that treats the two versions
            // alike will see different values.
            DeviceObjectId.BATTERY_STATE -> return Volatility.VOLATILE
            DeviceObjectId.BATTERY_STATE_V2 -> return Volatility.NOT_TRACKED
            DeviceObjectId.BATTERY_STATE_ESTIMATE -> return Volatility.NOT_TRACKED
            DeviceObjectId.BATTERY_STATE_OF_CHARGE -> return Volatility.NOT_TRACKED
            DeviceObjectId.BATTERY_CHARGING_STATE -> return Volatility.NOT_TRACKED
            DeviceObjectId.BATTERY_STATE_OF_HEALTH -> return Volatility.NOT_TRACKED
            // BATTERY_STATE_OF_HEALTH and its V2 both return NOT_TRACKED, unlike the BATTERY_STATE
            // pair above, so a V2 suffix does not predict whether the value matches the base
            // entry.
            DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2 -> return Volatility.NOT_TRACKED
            DeviceObjectId.BATTERY_STATE_OF_CHARGE_AT_CHARGING_START -> return Volatility.NOT_TRACKED
            DeviceObjectId.BATTERY_ID -> return Volatility.NOT_TRACKED
            DeviceObjectId.BATTERY_GAUGE -> return Volatility.NOT_TRACKED
            DeviceObjectId.RECHARGEABLE_BATTERY_VOLTAGE -> return Volatility.NOT_TRACKED
            DeviceObjectId.BATTERY_REMAINING_USAGE_TIME -> return Volatility.NOT_TRACKED
            // This is the first UNDEFINED arm. Every constant here whose name ends in ACTION or
            // ACTION_V2 returns UNDEFINED, and RESET_ROLLING_LOGS is the only other entry that
            // does.
            DeviceObjectId.RESET_BATTERY_REMAINING_USAGE_TIME_STATISTICS_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.MINSKY_STATE -> return Volatility.NOT_TRACKED
            // RECEIVER_ID_DATA, RECEIVER_ACTIVE_VENT and RECEIVER_SENSOR_IDENTIFICATION all return
            // NOT_TRACKED.
            DeviceObjectId.RECEIVER_ID_DATA -> return Volatility.NOT_TRACKED
            DeviceObjectId.RECEIVER_ACTIVE_VENT -> return Volatility.NOT_TRACKED
            DeviceObjectId.RECEIVER_SENSOR_IDENTIFICATION -> return Volatility.NOT_TRACKED
            DeviceObjectId.ACCELEROMETER_SELF_TEST_ACTION -> return Volatility.UNDEFINED
            // ACCELEROMETER_SELF_TEST_RESULT returns NOT_TRACKED, while
            // ACCELEROMETER_SELF_TEST_ACTION just above returns UNDEFINED; each arm is set on its
            // own, whatever its name shares with its neighbour.
            DeviceObjectId.ACCELEROMETER_SELF_TEST_RESULT -> return Volatility.NOT_TRACKED
            // From IMPLANT_LOCK_STATE to NRI_MEASUREMENT_DATA, every entry not ending in ACTION
            // returns VOLATILE and every ACTION entry returns UNDEFINED; PERSISTENT and
            // NOT_TRACKED do not occur in this run.
            DeviceObjectId.IMPLANT_LOCK_STATE -> return Volatility.VOLATILE
            DeviceObjectId.IMPLANT_LOCK_INFO -> return Volatility.VOLATILE
            DeviceObjectId.ICS_ID -> return Volatility.VOLATILE
            DeviceObjectId.START_IMPLANT_CONDITIONING_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.START_IMPLANT_IMPEDANCE_MEASUREMENT_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.STOP_IMPLANT_MEASUREMENT_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.IMPLANT_MEASUREMENT_INFO -> return Volatility.VOLATILE
            DeviceObjectId.IMPLANT_IMPEDANCE_MEASUREMENT_DATA -> return Volatility.VOLATILE
            DeviceObjectId.START_NRI_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.IMPLANT_TANK_VOLTAGE -> return Volatility.VOLATILE
            DeviceObjectId.NRI_MEASUREMENT_DATA -> return Volatility.VOLATILE
            // The mute entries share one shape: ELECTRIC_MUTE, ACOUSTIC_MUTE and MUTE_CI return
            // VOLATILE, each preceded by an ACTION entry that returns UNDEFINED.
            DeviceObjectId.ELECTRIC_MUTE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.ELECTRIC_MUTE -> return Volatility.VOLATILE
            DeviceObjectId.ACOUSTIC_MUTE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.ACOUSTIC_MUTE -> return Volatility.VOLATILE
            DeviceObjectId.MUTE_CI_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.MUTE_CI -> return Volatility.VOLATILE
            DeviceObjectId.ENTER_IMPLANT_MEASUREMENT_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.EXIT_IMPLANT_MEASUREMENT_ACTION -> return Volatility.UNDEFINED
            // ELECTRIC_VOLUME returns VOLATILE but ELECTRIC_VOLUME_RANGE returns PERSISTENT. The
            // same split recurs further down for VOLUME, T_NOISER_VOLUME, CROS_BALANCE,
            // AMBIENT_BALANCE and X_DOM_EQ: the bare entry gives VOLATILE and its RANGE entry
            // gives PERSISTENT.
            DeviceObjectId.ELECTRIC_VOLUME -> return Volatility.VOLATILE
            DeviceObjectId.ELECTRIC_VOLUME_RANGE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_ELECTRIC_VOLUME_ACTION -> return Volatility.UNDEFINED
            // EXCEPTION_LOG_BLOB_SPD returns NOT_TRACKED, as do DEVICE_LOG_BLOB_SPD below and the
            // EXCEPTION_LOG entries further down.
            DeviceObjectId.EXCEPTION_LOG_BLOB_SPD -> return Volatility.NOT_TRACKED
            DeviceObjectId.T_MIC_SIGNAL_STATUS -> return Volatility.NOT_TRACKED
            // PROGRESSIVE_LEVEL breaks the range split described for ELECTRIC_VOLUME: it and
            // PROGRESSIVE_LEVEL_RANGE both return PERSISTENT, so an entry's value cannot be
            // inferred from its RANGE partner.
            DeviceObjectId.PROGRESSIVE_LEVEL -> return Volatility.PERSISTENT
            DeviceObjectId.PROGRESSIVE_LEVEL_RANGE -> return Volatility.PERSISTENT
            DeviceObjectId.APPLY_PROGRESSIVE_LEVEL_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SET_PROGRESSIVE_LEVEL_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.PLAY_IDENTIFICATION_LED_PATTERN_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.DEVICE_LOG_BLOB_SPD -> return Volatility.NOT_TRACKED
            // ATTACHED_POWER_SOURCE, ATTACHED_HEAD_PIECE and IMPLANT_CONFIGURATION all return
            // NOT_TRACKED, with the ACTION entries between them returning UNDEFINED.
            DeviceObjectId.ATTACHED_POWER_SOURCE -> return Volatility.NOT_TRACKED
            DeviceObjectId.STIMULATION_CONTROL_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.START_BATTERY_ESTIMATION_MEASUREMENT_ACTION -> return Volatility.UNDEFINED
            // BATTERY_MEASUREMENT_DATA returns VOLATILE, matching IMPLANT_MEASUREMENT_INFO and
            // NRI_MEASUREMENT_DATA above rather than the NOT_TRACKED battery readings near the
            // top.
            DeviceObjectId.BATTERY_MEASUREMENT_DATA -> return Volatility.VOLATILE
            DeviceObjectId.ATTACHED_HEAD_PIECE -> return Volatility.NOT_TRACKED
            DeviceObjectId.IMPLANT_CONFIGURATION -> return Volatility.NOT_TRACKED
            DeviceObjectId.SET_CI_FITTING_SESSION_TYPE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.HELIOS_PIF_ADDRESS -> return Volatility.PERSISTENT
            // PHONE_EAR_SIDE_CONFIG returns PERSISTENT, and so does PHONE_EAR_SIDE further down.
            DeviceObjectId.PHONE_EAR_SIDE_CONFIG -> return Volatility.PERSISTENT
            // In the volume-offset group, VOLUME_OFFSET and VOLUME_REFERENCE return VOLATILE while
            // VOLUME_OFFSET_TABLE and VOLUME_FULL_RANGE return PERSISTENT.
            DeviceObjectId.SET_VOLUME_OFFSET_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.VOLUME_OFFSET -> return Volatility.VOLATILE
            DeviceObjectId.VOLUME_OFFSET_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.VOLUME_REFERENCE -> return Volatility.VOLATILE
            DeviceObjectId.VOLUME_FULL_RANGE -> return Volatility.PERSISTENT
            // Through the beamformer and bass-treble groups that follow, each TABLE entry returns
            // PERSISTENT and only BASS_TREBLE itself returns VOLATILE.
            DeviceObjectId.AMBIENT_BALANCE_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.RESET_USER_PARAMETERS_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SET_BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_BINAURAL_BEAMFORMER_ENABLE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.BINAURAL_BEAMFORMER_ENABLE_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_BASS_TREBLE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.BASS_TREBLE -> return Volatility.VOLATILE
            DeviceObjectId.BASS_TREBLE_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_BASS_TREBLE_OFFSET_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.BASS_TREBLE_OFFSET_TABLE -> return Volatility.PERSISTENT
            // ACTIVE_SITUATION returns VOLATILE, while VOLUME_STEP_TABLE_V2 next to it returns
            // PERSISTENT, as does VOLUME_STEP_TABLE much lower down.
            DeviceObjectId.ACTIVE_SITUATION -> return Volatility.VOLATILE
            DeviceObjectId.VOLUME_STEP_TABLE_V2 -> return Volatility.PERSISTENT
            // From CONNECTION to FITTING_DELTA_CYCLE_ID only NOT_TRACKED and UNDEFINED occur: each
            // ACTION entry is UNDEFINED and the rest are NOT_TRACKED. PERSISTENT_ACCESS_ID_STATE
            // and VOLATILE_ACCESS_ID_STATE both return NOT_TRACKED, so the words in their names do
            // not match the Volatility constants they return.
            DeviceObjectId.CONNECTION -> return Volatility.NOT_TRACKED
            DeviceObjectId.RESET_CONNECTION_RELATED_DATA_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SET_NOTIFICATION_REGISTRATION_TABLE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.PERSISTENT_ACCESS_ID_STATE -> return Volatility.NOT_TRACKED
            DeviceObjectId.VOLATILE_ACCESS_ID_STATE -> return Volatility.NOT_TRACKED
            DeviceObjectId.SERVER_LOCK_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SERVER_LOCK_STATE -> return Volatility.NOT_TRACKED
            DeviceObjectId.CONFIG_TRANSACTION_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.CONFIG_TRANSACTION_STATE -> return Volatility.NOT_TRACKED
            DeviceObjectId.ATOMIC_ACCESS_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.ATOMIC_ACCESS_STATE -> return Volatility.NOT_TRACKED
            DeviceObjectId.REBOOT_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.BOOT_CYCLE_ID -> return Volatility.NOT_TRACKED
            DeviceObjectId.FITTING_DELTA_CYCLE_ID -> return Volatility.NOT_TRACKED
            // FITTING_ID through HD_SITUATION_TABLE all return PERSISTENT.
            DeviceObjectId.FITTING_ID -> return Volatility.PERSISTENT
            DeviceObjectId.CONFIGURATION_TYPE -> return Volatility.PERSISTENT
            DeviceObjectId.ACTIVITY_TUNING_SECRET -> return Volatility.PERSISTENT
            DeviceObjectId.RENDEZVOUS_ID -> return Volatility.PERSISTENT
            DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.HD_SCENARIO_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.HD_SITUATION_TABLE -> return Volatility.PERSISTENT
            // ACTIVE_SCENARIO_CONTEXT returns VOLATILE, while both HOME_SCENARIO_CONTEXT versions
            // below return PERSISTENT.
            DeviceObjectId.ACTIVE_SCENARIO_CONTEXT -> return Volatility.VOLATILE
            // Both STATIC_TOGGLE_SEQUENCE versions return PERSISTENT, while
            // DYNAMIC_TOGGLE_SEQUENCE returns VOLATILE.
            DeviceObjectId.STATIC_TOGGLE_SEQUENCE -> return Volatility.PERSISTENT
            DeviceObjectId.STATIC_TOGGLE_SEQUENCE_V2 -> return Volatility.PERSISTENT
            DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE -> return Volatility.VOLATILE
            // Both versions of TOGGLE_ACTION and of DIRECT_ACTIVATION_ACTION return UNDEFINED;
            // among the ACTION entries a V2 never differs from its base, unlike the BATTERY_STATE
            // pair.
            DeviceObjectId.TOGGLE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.TOGGLE_ACTION_V2 -> return Volatility.UNDEFINED
            DeviceObjectId.DIRECT_ACTIVATION_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.DIRECT_ACTIVATION_ACTION_V2 -> return Volatility.UNDEFINED
            DeviceObjectId.HOME_SCENARIO_CONTEXT -> return Volatility.PERSISTENT
            DeviceObjectId.HOME_SCENARIO_CONTEXT_V2 -> return Volatility.PERSISTENT
            DeviceObjectId.HOME_ACTION -> return Volatility.UNDEFINED
            // STREAMING_TYPE_TABLE and DATA_LOGGING_ENABLE return PERSISTENT, but every other
            // DATA_LOGGING entry, here and further down, returns NOT_TRACKED.
            DeviceObjectId.STREAMING_TYPE_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.DATA_LOGGING_ENABLE -> return Volatility.PERSISTENT
            DeviceObjectId.DATA_LOGGING_ACCLIMATIZATION -> return Volatility.NOT_TRACKED
            DeviceObjectId.DATA_LOGGING_DEVICE -> return Volatility.NOT_TRACKED
            DeviceObjectId.DATA_LOGGING_USER -> return Volatility.NOT_TRACKED
            DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.DATA_LOGGING_PROGRESSIVE_LEVEL -> return Volatility.NOT_TRACKED
            DeviceObjectId.DATA_LOGGING_T_MIC_USAGE_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.DATA_LOGGING_UNLOCK_USAGE_TABLE -> return Volatility.NOT_TRACKED
            // The exception and event log entries, from EXCEPTION_LOG to EVENT_LOG_TABLE, all
            // return NOT_TRACKED.
            DeviceObjectId.EXCEPTION_LOG -> return Volatility.NOT_TRACKED
            DeviceObjectId.EXCEPTION_LOG_BLOB -> return Volatility.NOT_TRACKED
            DeviceObjectId.EXCEPTION_LOG_STATUS -> return Volatility.NOT_TRACKED
            DeviceObjectId.EXCEPTION_LOG_BLOB_STATUS -> return Volatility.NOT_TRACKED
            DeviceObjectId.EVENT_LOG_STATUS -> return Volatility.NOT_TRACKED
            DeviceObjectId.EVENT_LOG_TABLE -> return Volatility.NOT_TRACKED
            // SET_USAGE_LOGGING_STATE_ACTION returns UNDEFINED, and every USAGE_LOGGING entry,
            // here and near the end, returns NOT_TRACKED.
            DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.USAGE_LOGGING_STATE -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_BASELINE -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2 -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE -> return Volatility.NOT_TRACKED
            // AUTO_ACCLIMATIZATION_SETUP returns PERSISTENT, even though the ACCLIMATIZATION
            // logging entries above it return NOT_TRACKED.
            DeviceObjectId.AUTO_ACCLIMATIZATION_SETUP -> return Volatility.PERSISTENT
            DeviceObjectId.USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_TRIAL_BOOT_COUNT -> return Volatility.NOT_TRACKED
            // All three reset and rolling-log entries return UNDEFINED. RESET_ROLLING_LOGS does
            // not end in ACTION, so a check on the name suffix would not find it, while this
            // property still gives it UNDEFINED.
            DeviceObjectId.RESET_ACTIVITY_LOGGING_DATA_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.RESET_ROLLING_LOGS -> return Volatility.UNDEFINED
            DeviceObjectId.SET_ROLLING_LOG_STATE_ACTION -> return Volatility.UNDEFINED
            // The charging-period, usage-period and tap entries, from CHARGING_PERIODS to
            // LOGGED_ACTIVE_VENT_SWITCHES, all return NOT_TRACKED.
            DeviceObjectId.CHARGING_PERIODS -> return Volatility.NOT_TRACKED
            DeviceObjectId.CHARGING_PERIODS_TIME_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.CHARGING_PERIODS_NTC_TEMPERATURE_HISTOGRAM_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_PERIODS -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_PERIODS_TIME_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.UNIX_TIME_OF_BOOT -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_PERIODS_TAP_GESTURE_ACTION_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.DOUBLE_TAP_LATENCY -> return Volatility.NOT_TRACKED
            DeviceObjectId.LOGGED_DOUBLE_TAP_LATENCY -> return Volatility.NOT_TRACKED
            DeviceObjectId.ACTIVE_VENT_SWITCHES -> return Volatility.NOT_TRACKED
            DeviceObjectId.LOGGED_ACTIVE_VENT_SWITCHES -> return Volatility.NOT_TRACKED
            // Every INTERVAL_LOGGING entry in this block, including the V2 streaming table,
            // returns NOT_TRACKED, and so do the later INTERVAL_LOGGING entries near the end.
            DeviceObjectId.INTERVAL_LOGGING_INTERVAL_DURATION -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_ACTIVITY_TIME_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_AMBIENT_CLASSIFICATION_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2 -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_WALKING_DISTANCE_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_ENERGY_EXPENDITURE_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_NFE_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_SNR_TABLE -> return Volatility.NOT_TRACKED
            // The LIVE readings and the heart-rate stream data return NOT_TRACKED; the two ACTION
            // entries among them return UNDEFINED.
            DeviceObjectId.LIVE_STREAMING_USAGE -> return Volatility.NOT_TRACKED
            DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION -> return Volatility.NOT_TRACKED
            DeviceObjectId.LIVE_ACTIVITY_TIME -> return Volatility.NOT_TRACKED
            DeviceObjectId.LIVE_STEP_COUNT -> return Volatility.NOT_TRACKED
            DeviceObjectId.LIVE_DOUBLE_TAP_STATS -> return Volatility.NOT_TRACKED
            DeviceObjectId.LIVE_WALKING_DISTANCE -> return Volatility.NOT_TRACKED
            DeviceObjectId.LIVE_RUNNING_DISTANCE -> return Volatility.NOT_TRACKED
            DeviceObjectId.HEART_RATE_STREAM_START_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.HEART_RATE_STREAM_DATA -> return Volatility.NOT_TRACKED
            DeviceObjectId.MANUAL_EXERCISE_MINUTES_START_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.LIVE_EXERCISE_MINUTES -> return Volatility.NOT_TRACKED
            DeviceObjectId.LIVE_ENERGY_EXPENDITURE -> return Volatility.NOT_TRACKED
            DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2 -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_PERIODS_EXERCISE_MINUTES_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_PERIODS_ENERGY_EXPENDITURE_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE -> return Volatility.NOT_TRACKED
            // The program transition log and heart-rate measurement entries return NOT_TRACKED,
            // except HEART_RATE_THRESHOLDS.
            DeviceObjectId.PROGRAM_TRANSITION_LOG_STATUS -> return Volatility.NOT_TRACKED
            DeviceObjectId.PROGRAM_TRANSITION_LOG_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.PROGRAM_TRANSITION_LOG_MEAN_CURRENT_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.HEART_RATE_MEASUREMENTS_STATUS -> return Volatility.NOT_TRACKED
            DeviceObjectId.HEART_RATE_MEASUREMENTS_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE -> return Volatility.NOT_TRACKED
            // HEART_RATE_THRESHOLDS is the only PERSISTENT entry in the heart-rate group; the next
            // line returns NOT_TRACKED.
            DeviceObjectId.HEART_RATE_THRESHOLDS -> return Volatility.PERSISTENT
            DeviceObjectId.HEART_RATE_MEASUREMENT_DURATION_AND_INTERVAL -> return Volatility.NOT_TRACKED
            DeviceObjectId.SET_HEART_RATE_DSP_DEMO_MODE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_ACC_PPG -> return Volatility.NOT_TRACKED
            DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_PPG_RAW -> return Volatility.NOT_TRACKED
            // BASAL_METABOLIC_RATE returns PERSISTENT, while the classifier and canceller activity
            // entries after it return NOT_TRACKED.
            DeviceObjectId.BASAL_METABOLIC_RATE -> return Volatility.PERSISTENT
            DeviceObjectId.MAIN_CLASSIFIER_LEVEL_DEPENDENT_PROPORTION_STATE -> return Volatility.NOT_TRACKED
            DeviceObjectId.NOISE_CANCELLER_ACTIVITY -> return Volatility.NOT_TRACKED
            DeviceObjectId.WIND_NOISE_CANCELLER_ACTIVITY -> return Volatility.NOT_TRACKED
            DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_ACTIVITY -> return Volatility.NOT_TRACKED
            DeviceObjectId.BEAM_FORMER_ACTIVITY -> return Volatility.NOT_TRACKED
            DeviceObjectId.REVERBERATION_CANCELLER_ACTIVITY -> return Volatility.NOT_TRACKED
            DeviceObjectId.SHOCK_CONTROL_ACTIVITY -> return Volatility.NOT_TRACKED
            // AUTOMATES returns PERSISTENT but AUTOMAT_PROPORTION_STATES returns NOT_TRACKED; both
            // working-point ACTION entries return UNDEFINED.
            DeviceObjectId.AUTOMATES -> return Volatility.PERSISTENT
            DeviceObjectId.AUTOMAT_PROPORTION_STATES -> return Volatility.NOT_TRACKED
            DeviceObjectId.SET_AUTOMAT_WORKING_POINT_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.RELEASE_AUTOMAT_WORKING_POINT_ACTION -> return Volatility.UNDEFINED
            // DOUBLE_TAP_DEMO_MODE returns NOT_TRACKED, while DOUBLE_TAP_CONFIGURATION,
            // CROS_DOUBLE_TAP_CONFIGURATION and TAP_SENSITIVITY below return PERSISTENT.
            DeviceObjectId.DOUBLE_TAP_DEMO_MODE -> return Volatility.NOT_TRACKED
            DeviceObjectId.PLAY_BEEP_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.DISABLE_WIRELESS_COMMUNICATION_ACTION -> return Volatility.UNDEFINED
            // DISABLED_WIRELESS_PROTOCOLS and BINAURAL_CONNECTION_STATUS return NOT_TRACKED, while
            // BINAURAL_ROLE and BINAURAL_CONFIG return PERSISTENT.
            DeviceObjectId.DISABLED_WIRELESS_PROTOCOLS -> return Volatility.NOT_TRACKED
            DeviceObjectId.BINAURAL_STATE_RECOVERY_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.BINAURAL_CONNECTION_STATUS -> return Volatility.NOT_TRACKED
            DeviceObjectId.DOUBLE_TAP_CONFIGURATION -> return Volatility.PERSISTENT
            DeviceObjectId.CROS_DOUBLE_TAP_CONFIGURATION -> return Volatility.PERSISTENT
            DeviceObjectId.TAP_SENSITIVITY -> return Volatility.PERSISTENT
            DeviceObjectId.BINAURAL_ROLE -> return Volatility.PERSISTENT
            DeviceObjectId.BINAURAL_CONFIG -> return Volatility.PERSISTENT
            DeviceObjectId.ENABLE_WIRELESS_PROTOCOLS_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.DISABLE_WIRELESS_PROTOCOLS_ACTION -> return Volatility.UNDEFINED
            // BT_CLASSIC_PERSISTENT_ON_OFF_CONFIG through END_USER_ADJUSTMENT_CONFIG_TABLE all
            // return PERSISTENT.
            DeviceObjectId.BT_CLASSIC_PERSISTENT_ON_OFF_CONFIG -> return Volatility.PERSISTENT
            DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.USER_PROGRAM_INSTANCE_NUMBER_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE -> return Volatility.PERSISTENT
            // Worked example: VOLUME.volatility matches this arm and yields VOLATILE,
            // VOLUME_RANGE.volatility yields PERSISTENT, and both SET_VOLUME_ACTION versions yield
            // UNDEFINED.
            DeviceObjectId.VOLUME -> return Volatility.VOLATILE
            DeviceObjectId.VOLUME_RANGE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_VOLUME_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SET_VOLUME_ACTION_V2 -> return Volatility.UNDEFINED
            DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION_V2 -> return Volatility.UNDEFINED
            // VOLUME_BEHAVIOR returns PERSISTENT, although VOLUME itself returns VOLATILE.
            DeviceObjectId.VOLUME_BEHAVIOR -> return Volatility.PERSISTENT
            // T_NOISER_VOLUME, CROS_BALANCE and AMBIENT_BALANCE repeat the four-line shape set by
            // VOLUME: the bare value is VOLATILE, its RANGE is PERSISTENT and both ACTION versions
            // are UNDEFINED.
            DeviceObjectId.T_NOISER_VOLUME -> return Volatility.VOLATILE
            DeviceObjectId.T_NOISER_VOLUME_RANGE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_T_NOISER_VOLUME_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SET_T_NOISER_VOLUME_ACTION_V2 -> return Volatility.UNDEFINED
            DeviceObjectId.CROS_BALANCE -> return Volatility.VOLATILE
            DeviceObjectId.CROS_BALANCE_RANGE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_CROS_BALANCE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SET_CROS_BALANCE_ACTION_V2 -> return Volatility.UNDEFINED
            DeviceObjectId.AMBIENT_BALANCE -> return Volatility.VOLATILE
            DeviceObjectId.AMBIENT_BALANCE_RANGE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_AMBIENT_BALANCE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SET_AMBIENT_BALANCE_ACTION_V2 -> return Volatility.UNDEFINED
            // MIC_ATTENUATION, CROS_MUTE and ZOOM_CONTROL return VOLATILE; the ACTION entries
            // among them, V2 forms included, return UNDEFINED.
            DeviceObjectId.SET_MIC_ATTENUATION_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2 -> return Volatility.UNDEFINED
            DeviceObjectId.SET_CROS_MUTE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.CROS_MUTE -> return Volatility.VOLATILE
            DeviceObjectId.ZOOM_CONTROL -> return Volatility.VOLATILE
            DeviceObjectId.SET_ZOOM_DIRECTION_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SET_ZOOM_DIRECTION_ACTION_V2 -> return Volatility.UNDEFINED
            DeviceObjectId.MIC_ATTENUATION -> return Volatility.VOLATILE
            // All three dynamic service ACTION entries return UNDEFINED, including
            // DYNAMIC_SERVICE_ACTION_V2, whose name lacks ACCEPT or REJECT.
            DeviceObjectId.DYNAMIC_SERVICE_ACCEPT_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.DYNAMIC_SERVICE_ACTION_V2 -> return Volatility.UNDEFINED
            DeviceObjectId.DYNAMIC_SERVICE_REJECT_ACTION -> return Volatility.UNDEFINED
            // All five SERVICE_STATE_TABLE entries return VOLATILE, unlike the BT classic, DM and
            // DM30 DEVICE_TABLE entries, which return PERSISTENT.
            DeviceObjectId.HFP_SERVICE_STATE_TABLE -> return Volatility.VOLATILE
            DeviceObjectId.DM_SERVICE_STATE_TABLE -> return Volatility.VOLATILE
            DeviceObjectId.DM30_SERVICE_STATE_TABLE -> return Volatility.VOLATILE
            DeviceObjectId.A2DP_SERVICE_STATE_TABLE -> return Volatility.VOLATILE
            DeviceObjectId.HFP_VOICE_ASSISTANT_SERVICE_STATE_TABLE -> return Volatility.VOLATILE
            // BT_CLASSIC_DEVICE_TABLE and BT_CLASSIC_PAIRING_INFO_TABLE return PERSISTENT, but the
            // BT classic and BLE PAIRED_DEVICE_INFO tables return NOT_TRACKED, as does
            // MY_REMOTE_DEVICE_ID.
            DeviceObjectId.BT_CLASSIC_DEVICE_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.BT_CLASSIC_PAIRING_INFO_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.BT_CLASSIC_PAIRED_DEVICE_INFO_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.BLE_PAIRED_DEVICE_INFO_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.MY_REMOTE_DEVICE_ID -> return Volatility.NOT_TRACKED
            // DEVICE_NAMES, DEVICE_NAMES_V2 and DEVICE_NAME all return PERSISTENT.
            DeviceObjectId.DEVICE_NAMES -> return Volatility.PERSISTENT
            DeviceObjectId.DEVICE_NAMES_V2 -> return Volatility.PERSISTENT
            DeviceObjectId.DEVICE_NAME -> return Volatility.PERSISTENT
            DeviceObjectId.PHONE_EAR_SIDE -> return Volatility.PERSISTENT
            DeviceObjectId.DM_DEVICE_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.DM30_DEVICE_TABLE -> return Volatility.PERSISTENT
            // DM_GROUPED_DEVICE_INFO_TABLE returns NOT_TRACKED, unlike the two DM device tables
            // just above.
            DeviceObjectId.DM_GROUPED_DEVICE_INFO_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.SET_BT_CLASSIC_PAIRABLE_MODE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.DELETE_WIRELESS_PAIRINGS_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.DELETE_BLE_PAIRINGS_FOR_CATEGORY_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SET_BT_CLASSIC_PAIRING_ACTIVATION_STATE_ACTION -> return Volatility.UNDEFINED
            // BT_CLASSIC_PAIRING_ACTIVATION_STATE_TABLE returns NOT_TRACKED; the pairing ACTION
            // entries around it return UNDEFINED.
            DeviceObjectId.BT_CLASSIC_PAIRING_ACTIVATION_STATE_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.SERVICE_PAIRING_WRITE_BEGIN_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SERVICE_PAIRING_WRITE_END_ACTION -> return Volatility.UNDEFINED
            // From FITTING_DELTA_INDEX_TABLE to SET_FAST_GAIN_WEIGHT_STRENGTH_DELTA_ACTION, each
            // TABLE returns PERSISTENT and each SET ACTION returns UNDEFINED; the
            // INPUT_GAIN_DELTA20 table and action each also have a V2 with the same value.
            DeviceObjectId.FITTING_DELTA_INDEX_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.INPUT_GAIN_DELTA20_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.INPUT_GAIN_DELTA20_TABLE_V2 -> return Volatility.PERSISTENT
            DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION_V2 -> return Volatility.UNDEFINED
            DeviceObjectId.NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_WIND_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.BEAM_FORMER_STRENGTH_DELTA_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_BEAM_FORMER_STRENGTH_DELTA_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.BEAM_FORMER_BINAURAL_STRENGTH_DELTA_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_BEAM_FORMER_BINAURAL_STRENGTH_DELTA_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.REVERBERATION_CANCELLER_STRENGTH_DELTA_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_REVERBERATION_CANCELLER_STRENGTH_DELTA_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SHOCK_CONTROL_STRENGTH_DELTA_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_SHOCK_CONTROL_STRENGTH_DELTA_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.FAST_GAIN_WEIGHT_STRENGTH_DELTA_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_FAST_GAIN_WEIGHT_STRENGTH_DELTA_ACTION -> return Volatility.UNDEFINED
            // The two ACTUATOR_EFFECTIVITY ACTION entries here return UNDEFINED, as does every
            // other ACTION entry.
            DeviceObjectId.SET_BEAM_FORMER_ACTUATOR_EFFECTIVITY_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_ACTUATOR_EFFECTIVITY_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.ROGER_LICENSES -> return Volatility.PERSISTENT
            // The wireless and receive statistics entries, all four BT_CLASSIC_RX_STATISTICS
            // versions included, return NOT_TRACKED.
            DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS -> return Volatility.NOT_TRACKED
            DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS_V2 -> return Volatility.NOT_TRACKED
            DeviceObjectId.BT_CLASSIC_RX_STATISTICS -> return Volatility.NOT_TRACKED
            DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V2 -> return Volatility.NOT_TRACKED
            DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V3 -> return Volatility.NOT_TRACKED
            DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V4 -> return Volatility.NOT_TRACKED
            DeviceObjectId.BT_LOW_ENERGY_RX_STATISTICS -> return Volatility.NOT_TRACKED
            DeviceObjectId.BLE_RX_STATISTICS -> return Volatility.NOT_TRACKED
            DeviceObjectId.DM_RX_STATISTICS -> return Volatility.NOT_TRACKED
            DeviceObjectId.SBP_RX_STATISTICS -> return Volatility.NOT_TRACKED
            DeviceObjectId.SBP_CTRL_DATA_RX_STATISTICS -> return Volatility.NOT_TRACKED
            DeviceObjectId.SBP_STATISTICS -> return Volatility.NOT_TRACKED
            // BLE_ADVERTISING_CONTENT returns PERSISTENT, while BLE_MEASURED_BEACON_POWER returns
            // NOT_TRACKED.
            DeviceObjectId.BLE_ADVERTISING_CONTENT -> return Volatility.PERSISTENT
            DeviceObjectId.BLE_MEASURED_BEACON_POWER -> return Volatility.NOT_TRACKED
            DeviceObjectId.REMOVE_BLE_ADVERTISING_CONTENT_UNTIL_NEXT_REBOOT_ACTION -> return Volatility.UNDEFINED
            // BT_CLASSIC_HFP_TX_SIDE_SWITCH_THRESHOLDS returns NOT_TRACKED, while
            // AUTO_ON_OUT_OF_CHARGER on the next line returns PERSISTENT.
            DeviceObjectId.BT_CLASSIC_HFP_TX_SIDE_SWITCH_THRESHOLDS -> return Volatility.NOT_TRACKED
            DeviceObjectId.AUTO_ON_OUT_OF_CHARGER -> return Volatility.PERSISTENT
            // From here to SELF_TEST_INFO the classifier, mapping, feature and signal-level
            // entries return NOT_TRACKED, apart from the two HFP entries, which return PERSISTENT.
            DeviceObjectId.CONVERSATIONAL_CLASSIFIER_AVERAGE_PROPORTION_STATE -> return Volatility.NOT_TRACKED
            DeviceObjectId.CONVERSATIONAL_CLASSIFIER_REMAPPED_AVERAGE_PROPORTION_STATE -> return Volatility.NOT_TRACKED
            DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING -> return Volatility.NOT_TRACKED
            DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING -> return Volatility.NOT_TRACKED
            DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE -> return Volatility.NOT_TRACKED
            DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH -> return Volatility.PERSISTENT
            DeviceObjectId.BT_CLASSIC_HFP_ALLOWED -> return Volatility.PERSISTENT
            DeviceObjectId.FEATURE_ACTIVITIES -> return Volatility.NOT_TRACKED
            DeviceObjectId.FEATURE_ACTIVITIES_SHORT_TERM_HISTORY -> return Volatility.NOT_TRACKED
            DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS -> return Volatility.NOT_TRACKED
            DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS_SHORT_TERM_HISTORY -> return Volatility.NOT_TRACKED
            DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS -> return Volatility.NOT_TRACKED
            DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS_SHORT_TERM_HISTORY -> return Volatility.NOT_TRACKED
            DeviceObjectId.SELF_TEST_INFO -> return Volatility.NOT_TRACKED
            DeviceObjectId.PHYSICAL_ACTIVITIES_SHORT_TERM_HISTORY -> return Volatility.NOT_TRACKED
            // SELF_TEST_INFO through SSMP_GESTURE_AUTH_STATE return only NOT_TRACKED or UNDEFINED,
            // with UNDEFINED on the ACTION entries such as this one.
            DeviceObjectId.RESET_BIG_DATA_STATISTICS_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.TIME_SINCE_REBOOT -> return Volatility.NOT_TRACKED
            DeviceObjectId.HAS_SBP_CONFIG_CHANGED -> return Volatility.NOT_TRACKED
            DeviceObjectId.DISABLED_SECURITY_MECHANISMS -> return Volatility.NOT_TRACKED
            DeviceObjectId.ENABLE_SECURITY_MECHANISMS_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.DELETE_SECURITY_ASSOCIATIONS_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.TRIGGER_SSMP_GESTURE_AUTH_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.TRIGGER_SSMP_NLW2_AUTH_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.SSMP_GESTURE_AUTH_STATE -> return Volatility.NOT_TRACKED
            // The X_DOM base and max characteristic values, the situation delta table and the
            // offset return PERSISTENT, and their set actions UNDEFINED; X_DOM_EQ further down is
            // the only X_DOM entry that returns VOLATILE.
            DeviceObjectId.SET_X_DOM_BASE_CHAR_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.X_DOM_BASE_CHAR -> return Volatility.PERSISTENT
            DeviceObjectId.SET_X_DOM_MAX_CHAR_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.X_DOM_MAX_CHAR -> return Volatility.PERSISTENT
            DeviceObjectId.X_DOM_SITUATION_DELTA_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_X_DOM_BASE_CHAR_OFFSET_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.X_DOM_BASE_CHAR_OFFSET -> return Volatility.PERSISTENT
            // AAS_BROADBAND_SIGNAL_LEVELS and DISABLED_GESTURE_ACTION_CATEGORIES return
            // NOT_TRACKED; the latter contains ACTION in its name but does not end in it, and is
            // not UNDEFINED.
            DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS -> return Volatility.NOT_TRACKED
            DeviceObjectId.DISABLED_GESTURE_ACTION_CATEGORIES -> return Volatility.NOT_TRACKED
            // OTC_FACTORY_STATE returns PERSISTENT, unlike BAS_SPATIAL_STATE and
            // CONVERSATIONAL_CLASSIFIER_PROPORTION_STATE nearby, which return NOT_TRACKED.
            DeviceObjectId.OTC_FACTORY_STATE -> return Volatility.PERSISTENT
            DeviceObjectId.VOLUME_STEP_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.BAS_SPATIAL_STATE -> return Volatility.NOT_TRACKED
            DeviceObjectId.CONVERSATIONAL_CLASSIFIER_PROPORTION_STATE -> return Volatility.NOT_TRACKED
            // X_DOM_EQ_RANGE returns PERSISTENT and X_DOM_EQ returns VOLATILE, the same split as
            // the volume entries, though here the RANGE arm comes first; arm order does not affect
            // results.
            DeviceObjectId.X_DOM_EQ_RANGE -> return Volatility.PERSISTENT
            DeviceObjectId.X_DOM_EQ -> return Volatility.VOLATILE
            DeviceObjectId.SET_X_DOM_EQ_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.X_DOM_EQ_STEP_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.X_DOM_EQ_BAND_MAPPING -> return Volatility.PERSISTENT
            // WIND_NOISE_CANCELLER_GLOBAL_DISABLE returns VOLATILE. In the steering, comfort,
            // clarity and directionality groups after it, each control value is VOLATILE, each
            // table is PERSISTENT and each set action is UNDEFINED.
            DeviceObjectId.WIND_NOISE_CANCELLER_GLOBAL_DISABLE -> return Volatility.VOLATILE
            DeviceObjectId.SET_STEERING_OVERRIDE_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.STEERING_OVERRIDE -> return Volatility.VOLATILE
            DeviceObjectId.STEERING_OVERRIDE_CONFIG_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.COMFORT_CONTROL_STRENGTH_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_COMFORT_CONTROL_STRENGTH_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.COMFORT_CONTROL -> return Volatility.VOLATILE
            DeviceObjectId.CLARITY_CONTROL_STRENGTH_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_CLARITY_CONTROL_STRENGTH_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.CLARITY_CONTROL -> return Volatility.VOLATILE
            DeviceObjectId.DIRECTIONALITY_CONTROL_STRENGTH_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SET_DIRECTIONALITY_CONTROL_STRENGTH_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.DIRECTIONALITY_CONTROL -> return Volatility.VOLATILE
            DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE -> return Volatility.PERSISTENT
            // The feedback canceller, shock control and wind noise canceller strength tables
            // return PERSISTENT, as do both OPTIONAL_SCENARIO_CONTEXTS entries.
            DeviceObjectId.FEEDBACK_CANCELLER_STRENGTH_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.SHOCK_CONTROL_STRENGTH_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_TABLE -> return Volatility.PERSISTENT
            DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS -> return Volatility.PERSISTENT
            DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS -> return Volatility.PERSISTENT
            // All three USAGE_LOGGING_GHOST_AUTOMAT entries and the usage-logging and
            // interval-logging entries after them return NOT_TRACKED, as does CROS_STREAM_MODE.
            DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_V2 -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_SPEECH_LOCATOR -> return Volatility.NOT_TRACKED
            DeviceObjectId.USAGE_LOGGING_AMBIENT_LEVELS -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE_V2 -> return Volatility.NOT_TRACKED
            DeviceObjectId.INTERVAL_LOGGING_DIRECTIONALITY_ENGAGEMENT_TABLE -> return Volatility.NOT_TRACKED
            DeviceObjectId.CROS_STREAM_MODE -> return Volatility.NOT_TRACKED
            DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_COHERENCE -> return Volatility.NOT_TRACKED
            DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_PARAMETERS -> return Volatility.NOT_TRACKED
            DeviceObjectId.PRINCE_DP1_SOUND_RECOVER3_PARAMETERS -> return Volatility.NOT_TRACKED
            // Among the transfer function measurement entries, the start and abort actions return
            // UNDEFINED, the status, correlation and information entries return NOT_TRACKED, and
            // the SCENARIO_CONTEXTS entry alone returns PERSISTENT.
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_START_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_ABORT_ACTION -> return Volatility.UNDEFINED
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_STATUS -> return Volatility.NOT_TRACKED
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION1 -> return Volatility.NOT_TRACKED
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_REFERENCE_POINT1 -> return Volatility.NOT_TRACKED
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT1 -> return Volatility.NOT_TRACKED
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION2 -> return Volatility.NOT_TRACKED
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT2 -> return Volatility.NOT_TRACKED
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_INFORMATION -> return Volatility.NOT_TRACKED
            DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_SCENARIO_CONTEXTS -> return Volatility.PERSISTENT
            // DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE returns PERSISTENT and its set action
            // returns UNDEFINED, the same pair as the other STRENGTH_DELTA entries.
            DeviceObjectId.DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE -> return Volatility.PERSISTENT
            // This is the last arm. The when is the getter's whole body, so nothing runs after the
            // matched return, and the arms above have to cover every value for the getter to
            // compile.
            DeviceObjectId.SET_DNN_NOISE_REDUCTION_STRENGTH_DELTA_ACTION -> return Volatility.UNDEFINED
        }
    }
