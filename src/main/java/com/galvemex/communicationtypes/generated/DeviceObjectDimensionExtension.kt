/*
 * Maps each DeviceObjectId to the rule that sizes its array payload, using two separate extension
 * properties. arrayFixedItemCount gives a constant element count for a few entries picked by enum
 * position. arrayItemCountReference gives a "@Dimension#" name for the count instead. Both return
 * null for any entry they do not list, so null means this property has no rule, not zero items.
 */
package com.galvemex.communicationtypes.generated

/**
 * Because the match is on ordinal rather than on named constants, inserting, removing or
 * reordering DeviceObjectId entries ahead of position 420 shifts which objects get a fixed count.
 * For example, the entry now at ordinal 10 gets 20, but after one insertion ahead of it that 20
 * goes to a different entry.
 */
val DeviceObjectId.arrayFixedItemCount: Int?
    get() =
        // Keyed by the declaration position of the entry in DeviceObjectId.
        when (ordinal) {
            3 -> 3
            5 -> 2
            // One count can serve several ordinals: 7, 9 and 10 each yield 20, while the unlisted
            // ordinals 8 and 11 fall through to null.
            7, 9, 10 -> 20
            416, 419 -> 64
            // Ordinals 416 to 420 are split between 64 items (416, 419) and 65 items (417, 418,
            // 420). Any unmatched ordinal, including 0, returns null.
            417, 418, 420 -> 65
            else -> null
        }

/**
 * This property matches on enum constants, so unlike arrayFixedItemCount it is unaffected by
 * reordering DeviceObjectId. Entries grouped in one branch share the same reference string.
 */
val DeviceObjectId.arrayItemCountReference: String?
    get() =
        when (this) {
            DeviceObjectId.TEST_NUMERIC_ARRAY -> "@Dimension#FitN"
            DeviceObjectId.IMPLANT_IMPEDANCE_MEASUREMENT_DATA -> "@Dimension#ImpedanceMeasurementCount"
            DeviceObjectId.NRI_MEASUREMENT_DATA -> "@Dimension#NriMeasurementCount"
            DeviceObjectId.EXCEPTION_LOG_BLOB_SPD -> "@Dimension#ExceptionLogBlobSpd"
            DeviceObjectId.DEVICE_LOG_BLOB_SPD -> "@Dimension#DeviceLogBlobSpd"
            // All seven tables in this branch resolve to HdSituation. To move one of them to
            // another dimension, take it out of this group rather than editing the string.
            DeviceObjectId.VOLUME_OFFSET_TABLE,
            DeviceObjectId.BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_TABLE,
            DeviceObjectId.BINAURAL_BEAMFORMER_ENABLE_TABLE,
            DeviceObjectId.BASS_TREBLE_OFFSET_TABLE,
            DeviceObjectId.HD_SITUATION_TABLE,
            DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
            DeviceObjectId.USER_PROGRAM_INSTANCE_NUMBER_TABLE,
            -> "@Dimension#HdSituation"
            DeviceObjectId.AMBIENT_BALANCE_TABLE,
            DeviceObjectId.BASS_TREBLE_TABLE,
            DeviceObjectId.VOLUME_STEP_TABLE_V2,
            DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
            DeviceObjectId.STREAMING_TYPE_TABLE,
            DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE,
            DeviceObjectId.VOLUME_STEP_TABLE,
            DeviceObjectId.X_DOM_EQ_STEP_TABLE,
            DeviceObjectId.STEERING_OVERRIDE_CONFIG_TABLE,
            DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE,
            -> "@Dimension#HdScenarioContext"
            DeviceObjectId.SET_NOTIFICATION_REGISTRATION_TABLE_ACTION -> "@Dimension#NotificationRegistration"
            DeviceObjectId.HD_SCENARIO_TABLE,
            DeviceObjectId.COMFORT_CONTROL_STRENGTH_TABLE,
            DeviceObjectId.CLARITY_CONTROL_STRENGTH_TABLE,
            DeviceObjectId.DIRECTIONALITY_CONTROL_STRENGTH_TABLE,
            DeviceObjectId.FEEDBACK_CANCELLER_STRENGTH_TABLE,
            DeviceObjectId.SHOCK_CONTROL_STRENGTH_TABLE,
            DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_TABLE,
            -> "@Dimension#HdScenario"
            DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> "@Dimension#HdSituationCluster"
            // A constant may sit in only one branch, because `when` takes the first matching
            // branch and any later duplicate would never be reached.
            DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE,
            DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE,
            DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE,
            DeviceObjectId.DATA_LOGGING_T_MIC_USAGE_TABLE,
            DeviceObjectId.DATA_LOGGING_UNLOCK_USAGE_TABLE,
            DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE,
            DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE,
            DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE,
            DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE,
            DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE,
            -> "@Dimension#DataLoggingSlot"
            DeviceObjectId.EXCEPTION_LOG -> "@Dimension#ExceptionLog"
            DeviceObjectId.EXCEPTION_LOG_BLOB -> "@Dimension#ExceptionLogBlob"
            DeviceObjectId.AUTOMATES,
            DeviceObjectId.AUTOMAT_PROPORTION_STATES,
            DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING,
            -> "@Dimension#Automat"
            DeviceObjectId.HFP_SERVICE_STATE_TABLE,
            DeviceObjectId.A2DP_SERVICE_STATE_TABLE,
            DeviceObjectId.HFP_VOICE_ASSISTANT_SERVICE_STATE_TABLE,
            DeviceObjectId.BT_CLASSIC_DEVICE_TABLE,
            DeviceObjectId.BT_CLASSIC_PAIRING_INFO_TABLE,
            DeviceObjectId.BT_CLASSIC_PAIRED_DEVICE_INFO_TABLE,
            DeviceObjectId.BT_CLASSIC_PAIRING_ACTIVATION_STATE_TABLE,
            -> "@Dimension#BtClassicDevice"
            DeviceObjectId.DM_SERVICE_STATE_TABLE,
            DeviceObjectId.DM_DEVICE_TABLE,
            DeviceObjectId.DM_GROUPED_DEVICE_INFO_TABLE,
            -> "@Dimension#DmDevice"
            DeviceObjectId.DM30_SERVICE_STATE_TABLE,
            DeviceObjectId.DM30_DEVICE_TABLE,
            -> "@Dimension#Dm30Device"
            DeviceObjectId.BLE_PAIRED_DEVICE_INFO_TABLE -> "@Dimension#BleDevice"
            // This is the largest group: sixteen delta tables, including both
            // INPUT_GAIN_DELTA20_TABLE and its V2 variant, resolve to FittingDelta.
            DeviceObjectId.FITTING_DELTA_INDEX_TABLE,
            DeviceObjectId.INPUT_GAIN_DELTA20_TABLE,
            DeviceObjectId.INPUT_GAIN_DELTA20_TABLE_V2,
            DeviceObjectId.NOISE_CANCELLER_STRENGTH_DELTA_TABLE,
            DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_DELTA_TABLE,
            DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_TABLE,
            DeviceObjectId.BEAM_FORMER_STRENGTH_DELTA_TABLE,
            DeviceObjectId.BEAM_FORMER_BINAURAL_STRENGTH_DELTA_TABLE,
            DeviceObjectId.BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_TABLE,
            DeviceObjectId.REVERBERATION_CANCELLER_STRENGTH_DELTA_TABLE,
            DeviceObjectId.SHOCK_CONTROL_STRENGTH_DELTA_TABLE,
            DeviceObjectId.SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_TABLE,
            DeviceObjectId.SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_TABLE,
            DeviceObjectId.FAST_GAIN_WEIGHT_STRENGTH_DELTA_TABLE,
            DeviceObjectId.X_DOM_SITUATION_DELTA_TABLE,
            DeviceObjectId.DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE,
            -> "@Dimension#FittingDelta"
            DeviceObjectId.FEATURE_ACTIVITIES,
            DeviceObjectId.FEATURE_ACTIVITIES_SHORT_TERM_HISTORY,
            -> "@Dimension#HdFeature"
            DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS,
            DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS_SHORT_TERM_HISTORY,
            -> "@Dimension#ClassifierClass"
            DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS,
            DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS_SHORT_TERM_HISTORY,
            DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS,
            -> "@Dimension#BroadbandSignalLevel"
            DeviceObjectId.PHYSICAL_ACTIVITIES_SHORT_TERM_HISTORY -> "@Dimension#HdPhysicalActivities"
            // X_DOM_EQ_STEP_TABLE is absent here because it is already listed under
            // HdScenarioContext.
            DeviceObjectId.X_DOM_EQ_RANGE,
            DeviceObjectId.X_DOM_EQ,
            DeviceObjectId.SET_X_DOM_EQ_ACTION,
            DeviceObjectId.X_DOM_EQ_BAND_MAPPING,
            -> "@Dimension#XDomEqBands"
            else -> null
        }
