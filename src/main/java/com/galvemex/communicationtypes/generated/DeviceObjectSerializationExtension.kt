/*
 * Maps every DeviceObjectId value to a fixed integer through the extension property
 * serializedByteCount, which its KDoc describes as the object's size in serialized form. The
 * getter is a single when expression over the receiver, with one literal per branch. It keeps no
 * state and needs no call order, and the same id always yields the same number. The when is used
 * as a value and has no else branch, so the compiler accepts it only while every DeviceObjectId
 * value is matched. Every branch returns a literal between 0 and 252.
 */
package com.galvemex.communicationtypes.generated

/**
 * Returns the size in bytes that the current object use in serialized form.
 */
val DeviceObjectId.serializedByteCount: Int
    get() = when (this) {
        // The plain and V2 forms of this id have separate sizes, 6 and 10. A caller must look up
        // the exact id it handles: sizing a V2 payload with the older id would count 4 bytes too
        // few.
        DeviceObjectId.BATTERY_STATE_OF_HEALTH -> 6
        DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2 -> 10
        // A result of 0 means this id has no serialized bytes. Any buffer sized from this value is
        // empty, so code reading such a payload must not expect even one byte.
        DeviceObjectId.RESET_BATTERY_REMAINING_USAGE_TIME_STATISTICS_ACTION -> 0
        DeviceObjectId.BATTERY_REMAINING_USAGE_TIME -> 5
        // Each number is a plain literal, and nothing in this file checks it against the real
        // encoding. Editing 29 here changes the size that every reader of serializedByteCount sees
        // for this id.
        DeviceObjectId.BATTERY_GAUGE -> 29
        // Several consecutive ids share the size 1. Equal sizes are still written as separate
        // branches, and the first branch whose constant equals the receiver supplies the result.
        DeviceObjectId.BATTERY_STATE -> 1
        DeviceObjectId.BATTERY_STATE_V2 -> 1
        DeviceObjectId.BATTERY_STATE_ESTIMATE -> 1
        DeviceObjectId.BATTERY_STATE_OF_CHARGE -> 1
        DeviceObjectId.BATTERY_CHARGING_STATE -> 1
        DeviceObjectId.BATTERY_STATE_OF_CHARGE_AT_CHARGING_START -> 1
        DeviceObjectId.MINSKY_STATE -> 1
        // The size is fixed per id and never depends on any field of an object. This 32 is known
        // before any payload exists, so it can be used to size a buffer in advance.
        DeviceObjectId.IMPLANT_IMPEDANCE_MEASUREMENT_DATA -> 32
        DeviceObjectId.CONNECTION -> 10
        // The ACTIVE_VENT_SWITCHES id and its LOGGED_ form both return 4.
        DeviceObjectId.ACTIVE_VENT_SWITCHES -> 4
        DeviceObjectId.LOGGED_ACTIVE_VENT_SWITCHES -> 4
        DeviceObjectId.NRI_MEASUREMENT_DATA -> 6
        // An _ACTION suffix does not imply zero bytes; this action returns 7. Whether an id
        // carries payload must be read from its value, never inferred from its name.
        DeviceObjectId.START_NRI_ACTION -> 7
        DeviceObjectId.RECEIVER_ACTIVE_VENT -> 1
        DeviceObjectId.RECEIVER_ID_DATA -> 5
        DeviceObjectId.RECEIVER_SENSOR_IDENTIFICATION -> 1
        // The self-test action returns 0, while the matching result id on the next branch returns
        // 1.
        DeviceObjectId.ACCELEROMETER_SELF_TEST_ACTION -> 0
        DeviceObjectId.ACCELEROMETER_SELF_TEST_RESULT -> 1
        DeviceObjectId.IMPLANT_LOCK_INFO -> 5
        DeviceObjectId.IMPLANT_LOCK_STATE -> 1
        DeviceObjectId.ELECTRIC_VOLUME -> 1
        DeviceObjectId.T_MIC_SIGNAL_STATUS -> 1
        DeviceObjectId.PROGRESSIVE_LEVEL -> 1
        // APPLY_PROGRESSIVE_LEVEL_ACTION returns 1, but SET_PROGRESSIVE_LEVEL_ACTION further down
        // returns 2. Two actions on the same level differ by one byte.
        DeviceObjectId.APPLY_PROGRESSIVE_LEVEL_ACTION -> 1
        DeviceObjectId.START_IMPLANT_CONDITIONING_ACTION -> 2
        DeviceObjectId.ATTACHED_POWER_SOURCE -> 1
        DeviceObjectId.IMPLANT_MEASUREMENT_INFO -> 2
        DeviceObjectId.STIMULATION_CONTROL_ACTION -> 1
        DeviceObjectId.IMPLANT_TANK_VOLTAGE -> 2
        DeviceObjectId.ATTACHED_HEAD_PIECE -> 1
        DeviceObjectId.SET_PROGRESSIVE_LEVEL_ACTION -> 2
        DeviceObjectId.IMPLANT_CONFIGURATION -> 2
        DeviceObjectId.SET_CI_FITTING_SESSION_TYPE_ACTION -> 1
        DeviceObjectId.VOLUME_OFFSET -> 1
        DeviceObjectId.VOLUME_OFFSET_TABLE -> 1
        DeviceObjectId.VOLUME_REFERENCE -> 1
        DeviceObjectId.AMBIENT_BALANCE_TABLE -> 1
        // For the volume-offset entries the SET_ action is one byte larger than its _TABLE: 2
        // against 1. The same 2-versus-1 pairing recurs for the beamformer enable entries just
        // below.
        DeviceObjectId.SET_VOLUME_OFFSET_ACTION -> 2
        DeviceObjectId.BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_TABLE -> 1
        DeviceObjectId.SET_BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_ACTION -> 2
        DeviceObjectId.BINAURAL_BEAMFORMER_ENABLE_TABLE -> 1
        DeviceObjectId.SET_BINAURAL_BEAMFORMER_ENABLE_ACTION -> 2
        // Not every SET_ action is one byte larger than its table. SET_BASS_TREBLE_ACTION and
        // BASS_TREBLE_TABLE both return 1, while SET_BASS_TREBLE_OFFSET_ACTION returns 2 against
        // the offset table's 1.
        DeviceObjectId.SET_BASS_TREBLE_ACTION -> 1
        DeviceObjectId.BASS_TREBLE -> 1
        DeviceObjectId.BASS_TREBLE_TABLE -> 1
        DeviceObjectId.SET_BASS_TREBLE_OFFSET_ACTION -> 2
        DeviceObjectId.BASS_TREBLE_OFFSET_TABLE -> 1
        DeviceObjectId.ACTIVE_SITUATION -> 1
        DeviceObjectId.VOLUME_STEP_TABLE_V2 -> 1
        DeviceObjectId.CONFIG_TRANSACTION_ACTION -> 1
        DeviceObjectId.REBOOT_ACTION -> 1
        DeviceObjectId.CONFIGURATION_TYPE -> 1
        DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE -> 1
        // A _TABLE id can also return 0, so a zero size is not limited to action ids.
        DeviceObjectId.HD_SCENARIO_TABLE -> 0
        DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> 1
        DeviceObjectId.HD_SITUATION_TABLE -> 1
        DeviceObjectId.ACTIVE_SCENARIO_CONTEXT -> 1
        DeviceObjectId.HOME_SCENARIO_CONTEXT -> 1
        DeviceObjectId.HOME_SCENARIO_CONTEXT_V2 -> 1
        DeviceObjectId.STREAMING_TYPE_TABLE -> 1
        DeviceObjectId.BOOT_CYCLE_ID -> 4
        DeviceObjectId.HELIOS_PIF_ADDRESS -> 4
        DeviceObjectId.DATA_LOGGING_ENABLE -> 1
        // DATA_LOGGING_PROGRESSIVE_LEVEL and USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE, three branches
        // apart, both return 20.
        DeviceObjectId.DATA_LOGGING_PROGRESSIVE_LEVEL -> 20
        DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION -> 1
        DeviceObjectId.USAGE_LOGGING_STATE -> 1
        DeviceObjectId.USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE -> 20
        // The V2 entry is listed before its older form and is 4 bytes larger, 32 against 28.
        // Branch order does not change the result, because each arm compares against one constant.
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_V2 -> 32
        DeviceObjectId.AUTO_ACCLIMATIZATION_SETUP -> 7
        DeviceObjectId.USAGE_LOGGING_BASELINE -> 11
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT -> 28
        DeviceObjectId.MANUAL_EXERCISE_MINUTES_START_ACTION -> 1
        DeviceObjectId.NOISE_CANCELLER_ACTIVITY -> 1
        DeviceObjectId.WIND_NOISE_CANCELLER_ACTIVITY -> 1
        DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_ACTIVITY -> 1
        DeviceObjectId.BEAM_FORMER_ACTIVITY -> 1
        DeviceObjectId.REVERBERATION_CANCELLER_ACTIVITY -> 1
        DeviceObjectId.SHOCK_CONTROL_ACTIVITY -> 1
        // The live and LOGGED_ forms of this id both return 6.
        DeviceObjectId.DOUBLE_TAP_LATENCY -> 6
        DeviceObjectId.LOGGED_DOUBLE_TAP_LATENCY -> 6
        DeviceObjectId.DOUBLE_TAP_DEMO_MODE -> 1
        DeviceObjectId.DISABLED_WIRELESS_PROTOCOLS -> 1
        DeviceObjectId.BINAURAL_CONNECTION_STATUS -> 1
        DeviceObjectId.TAP_SENSITIVITY -> 1
        DeviceObjectId.BINAURAL_ROLE -> 1
        DeviceObjectId.ENABLE_WIRELESS_PROTOCOLS_ACTION -> 1
        DeviceObjectId.DISABLE_WIRELESS_PROTOCOLS_ACTION -> 1
        DeviceObjectId.BT_CLASSIC_PERSISTENT_ON_OFF_CONFIG -> 1
        DeviceObjectId.USER_PROGRAM_INSTANCE_NUMBER_TABLE -> 1
        DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE -> 6
        DeviceObjectId.DATA_LOGGING_T_MIC_USAGE_TABLE -> 6
        DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE -> 4
        DeviceObjectId.VOLUME -> 1
        DeviceObjectId.VOLUME_BEHAVIOR -> 1
        DeviceObjectId.T_NOISER_VOLUME -> 1
        DeviceObjectId.CROS_BALANCE -> 1
        DeviceObjectId.AMBIENT_BALANCE -> 1
        // These three V1 set actions each return 6, while their _V2 forms further down each return
        // 3. Sizes can shrink as well as grow between versions of an id.
        DeviceObjectId.SET_VOLUME_ACTION -> 6
        DeviceObjectId.SET_T_NOISER_VOLUME_ACTION -> 6
        DeviceObjectId.SET_CROS_BALANCE_ACTION -> 6
        DeviceObjectId.SET_CROS_MUTE_ACTION -> 1
        DeviceObjectId.CROS_MUTE -> 1
        DeviceObjectId.MIC_ATTENUATION -> 1
        // This pairing-info table returns 46. The BT_CLASSIC_PAIRED_DEVICE_INFO_TABLE entry
        // further down is a different id and returns 59, so the two must not be swapped when
        // sizing.
        DeviceObjectId.BT_CLASSIC_PAIRING_INFO_TABLE -> 46
        DeviceObjectId.BT_CLASSIC_DEVICE_TABLE -> 1
        DeviceObjectId.PHONE_EAR_SIDE -> 1
        DeviceObjectId.DM30_DEVICE_TABLE -> 1
        DeviceObjectId.BLE_PAIRED_DEVICE_INFO_TABLE -> 17
        DeviceObjectId.DELETE_WIRELESS_PAIRINGS_ACTION -> 1
        DeviceObjectId.DELETE_BLE_PAIRINGS_FOR_CATEGORY_ACTION -> 1
        // Five service-state table ids in a row each return 2.
        DeviceObjectId.HFP_SERVICE_STATE_TABLE -> 2
        DeviceObjectId.DM_SERVICE_STATE_TABLE -> 2
        DeviceObjectId.DM30_SERVICE_STATE_TABLE -> 2
        DeviceObjectId.A2DP_SERVICE_STATE_TABLE -> 2
        DeviceObjectId.HFP_VOICE_ASSISTANT_SERVICE_STATE_TABLE -> 2
        // The plain toggle and direct-activation actions return 4 each, and their _V2 forms
        // further down return 2 each.
        DeviceObjectId.TOGGLE_ACTION -> 4
        DeviceObjectId.DIRECT_ACTIVATION_ACTION -> 4
        DeviceObjectId.FITTING_DELTA_INDEX_TABLE -> 1
        // Through this strength-delta block, every SET_..._STRENGTH_DELTA_ACTION returns 2 and the
        // matching _STRENGTH_DELTA_TABLE returns 1.
        DeviceObjectId.SET_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> 2
        DeviceObjectId.NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> 1
        DeviceObjectId.SET_WIND_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> 2
        DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> 1
        DeviceObjectId.SET_NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_ACTION -> 2
        DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_TABLE -> 1
        DeviceObjectId.SET_BEAM_FORMER_STRENGTH_DELTA_ACTION -> 2
        DeviceObjectId.BEAM_FORMER_STRENGTH_DELTA_TABLE -> 1
        DeviceObjectId.SET_BEAM_FORMER_BINAURAL_STRENGTH_DELTA_ACTION -> 2
        DeviceObjectId.BEAM_FORMER_BINAURAL_STRENGTH_DELTA_TABLE -> 1
        // The actuator-effectivity table and its set action both return 1, so they do not follow
        // the 2-versus-1 pattern of the strength-delta pairs around them.
        DeviceObjectId.BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_TABLE -> 1
        DeviceObjectId.SET_BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_ACTION -> 1
        DeviceObjectId.SET_REVERBERATION_CANCELLER_STRENGTH_DELTA_ACTION -> 2
        DeviceObjectId.REVERBERATION_CANCELLER_STRENGTH_DELTA_TABLE -> 1
        DeviceObjectId.SET_SHOCK_CONTROL_STRENGTH_DELTA_ACTION -> 2
        DeviceObjectId.SHOCK_CONTROL_STRENGTH_DELTA_TABLE -> 1
        DeviceObjectId.SET_SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_ACTION -> 2
        DeviceObjectId.SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_TABLE -> 1
        DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> 2
        DeviceObjectId.SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> 1
        DeviceObjectId.SET_FAST_GAIN_WEIGHT_STRENGTH_DELTA_ACTION -> 2
        DeviceObjectId.FAST_GAIN_WEIGHT_STRENGTH_DELTA_TABLE -> 1
        DeviceObjectId.SET_BEAM_FORMER_ACTUATOR_EFFECTIVITY_ACTION -> 1
        DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_ACTUATOR_EFFECTIVITY_ACTION -> 1
        // The advertising-content id returns 29, and the action that removes it returns 0.
        DeviceObjectId.BLE_ADVERTISING_CONTENT -> 29
        DeviceObjectId.REMOVE_BLE_ADVERTISING_CONTENT_UNTIL_NEXT_REBOOT_ACTION -> 0
        // In the TEST_ entries most _ARRAY ids return the same number as their single form: 2 and
        // 2, 22 and 22, 60 and 60, 252 and 252. The value is one fixed figure per id and is not
        // multiplied by any element count here.
        DeviceObjectId.TEST_NUMERIC -> 2
        DeviceObjectId.TEST_NUMERIC_ARRAY -> 2
        DeviceObjectId.TEST_STRUCT1 -> 22
        DeviceObjectId.TEST_STRUCT1_ARRAY -> 22
        DeviceObjectId.TEST_STRUCT2 -> 60
        DeviceObjectId.TEST_STRUCT2_ARRAY -> 60
        DeviceObjectId.TEST_NUMERIC_QUANTIZED -> 2
        DeviceObjectId.TEST_NUMERIC_ARRAY_QUANTIZED -> 2
        DeviceObjectId.TEST_MAX_READ_ARRAY -> 252
        DeviceObjectId.TEST_MAX_READ -> 252
        DeviceObjectId.TEST_DYNAMIC_ARRAY -> 2
        // The read-write pair is an exception to matching array and single sizes: the array form
        // returns 248 and the single form returns 251.
        DeviceObjectId.TEST_MAX_READ_WRITE_ARRAY -> 248
        DeviceObjectId.TEST_MAX_READ_WRITE -> 251
        // TEST_MAX_READ, TEST_MAX_READ_ARRAY and this id share 252, the largest value in the whole
        // when. Because every branch is a literal from 0 to 252, the result always fits in one
        // unsigned byte.
        DeviceObjectId.TEST_CRASH -> 252
        DeviceObjectId.SBP_STATISTICS -> 1
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS -> 32
        DeviceObjectId.BLE_MEASURED_BEACON_POWER -> 1
        // Three statistics ids in a row each return 28.
        DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS -> 28
        DeviceObjectId.BT_LOW_ENERGY_RX_STATISTICS -> 28
        DeviceObjectId.SBP_RX_STATISTICS -> 28
        DeviceObjectId.AUTO_ON_OUT_OF_CHARGER -> 1
        DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH -> 1
        DeviceObjectId.BT_CLASSIC_HFP_ALLOWED -> 1
        DeviceObjectId.HAS_SBP_CONFIG_CHANGED -> 1
        DeviceObjectId.ROGER_LICENSES -> 48
        DeviceObjectId.DISABLED_SECURITY_MECHANISMS -> 1
        DeviceObjectId.ENABLE_SECURITY_MECHANISMS_ACTION -> 1
        DeviceObjectId.SSMP_GESTURE_AUTH_STATE -> 1
        DeviceObjectId.DISABLED_GESTURE_ACTION_CATEGORIES -> 1
        DeviceObjectId.OTC_FACTORY_STATE -> 1
        DeviceObjectId.VOLUME_STEP_TABLE -> 1
        DeviceObjectId.BAS_SPATIAL_STATE -> 1
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_STATUS -> 2
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_INFORMATION -> 3
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_SCENARIO_CONTEXTS -> 16
        // The start action returns 6, and the abort action two branches down returns 0.
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_START_ACTION -> 6
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_ABORT_ACTION -> 0
        // Each cross-correlation id returns 12, twice the 6 returned by each of the three
        // auto-correlation ids below.
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION1 -> 12
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION2 -> 12
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_REFERENCE_POINT1 -> 6
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT1 -> 6
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT2 -> 6
        DeviceObjectId.X_DOM_EQ -> 1
        DeviceObjectId.X_DOM_EQ_BAND_MAPPING -> 1
        DeviceObjectId.WIND_NOISE_CANCELLER_GLOBAL_DISABLE -> 1
        DeviceObjectId.STEERING_OVERRIDE -> 1
        DeviceObjectId.STEERING_OVERRIDE_CONFIG_TABLE -> 1
        DeviceObjectId.SET_STEERING_OVERRIDE_ACTION -> 2
        // Five consecutive classifier and signal-level ids each return 6.
        DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS -> 6
        DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS -> 6
        DeviceObjectId.MAIN_CLASSIFIER_LEVEL_DEPENDENT_PROPORTION_STATE -> 32
        DeviceObjectId.FEATURE_ACTIVITIES -> 6
        DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS -> 6
        DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE -> 3
        DeviceObjectId.CHARGING_PERIODS -> 10
        DeviceObjectId.USAGE_PERIODS -> 10
        // CHARGING_PERIODS_TIME_TABLE returns 11, while the neighbouring USAGE_PERIODS_TIME_TABLE
        // returns 10.
        DeviceObjectId.CHARGING_PERIODS_TIME_TABLE -> 11
        DeviceObjectId.CHARGING_PERIODS_NTC_TEMPERATURE_HISTOGRAM_TABLE -> 20
        DeviceObjectId.USAGE_PERIODS_TIME_TABLE -> 10
        DeviceObjectId.USAGE_PERIODS_ENERGY_EXPENDITURE_TABLE -> 6
        DeviceObjectId.USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE -> 6
        DeviceObjectId.USAGE_PERIODS_TAP_GESTURE_ACTION_TABLE -> 22
        DeviceObjectId.USAGE_PERIODS_EXERCISE_MINUTES_TABLE -> 8
        // The boot-time table and the UNIX_TIME_OF_BOOT id on the next branch both return 4.
        DeviceObjectId.USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE -> 4
        DeviceObjectId.UNIX_TIME_OF_BOOT -> 4
        DeviceObjectId.INTERVAL_LOGGING -> 10
        DeviceObjectId.INTERVAL_LOGGING_INTERVAL_DURATION -> 2
        DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE -> 9
        DeviceObjectId.INTERVAL_LOGGING_ACTIVITY_TIME_TABLE -> 14
        // The streaming-usage table grows from 6 to 14 in its V2 form. The
        // conversational-classification table a few branches down grows from 9 to 10.
        DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE -> 6
        DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2 -> 14
        DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE -> 6
        DeviceObjectId.INTERVAL_LOGGING_AMBIENT_CLASSIFICATION_TABLE -> 8
        DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE -> 9
        DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE_V2 -> 10
        DeviceObjectId.INTERVAL_LOGGING_ENERGY_EXPENDITURE_TABLE -> 8
        DeviceObjectId.INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE -> 2
        DeviceObjectId.INTERVAL_LOGGING_WALKING_DISTANCE_TABLE -> 2
        DeviceObjectId.HEART_RATE_MEASUREMENTS_STATUS -> 10
        DeviceObjectId.HEART_RATE_MEASUREMENTS_TABLE -> 10
        DeviceObjectId.HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE -> 4
        DeviceObjectId.HEART_RATE_MEASUREMENT_DURATION_AND_INTERVAL -> 4
        DeviceObjectId.SET_HEART_RATE_DSP_DEMO_MODE_ACTION -> 3
        DeviceObjectId.RESET_ROLLING_LOGS -> 4
        DeviceObjectId.SET_ROLLING_LOG_STATE_ACTION -> 5
        // Two live ids in a row each return 28.
        DeviceObjectId.LIVE_STREAMING_USAGE -> 28
        DeviceObjectId.LIVE_ACTIVITY_TIME -> 28
        DeviceObjectId.LIVE_STEP_COUNT -> 12
        DeviceObjectId.LIVE_RUNNING_DISTANCE -> 4
        DeviceObjectId.LIVE_WALKING_DISTANCE -> 4
        DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION -> 8
        DeviceObjectId.PROGRAM_TRANSITION_LOG_STATUS -> 10
        DeviceObjectId.PROGRAM_TRANSITION_LOG_TABLE -> 12
        // Three blob ids each return 128.
        DeviceObjectId.DEVICE_LOG_BLOB_SPD -> 128
        DeviceObjectId.EXCEPTION_LOG_BLOB_SPD -> 128
        DeviceObjectId.EXCEPTION_LOG_BLOB -> 128
        DeviceObjectId.EXCEPTION_LOG_STATUS -> 10
        DeviceObjectId.EVENT_LOG_STATUS -> 10
        DeviceObjectId.EVENT_LOG_TABLE -> 10
        DeviceObjectId.FITTING_DELTA_CYCLE_ID -> 2
        DeviceObjectId.EXCEPTION_LOG -> 24
        DeviceObjectId.DM_RX_STATISTICS -> 24
        // Each _RANGE id and the _V2 set action that follows it return 3 in this run. The same
        // holds for the volume range further down.
        DeviceObjectId.T_NOISER_VOLUME_RANGE -> 3
        DeviceObjectId.SET_T_NOISER_VOLUME_ACTION_V2 -> 3
        DeviceObjectId.CROS_BALANCE_RANGE -> 3
        DeviceObjectId.SET_CROS_BALANCE_ACTION_V2 -> 3
        DeviceObjectId.AMBIENT_BALANCE_RANGE -> 3
        DeviceObjectId.SET_AMBIENT_BALANCE_ACTION_V2 -> 3
        DeviceObjectId.DM_DEVICE_TABLE -> 6
        DeviceObjectId.TOGGLE_ACTION_V2 -> 2
        DeviceObjectId.DIRECT_ACTIVATION_ACTION_V2 -> 2
        // Four short-term history ids each return 17.
        DeviceObjectId.FEATURE_ACTIVITIES_SHORT_TERM_HISTORY -> 17
        DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS_SHORT_TERM_HISTORY -> 17
        DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS_SHORT_TERM_HISTORY -> 17
        DeviceObjectId.PHYSICAL_ACTIVITIES_SHORT_TERM_HISTORY -> 17
        DeviceObjectId.VOLUME_RANGE -> 3
        DeviceObjectId.SET_VOLUME_ACTION_V2 -> 3
        // The end-user adjustment action returns 6, and its V2 form returns 3.
        DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION -> 6
        DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION_V2 -> 3
        DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE -> 2
        // The begin and end service-pairing actions both return 0.
        DeviceObjectId.SERVICE_PAIRING_WRITE_BEGIN_ACTION -> 0
        DeviceObjectId.SERVICE_PAIRING_WRITE_END_ACTION -> 0
        // Each of these V1 actions is larger than its V2 successor: 5 against 2 for mic
        // attenuation, and 4 against 2 for zoom direction.
        DeviceObjectId.SET_MIC_ATTENUATION_ACTION -> 5
        DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2 -> 2
        DeviceObjectId.ZOOM_CONTROL -> 2
        DeviceObjectId.RENDEZVOUS_ID -> 16
        DeviceObjectId.ACTIVITY_TUNING_SECRET -> 16
        DeviceObjectId.STATIC_TOGGLE_SEQUENCE -> 16
        DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE -> 16
        DeviceObjectId.SET_ZOOM_DIRECTION_ACTION -> 4
        DeviceObjectId.SET_ZOOM_DIRECTION_ACTION_V2 -> 2
        DeviceObjectId.BT_CLASSIC_PAIRED_DEVICE_INFO_TABLE -> 59
        DeviceObjectId.DYNAMIC_SERVICE_ACCEPT_ACTION -> 3
        DeviceObjectId.DYNAMIC_SERVICE_REJECT_ACTION -> 3
        // This family of versioned statistics ids has four distinct sizes: 32 for the plain form,
        // 38 for V2, 48 for V3 and 100 for V4.
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V2 -> 38
        DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS_V2 -> 68
        DeviceObjectId.X_DOM_EQ_RANGE -> 3
        DeviceObjectId.SET_X_DOM_EQ_ACTION -> 3
        DeviceObjectId.X_DOM_EQ_STEP_TABLE -> 10
        // The input-gain table returns 120, and its set action is one byte larger at 121. The _V2
        // forms below keep the same 121 and 120.
        DeviceObjectId.INPUT_GAIN_DELTA20_TABLE -> 120
        DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION -> 121
        // This authentication trigger returns 139, while TRIGGER_SSMP_GESTURE_AUTH_ACTION near the
        // end returns 0.
        DeviceObjectId.TRIGGER_SSMP_NLW2_AUTH_ACTION -> 139
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V3 -> 48
        DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE -> 8
        DeviceObjectId.CROS_STREAM_MODE -> 1
        DeviceObjectId.SELF_TEST_INFO -> 3
        DeviceObjectId.CONFIG_TRANSACTION_STATE -> 3
        DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_NFE_TABLE -> 20
        DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_SNR_TABLE -> 20
        DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION_V2 -> 121
        DeviceObjectId.INPUT_GAIN_DELTA20_TABLE_V2 -> 120
        DeviceObjectId.DM_GROUPED_DEVICE_INFO_TABLE -> 14
        // DEVICE_NAMES grows from 80 to 82 in V2, and the single DEVICE_NAME id further down
        // returns 41.
        DeviceObjectId.DEVICE_NAMES -> 80
        DeviceObjectId.DEVICE_NAMES_V2 -> 82
        DeviceObjectId.RESET_USER_PARAMETERS_ACTION -> 0
        DeviceObjectId.SBP_CTRL_DATA_RX_STATISTICS -> 8
        DeviceObjectId.DATA_LOGGING_DEVICE -> 4
        DeviceObjectId.USAGE_LOGGING_AMBIENT_LEVELS -> 100
        // Two set actions and the activation-state table each return 9.
        DeviceObjectId.SET_BT_CLASSIC_PAIRABLE_MODE_ACTION -> 9
        DeviceObjectId.SET_BT_CLASSIC_PAIRING_ACTIVATION_STATE_ACTION -> 9
        DeviceObjectId.BT_CLASSIC_PAIRING_ACTIVATION_STATE_TABLE -> 9
        DeviceObjectId.DEVICE_NAME -> 41
        DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE -> 1
        DeviceObjectId.DATA_LOGGING_USER -> 11
        DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE -> 4
        DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME -> 4
        DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE -> 40
        DeviceObjectId.RESET_CONNECTION_RELATED_DATA_ACTION -> 0
        DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS -> 16
        DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS -> 16
        // Seven consecutive X_DOM ids, both state and set actions, each return 40.
        DeviceObjectId.X_DOM_BASE_CHAR -> 40
        DeviceObjectId.SET_X_DOM_BASE_CHAR_ACTION -> 40
        DeviceObjectId.X_DOM_MAX_CHAR -> 40
        DeviceObjectId.SET_X_DOM_MAX_CHAR_ACTION -> 40
        DeviceObjectId.X_DOM_SITUATION_DELTA_TABLE -> 40
        DeviceObjectId.X_DOM_BASE_CHAR_OFFSET -> 40
        DeviceObjectId.SET_X_DOM_BASE_CHAR_OFFSET_ACTION -> 40
        DeviceObjectId.RESET_ACTIVITY_LOGGING_DATA_ACTION -> 0
        DeviceObjectId.AUTOMAT_PROPORTION_STATES -> 16
        DeviceObjectId.STATIC_TOGGLE_SEQUENCE_V2 -> 16
        DeviceObjectId.DATA_LOGGING_UNLOCK_USAGE_TABLE -> 10
        DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_COHERENCE -> 4
        DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_PARAMETERS -> 13
        DeviceObjectId.USAGE_LOGGING_SPEECH_LOCATOR -> 20
        DeviceObjectId.USAGE_LOGGING_TRIAL_BOOT_COUNT -> 2
        DeviceObjectId.RELEASE_AUTOMAT_WORKING_POINT_ACTION -> 0
        DeviceObjectId.PLAY_BEEP_ACTION -> 0
        DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE -> 2
        DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE -> 2
        DeviceObjectId.DISABLE_WIRELESS_COMMUNICATION_ACTION -> 0
        // This id returns 108, one of the largest sizes outside the TEST_ ids.
        DeviceObjectId.BATTERY_MEASUREMENT_DATA -> 108
        DeviceObjectId.BINAURAL_STATE_RECOVERY_ACTION -> 0
        DeviceObjectId.HEART_RATE_STREAM_START_ACTION -> 2
        DeviceObjectId.HEART_RATE_STREAM_DATA -> 2
        DeviceObjectId.PROGRAM_TRANSITION_LOG_MEAN_CURRENT_TABLE -> 2
        DeviceObjectId.HEART_RATE_THRESHOLDS -> 2
        DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION -> 2
        DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2 -> 2
        DeviceObjectId.DATA_LOGGING_ACCLIMATIZATION -> 2
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION -> 104
        DeviceObjectId.AUTOMATES -> 2
        DeviceObjectId.BASAL_METABOLIC_RATE -> 2
        DeviceObjectId.PERSISTENT_ACCESS_ID_STATE -> 2
        DeviceObjectId.VOLATILE_ACCESS_ID_STATE -> 2
        DeviceObjectId.SERVER_LOCK_ACTION -> 2
        DeviceObjectId.SERVER_LOCK_STATE -> 2
        // The branches from here through START_IMPLANT_IMPEDANCE_MEASUREMENT_ACTION all return 0,
        // except the mapping ids, which return 16.
        DeviceObjectId.PLAY_IDENTIFICATION_LED_PATTERN_ACTION -> 0
        DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING -> 16
        DeviceObjectId.START_BATTERY_ESTIMATION_MEASUREMENT_ACTION -> 0
        DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING -> 16
        DeviceObjectId.ENTER_IMPLANT_MEASUREMENT_ACTION -> 0
        DeviceObjectId.EXIT_IMPLANT_MEASUREMENT_ACTION -> 0
        DeviceObjectId.STOP_IMPLANT_MEASUREMENT_ACTION -> 0
        DeviceObjectId.START_IMPLANT_IMPEDANCE_MEASUREMENT_ACTION -> 0
        DeviceObjectId.DYNAMIC_SERVICE_ACTION_V2 -> 2
        DeviceObjectId.INTERVAL_LOGGING_DIRECTIONALITY_ENGAGEMENT_TABLE -> 7
        DeviceObjectId.LIVE_DOUBLE_TAP_STATS -> 6
        DeviceObjectId.LIVE_ENERGY_EXPENDITURE -> 6
        // LIVE_ENERGY_EXPENDITURE_V2 returns 8, two more than the plain form's 6.
        DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2 -> 8
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V4 -> 100
        DeviceObjectId.BLE_RX_STATISTICS -> 100
        DeviceObjectId.BATTERY_ID -> 2
        DeviceObjectId.RECHARGEABLE_BATTERY_VOLTAGE -> 2
        DeviceObjectId.SET_NOTIFICATION_REGISTRATION_TABLE_ACTION -> 2
        DeviceObjectId.DOUBLE_TAP_CONFIGURATION -> 2
        DeviceObjectId.CROS_DOUBLE_TAP_CONFIGURATION -> 2
        DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE -> 2
        DeviceObjectId.SET_DNN_NOISE_REDUCTION_STRENGTH_DELTA_ACTION -> 2
        DeviceObjectId.ICS_ID -> 22
        DeviceObjectId.PRINCE_DP1_SOUND_RECOVER3_PARAMETERS -> 22
        // Each mute action and its state id share the size 1.
        DeviceObjectId.ELECTRIC_MUTE_ACTION -> 1
        DeviceObjectId.ELECTRIC_MUTE -> 1
        DeviceObjectId.ACOUSTIC_MUTE_ACTION -> 1
        DeviceObjectId.ACOUSTIC_MUTE -> 1
        DeviceObjectId.MUTE_CI_ACTION -> 1
        DeviceObjectId.MUTE_CI -> 1
        DeviceObjectId.PHONE_EAR_SIDE_CONFIG -> 1
        // For comfort, clarity and directionality control, the strength table, set action and
        // state id all return 1.
        DeviceObjectId.COMFORT_CONTROL_STRENGTH_TABLE -> 1
        DeviceObjectId.SET_COMFORT_CONTROL_STRENGTH_ACTION -> 1
        DeviceObjectId.COMFORT_CONTROL -> 1
        DeviceObjectId.CLARITY_CONTROL_STRENGTH_TABLE -> 1
        DeviceObjectId.SET_CLARITY_CONTROL_STRENGTH_ACTION -> 1
        DeviceObjectId.CLARITY_CONTROL -> 1
        DeviceObjectId.DIRECTIONALITY_CONTROL_STRENGTH_TABLE -> 1
        DeviceObjectId.SET_DIRECTIONALITY_CONTROL_STRENGTH_ACTION -> 1
        DeviceObjectId.DIRECTIONALITY_CONTROL -> 1
        DeviceObjectId.FEEDBACK_CANCELLER_STRENGTH_TABLE -> 1
        DeviceObjectId.SHOCK_CONTROL_STRENGTH_TABLE -> 1
        DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_TABLE -> 1
        DeviceObjectId.DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE -> 1
        // This V1 set action returns 6, and SET_AMBIENT_BALANCE_ACTION_V2 earlier returns 3.
        DeviceObjectId.SET_AMBIENT_BALANCE_ACTION -> 6
        DeviceObjectId.EXCEPTION_LOG_BLOB_STATUS -> 10
        // Four consecutive ids each return 5.
        DeviceObjectId.ATOMIC_ACCESS_ACTION -> 5
        DeviceObjectId.ATOMIC_ACCESS_STATE -> 5
        DeviceObjectId.FITTING_ID -> 5
        DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE -> 5
        // Four consecutive actions each return 0.
        DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_ACTION -> 0
        DeviceObjectId.RESET_BIG_DATA_STATISTICS_ACTION -> 0
        DeviceObjectId.DELETE_SECURITY_ASSOCIATIONS_ACTION -> 0
        DeviceObjectId.TRIGGER_SSMP_GESTURE_AUTH_ACTION -> 0
        // Three classifier proportion-state ids each return 32.
        DeviceObjectId.CONVERSATIONAL_CLASSIFIER_AVERAGE_PROPORTION_STATE -> 32
        DeviceObjectId.CONVERSATIONAL_CLASSIFIER_REMAPPED_AVERAGE_PROPORTION_STATE -> 32
        DeviceObjectId.CONVERSATIONAL_CLASSIFIER_PROPORTION_STATE -> 32
        DeviceObjectId.ELECTRIC_VOLUME_RANGE -> 3
        DeviceObjectId.SET_ELECTRIC_VOLUME_ACTION -> 3
        DeviceObjectId.PROGRESSIVE_LEVEL_RANGE -> 3
        DeviceObjectId.VOLUME_FULL_RANGE -> 3
        DeviceObjectId.HOME_ACTION -> 3
        DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_ACC_PPG -> 4
        DeviceObjectId.BT_CLASSIC_HFP_TX_SIDE_SWITCH_THRESHOLDS -> 4
        DeviceObjectId.TIME_SINCE_REBOOT -> 4
        DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_PPG_RAW -> 16
        DeviceObjectId.BINAURAL_CONFIG -> 20
        DeviceObjectId.LIVE_EXERCISE_MINUTES -> 8
        DeviceObjectId.SET_AUTOMAT_WORKING_POINT_ACTION -> 8
        // This is the last branch. Any DeviceObjectId value added later needs its own branch like
        // this one, because without an else branch the when expression stops compiling.
        DeviceObjectId.MY_REMOTE_DEVICE_ID -> 8
    }
