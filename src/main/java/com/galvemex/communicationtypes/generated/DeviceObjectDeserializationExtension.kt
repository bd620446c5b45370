/*
 * Turns a raw byte payload into the typed device object that belongs to a DeviceObjectId. The
 * public extension deserialize is the only entry point. It asks the id whether it is singular,
 * checks that an ElementSelector was given exactly when the id is an array id, and then hands off
 * to one of two private dispatchers. Each dispatcher is a when over the id: it picks a payload
 * decoder (deserializeFrom for one value, deserializeArrayFrom for a run of elements), wraps the
 * result in that id's DeviceObject class and casts it to the caller's T. No state is kept between
 * calls, the byte order passes unchanged from the caller to each decoder, and an id without a
 * branch ends in an Exception.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Entry point for every payload. The result type T comes from the caller, not from the id, for
 * example val o: TestNumericDeviceObject = DeviceObjectId.TEST_NUMERIC.deserialize(bytes). The
 * byte order defaults to little-endian, so callers holding big-endian data must pass it
 * explicitly. The selector defaults to null, which is the only value accepted for singular ids.
 * The selector is required and non-null for every other id.
 */
fun <T : DeviceObject> DeviceObjectId.deserialize(
    bytes: Array<Byte>,
    selector: ElementSelector? = null,
    byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
): T {
    // The id decides between the singular and array routes before any byte is read, so a misplaced
    // or missing selector is rejected without touching the payload.
    if (this.isSingular()) {
        // A selector on a singular id is treated as a caller error, not silently ignored. For
        // example, TEST_NUMERIC with any selector throws here, even if the bytes themselves would
        // decode.
        if (selector != null) {
            throw Exception("Failed to deserialize, reason: DeviceObjectId is singular, but selector was passed")
        }
        // Singular route: the selector is known to be null at this point and is not forwarded,
        // because the singular dispatcher only needs the id, the bytes and the byte order.
        return deserializeSingularObject(this, bytes, byteOrder)
    }
    // Reaching this check means isSingular() returned false, so the id is handled as an array id.
    // A null selector would leave no count for the element decoder and no offset for the wrapper,
    // so the call fails before dispatch.
    if (selector == null) {
        throw Exception("Failed to deserialize, reason: DeviceObjectId is array, but selector was not passed/null")
    }
    // Array route with a non-null selector. Example: TEST_NUMERIC_ARRAY with count 3 and offset 5
    // calls TestNumeric.deserializeArrayFrom(bytes, 3, byteOrder), then builds
    // TestNumericArrayDeviceObject(data, 5). An id whose isSingular() is false but which has no
    // array branch still ends in that dispatcher's else.
    return deserializeArrayDeviceObject(this, bytes, selector, byteOrder)
}

/**
 * The unchecked-cast suppression covers every obj as T in this dispatcher. Because T is erased at
 * run time, the cast cannot fail inside this function. If the wrapper built for the id does not
 * match the type the caller expects, the ClassCastException appears only where the caller uses the
 * result as that type.
 */
@Suppress("UNCHECKED_CAST")
@Throws(Exception::class)
private fun <T : DeviceObject> deserializeSingularObject(
    id: DeviceObjectId,
    bytes: Array<Byte>,
    byteOrder: ByteOrder
): T {
    // One branch per supported singular id, and each follows the same three steps: decode the
    // whole byte array with the payload type chosen for that id, pass the decoded value to that
    // id's wrapper constructor, then cast. Adding a singular id needs a branch here; otherwise the
    // id reaches the else and throws, even when isSingular() says it is singular.
    when (id) {
        DeviceObjectId.TEST_NUMERIC -> {
            // The bytes are handed to the decoder whole, with no slicing or length check in this
            // file. Any size validation, or any failure on short or surplus input, comes from
            // deserializeFrom of the payload type.
            val data = TestNumeric.deserializeFrom(bytes, byteOrder)
            // The wrapper receives only the decoded value, not the id or the raw bytes, so the id
            // is fixed by which wrapper class is chosen in each branch.
            val obj = TestNumericDeviceObject(data)
            return obj as T
        }
        // TEST_STRUCT1 and TEST_STRUCT2 each use their own struct decoder. The array dispatcher
        // reuses the same two struct types element by element for the _ARRAY ids.
        DeviceObjectId.TEST_STRUCT1 -> {
            val data = TestStruct1.deserializeFrom(bytes, byteOrder)
            val obj = TestStruct1DeviceObject(data)
            return obj as T
        }
        DeviceObjectId.TEST_STRUCT2 -> {
            val data = TestStruct2.deserializeFrom(bytes, byteOrder)
            val obj = TestStruct2DeviceObject(data)
            return obj as T
        }
        // The quantized numeric id has a payload type separate from TestNumeric, so its bytes are
        // never read with the plain numeric layout. The matching quantized array id reuses
        // TestNumericQuantized as its element type.
        DeviceObjectId.TEST_NUMERIC_QUANTIZED -> {
            val data = TestNumericQuantized.deserializeFrom(bytes, byteOrder)
            val obj = TestNumericQuantizedDeviceObject(data)
            return obj as T
        }
        // TEST_MAX_READ decodes through TestBlob252Bytes, while TEST_MAX_READ_WRITE decodes
        // through TestBlob251Bytes. The two ids therefore do not share a decoder, and swapping
        // them would read the bytes with a different blob type.
        DeviceObjectId.TEST_MAX_READ -> {
            val data = TestBlob252Bytes.deserializeFrom(bytes, byteOrder)
            val obj = TestMaxReadDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.TEST_MAX_READ_WRITE -> {
            val data = TestBlob251Bytes.deserializeFrom(bytes, byteOrder)
            val obj = TestMaxReadWriteDeviceObject(data)
            return obj as T
        }
        // TEST_CRASH uses the same TestBlob252Bytes decoder as TEST_MAX_READ. Identical bytes
        // produce identical decoded values for both ids, and only the wrapper class tells them
        // apart.
        DeviceObjectId.TEST_CRASH -> {
            val data = TestBlob252Bytes.deserializeFrom(bytes, byteOrder)
            val obj = TestCrashDeviceObject(data)
            return obj as T
        }
        // Some payload types here end in Box, for example BatteryStateBox. The box instance goes
        // straight into the wrapper constructor, and nothing in this file unwraps or inspects it.
        DeviceObjectId.BATTERY_STATE -> {
            val data = BatteryStateBox.deserializeFrom(bytes, byteOrder)
            val obj = BatteryStateDeviceObject(data)
            return obj as T
        }
        // The V2 battery state id has its own payload type, BatteryStateV2Box, so V1 and V2 ids
        // can coexist. Bytes sent with the V2 id are always read with the V2 layout, whatever
        // produced them.
        DeviceObjectId.BATTERY_STATE_V2 -> {
            val data = BatteryStateV2Box.deserializeFrom(bytes, byteOrder)
            val obj = BatteryStateV2DeviceObject(data)
            return obj as T
        }
        // The estimate id has a payload type separate from both state-of-charge ids, so its layout
        // can change without affecting them.
        DeviceObjectId.BATTERY_STATE_ESTIMATE -> {
            val data = BatteryStateEstimate.deserializeFrom(bytes, byteOrder)
            val obj = BatteryStateEstimateDeviceObject(data)
            return obj as T
        }
        // BatteryStateOfCharge is shared by this id and BATTERY_STATE_OF_CHARGE_AT_CHARGING_START.
        // A change to that decoder affects both ids at once.
        DeviceObjectId.BATTERY_STATE_OF_CHARGE -> {
            val data = BatteryStateOfCharge.deserializeFrom(bytes, byteOrder)
            val obj = BatteryStateOfChargeDeviceObject(data)
            return obj as T
        }
        // The decoder here is ChargingStateBox, whose name does not follow the id name. The
        // payload type therefore cannot be worked out from the id by a naming rule, and this when
        // is the only place that records the mapping.
        DeviceObjectId.BATTERY_CHARGING_STATE -> {
            val data = ChargingStateBox.deserializeFrom(bytes, byteOrder)
            val obj = BatteryChargingStateDeviceObject(data)
            return obj as T
        }
        // The state-of-health id and its V2 form map to two different decoders,
        // BatteryStateOfHealth and BatteryStateOfHealthV2. Each id reads only its own layout, and
        // there is no fallback from one to the other.
        DeviceObjectId.BATTERY_STATE_OF_HEALTH -> {
            val data = BatteryStateOfHealth.deserializeFrom(bytes, byteOrder)
            val obj = BatteryStateOfHealthDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2 -> {
            val data = BatteryStateOfHealthV2.deserializeFrom(bytes, byteOrder)
            val obj = BatteryStateOfHealthV2DeviceObject(data)
            return obj as T
        }
        // This id reuses BatteryStateOfCharge, the same decoder as BATTERY_STATE_OF_CHARGE. Only
        // the wrapper class differs, so the decoded contents cannot tell the two ids apart.
        DeviceObjectId.BATTERY_STATE_OF_CHARGE_AT_CHARGING_START -> {
            val data = BatteryStateOfCharge.deserializeFrom(bytes, byteOrder)
            val obj = BatteryStateOfChargeAtChargingStartDeviceObject(data)
            return obj as T
        }
        // Identity and gauge ids each have their own payload type. Their decoding depends only on
        // the bytes and the byte order given by the caller.
        DeviceObjectId.BATTERY_ID -> {
            val data = BatteryId.deserializeFrom(bytes, byteOrder)
            val obj = BatteryIdDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.BATTERY_GAUGE -> {
            val data = BatteryGauge.deserializeFrom(bytes, byteOrder)
            val obj = BatteryGaugeDeviceObject(data)
            return obj as T
        }
        // The voltage id decodes through RechargeableBatteryVoltage. As in every branch, the byte
        // order argument is passed through unchanged, so multi-byte fields follow the caller's
        // choice.
        DeviceObjectId.RECHARGEABLE_BATTERY_VOLTAGE -> {
            val data = RechargeableBatteryVoltage.deserializeFrom(bytes, byteOrder)
            val obj = RechargeableBatteryVoltageDeviceObject(data)
            return obj as T
        }
        // The remaining usage time id and the reset action after it use different decoders: the
        // reset action is read with Void, not with BatteryRemainingUsageTime.
        DeviceObjectId.BATTERY_REMAINING_USAGE_TIME -> {
            val data = BatteryRemainingUsageTime.deserializeFrom(bytes, byteOrder)
            val obj = BatteryRemainingUsageTimeDeviceObject(data)
            return obj as T
        }
        // First of many action ids decoded with Void. Each Void branch still calls
        // Void.deserializeFrom with the caller's bytes and byte order, so whatever that decoder
        // accepts or rejects applies equally to every such id.
        DeviceObjectId.RESET_BATTERY_REMAINING_USAGE_TIME_STATISTICS_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = ResetBatteryRemainingUsageTimeStatisticsActionDeviceObject(data)
            return obj as T
        }
        // MinskyStateBox is used here and nowhere else in this file. The name is kept as it stands
        // in both the decoder and the wrapper.
        DeviceObjectId.MINSKY_STATE -> {
            val data = MinskyStateBox.deserializeFrom(bytes, byteOrder)
            val obj = MinskyStateDeviceObject(data)
            return obj as T
        }
        // The receiver ids each use their own decoder, ReceiverIdData, ReceiverActiveVent and
        // ReceiverSensorIdentificationBox. None of these types is shared with another id in the
        // singular table.
        DeviceObjectId.RECEIVER_ID_DATA -> {
            val data = ReceiverIdData.deserializeFrom(bytes, byteOrder)
            val obj = ReceiverIdDataDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.RECEIVER_ACTIVE_VENT -> {
            val data = ReceiverActiveVent.deserializeFrom(bytes, byteOrder)
            val obj = ReceiverActiveVentDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.RECEIVER_SENSOR_IDENTIFICATION -> {
            val data = ReceiverSensorIdentificationBox.deserializeFrom(bytes, byteOrder)
            val obj = ReceiverSensorIdentificationDeviceObject(data)
            return obj as T
        }
        // Self-test trigger: same Void decoding as the other parameterless actions. The matching
        // result id directly below uses AccelerometerSelfTestResult.
        DeviceObjectId.ACCELEROMETER_SELF_TEST_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = AccelerometerSelfTestActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.ACCELEROMETER_SELF_TEST_RESULT -> {
            val data = AccelerometerSelfTestResult.deserializeFrom(bytes, byteOrder)
            val obj = AccelerometerSelfTestResultDeviceObject(data)
            return obj as T
        }
        // Lock state and lock info are separate payload types, ImplantLockStateBox and
        // ImplantLockInfo. A lock-state payload is therefore never decoded with the info layout.
        DeviceObjectId.IMPLANT_LOCK_STATE -> {
            val data = ImplantLockStateBox.deserializeFrom(bytes, byteOrder)
            val obj = ImplantLockStateDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.IMPLANT_LOCK_INFO -> {
            val data = ImplantLockInfo.deserializeFrom(bytes, byteOrder)
            val obj = ImplantLockInfoDeviceObject(data)
            return obj as T
        }
        // IcsId is used only by ICS_ID among the shown branches.
        DeviceObjectId.ICS_ID -> {
            val data = IcsId.deserializeFrom(bytes, byteOrder)
            val obj = IcsIdDeviceObject(data)
            return obj as T
        }
        // Unlike the impedance, stop, enter and exit measurement actions, which are read with
        // Void, the conditioning start action carries its own StartImplantConditioningAction
        // payload.
        DeviceObjectId.START_IMPLANT_CONDITIONING_ACTION -> {
            val data = StartImplantConditioningAction.deserializeFrom(bytes, byteOrder)
            val obj = StartImplantConditioningActionDeviceObject(data)
            return obj as T
        }
        // The impedance start action is read with Void. Its measured data is decoded separately
        // through the array id IMPLANT_IMPEDANCE_MEASUREMENT_DATA.
        DeviceObjectId.START_IMPLANT_IMPEDANCE_MEASUREMENT_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = StartImplantImpedanceMeasurementActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.STOP_IMPLANT_MEASUREMENT_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = StopImplantMeasurementActionDeviceObject(data)
            return obj as T
        }
        // Measurement info uses ImplantMeasurementInfo, a singular payload separate from the array
        // element types used for the measurement data tables.
        DeviceObjectId.IMPLANT_MEASUREMENT_INFO -> {
            val data = ImplantMeasurementInfo.deserializeFrom(bytes, byteOrder)
            val obj = ImplantMeasurementInfoDeviceObject(data)
            return obj as T
        }
        // START_NRI_ACTION has its own StartNriAction payload. Its data id, NRI_MEASUREMENT_DATA,
        // is handled in the array dispatcher with ImplantNriMeasurementData elements.
        DeviceObjectId.START_NRI_ACTION -> {
            val data = StartNriAction.deserializeFrom(bytes, byteOrder)
            val obj = StartNriActionDeviceObject(data)
            return obj as T
        }
        // ImplantTankVoltage is used only by this id.
        DeviceObjectId.IMPLANT_TANK_VOLTAGE -> {
            val data = ImplantTankVoltage.deserializeFrom(bytes, byteOrder)
            val obj = ImplantTankVoltageDeviceObject(data)
            return obj as T
        }
        // MuteAction is the decoder for three action ids: this one, ACOUSTIC_MUTE_ACTION and
        // SET_CROS_MUTE_ACTION. A layout change in MuteAction affects all three.
        DeviceObjectId.ELECTRIC_MUTE_ACTION -> {
            val data = MuteAction.deserializeFrom(bytes, byteOrder)
            val obj = ElectricMuteActionDeviceObject(data)
            return obj as T
        }
        // MuteState is likewise shared by three state ids: ELECTRIC_MUTE, ACOUSTIC_MUTE and
        // CROS_MUTE. The action and state of each pair use different decoders.
        DeviceObjectId.ELECTRIC_MUTE -> {
            val data = MuteState.deserializeFrom(bytes, byteOrder)
            val obj = ElectricMuteDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.ACOUSTIC_MUTE_ACTION -> {
            val data = MuteAction.deserializeFrom(bytes, byteOrder)
            val obj = AcousticMuteActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.ACOUSTIC_MUTE -> {
            val data = MuteState.deserializeFrom(bytes, byteOrder)
            val obj = AcousticMuteDeviceObject(data)
            return obj as T
        }
        // The CI mute pair breaks that pattern: both MUTE_CI_ACTION and MUTE_CI decode with
        // MuteFlagsBox, so the action and the state share one layout.
        DeviceObjectId.MUTE_CI_ACTION -> {
            val data = MuteFlagsBox.deserializeFrom(bytes, byteOrder)
            val obj = MuteCiActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.MUTE_CI -> {
            val data = MuteFlagsBox.deserializeFrom(bytes, byteOrder)
            val obj = MuteCiDeviceObject(data)
            return obj as T
        }
        // The enter and exit measurement actions are both read with Void and differ only in the
        // wrapper class.
        DeviceObjectId.ENTER_IMPLANT_MEASUREMENT_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = EnterImplantMeasurementActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.EXIT_IMPLANT_MEASUREMENT_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = ExitImplantMeasurementActionDeviceObject(data)
            return obj as T
        }
        // VolumeObject is the decoder for seven singular ids: ELECTRIC_VOLUME, VOLUME_OFFSET,
        // VOLUME_REFERENCE, VOLUME, T_NOISER_VOLUME, CROS_BALANCE and AMBIENT_BALANCE. It is also
        // the element type of four tables in the array dispatcher.
        DeviceObjectId.ELECTRIC_VOLUME -> {
            val data = VolumeObject.deserializeFrom(bytes, byteOrder)
            val obj = ElectricVolumeDeviceObject(data)
            return obj as T
        }
        // VolumeRange is shared by six range ids: ELECTRIC_VOLUME_RANGE, VOLUME_FULL_RANGE,
        // VOLUME_RANGE, T_NOISER_VOLUME_RANGE, CROS_BALANCE_RANGE and AMBIENT_BALANCE_RANGE.
        DeviceObjectId.ELECTRIC_VOLUME_RANGE -> {
            val data = VolumeRange.deserializeFrom(bytes, byteOrder)
            val obj = ElectricVolumeRangeDeviceObject(data)
            return obj as T
        }
        // This id has no V2 suffix but decodes with VolumeActionV2, the same type as the _V2
        // volume actions. The decoder is chosen per id, not from the suffix.
        DeviceObjectId.SET_ELECTRIC_VOLUME_ACTION -> {
            val data = VolumeActionV2.deserializeFrom(bytes, byteOrder)
            val obj = SetElectricVolumeActionDeviceObject(data)
            return obj as T
        }
        // TMicSignalStatusBox appears only in this branch.
        DeviceObjectId.T_MIC_SIGNAL_STATUS -> {
            val data = TMicSignalStatusBox.deserializeFrom(bytes, byteOrder)
            val obj = TMicSignalStatusDeviceObject(data)
            return obj as T
        }
        // The progressive level value and its range use different types, ProgressiveLevel and
        // ProgressiveLevelRange. Unlike the volume family, there is no shared range decoder here.
        DeviceObjectId.PROGRESSIVE_LEVEL -> {
            val data = ProgressiveLevel.deserializeFrom(bytes, byteOrder)
            val obj = ProgressiveLevelDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.PROGRESSIVE_LEVEL_RANGE -> {
            val data = ProgressiveLevelRange.deserializeFrom(bytes, byteOrder)
            val obj = ProgressiveLevelRangeDeviceObject(data)
            return obj as T
        }
        // The apply and set progressive level actions each have their own payload type, so neither
        // is a Void action.
        DeviceObjectId.APPLY_PROGRESSIVE_LEVEL_ACTION -> {
            val data = ApplyProgressiveLevelAction.deserializeFrom(bytes, byteOrder)
            val obj = ApplyProgressiveLevelActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_PROGRESSIVE_LEVEL_ACTION -> {
            val data = SetProgressiveLevelAction.deserializeFrom(bytes, byteOrder)
            val obj = SetProgressiveLevelActionDeviceObject(data)
            return obj as T
        }
        // The LED identification action is read with Void, like the other parameterless actions.
        DeviceObjectId.PLAY_IDENTIFICATION_LED_PATTERN_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = PlayIdentificationLedPatternActionDeviceObject(data)
            return obj as T
        }
        // AttachedPowerSourceBox and AttachedHeadPieceBox are separate box types, each used by one
        // id.
        DeviceObjectId.ATTACHED_POWER_SOURCE -> {
            val data = AttachedPowerSourceBox.deserializeFrom(bytes, byteOrder)
            val obj = AttachedPowerSourceDeviceObject(data)
            return obj as T
        }
        // The stimulation control action carries a StimulationControlBox payload rather than Void.
        DeviceObjectId.STIMULATION_CONTROL_ACTION -> {
            val data = StimulationControlBox.deserializeFrom(bytes, byteOrder)
            val obj = StimulationControlActionDeviceObject(data)
            return obj as T
        }
        // The battery estimation start action is read with Void. Its results are read through
        // BATTERY_MEASUREMENT_DATA with BatteryMeasurementData.
        DeviceObjectId.START_BATTERY_ESTIMATION_MEASUREMENT_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = StartBatteryEstimationMeasurementActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.BATTERY_MEASUREMENT_DATA -> {
            val data = BatteryMeasurementData.deserializeFrom(bytes, byteOrder)
            val obj = BatteryMeasurementDataDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.ATTACHED_HEAD_PIECE -> {
            val data = AttachedHeadPieceBox.deserializeFrom(bytes, byteOrder)
            val obj = AttachedHeadPieceDeviceObject(data)
            return obj as T
        }
        // ImplantConfiguration is used only by IMPLANT_CONFIGURATION.
        DeviceObjectId.IMPLANT_CONFIGURATION -> {
            val data = ImplantConfiguration.deserializeFrom(bytes, byteOrder)
            val obj = ImplantConfigurationDeviceObject(data)
            return obj as T
        }
        // The fitting session type action uses FittingSessionTypeBox, whose name does not follow
        // the id name.
        DeviceObjectId.SET_CI_FITTING_SESSION_TYPE_ACTION -> {
            val data = FittingSessionTypeBox.deserializeFrom(bytes, byteOrder)
            val obj = SetCiFittingSessionTypeActionDeviceObject(data)
            return obj as T
        }
        // The wrapper here is HELIOS_PIF_ADDRESSDeviceObject, with the id's upper-case spelling,
        // unlike the camel-case wrappers in the other branches. A search using the camel-case
        // pattern will not find it.
        DeviceObjectId.HELIOS_PIF_ADDRESS -> {
            val data = HeliosPifAddress.deserializeFrom(bytes, byteOrder)
            val obj = HELIOS_PIF_ADDRESSDeviceObject(data)
            return obj as T
        }
        // PhoneEarSideConfig and PhoneEarSide, further down, are separate types for two different
        // ids.
        DeviceObjectId.PHONE_EAR_SIDE_CONFIG -> {
            val data = PhoneEarSideConfig.deserializeFrom(bytes, byteOrder)
            val obj = PhoneEarSideConfigDeviceObject(data)
            return obj as T
        }
        // The offset action decodes with VolumeOffsetAction, while the VOLUME_OFFSET state
        // directly below uses VolumeObject. Action and state are read with different layouts.
        DeviceObjectId.SET_VOLUME_OFFSET_ACTION -> {
            val data = VolumeOffsetAction.deserializeFrom(bytes, byteOrder)
            val obj = SetVolumeOffsetActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.VOLUME_OFFSET -> {
            val data = VolumeObject.deserializeFrom(bytes, byteOrder)
            val obj = VolumeOffsetDeviceObject(data)
            return obj as T
        }
        // VOLUME_REFERENCE shares VolumeObject with the other volume values, and VOLUME_FULL_RANGE
        // shares VolumeRange.
        DeviceObjectId.VOLUME_REFERENCE -> {
            val data = VolumeObject.deserializeFrom(bytes, byteOrder)
            val obj = VolumeReferenceDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.VOLUME_FULL_RANGE -> {
            val data = VolumeRange.deserializeFrom(bytes, byteOrder)
            val obj = VolumeFullRangeDeviceObject(data)
            return obj as T
        }
        // The user-parameter reset is a Void action.
        DeviceObjectId.RESET_USER_PARAMETERS_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = ResetUserParametersActionDeviceObject(data)
            return obj as T
        }
        // The beamformer strength override enable action has its own payload. Its table,
        // BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_TABLE, uses BeamformerStrengthOverrideEnable
        // elements instead.
        DeviceObjectId.SET_BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_ACTION -> {
            val data = SetBeamformerStrengthOverrideEnableAction.deserializeFrom(bytes, byteOrder)
            val obj = SetBeamformerStrengthOverrideEnableActionDeviceObject(data)
            return obj as T
        }
        // The same split applies to the binaural beamformer: the action uses
        // SetBinauralBeamformerEnableAction, and the table uses BinauralBeamformerEnable elements.
        DeviceObjectId.SET_BINAURAL_BEAMFORMER_ENABLE_ACTION -> {
            val data = SetBinauralBeamformerEnableAction.deserializeFrom(bytes, byteOrder)
            val obj = SetBinauralBeamformerEnableActionDeviceObject(data)
            return obj as T
        }
        // SET_BASS_TREBLE_ACTION and BASS_TREBLE both decode with BassTrebleAbsoluteStrength, and
        // BASS_TREBLE_TABLE reuses it as its element type. The action and the stored value
        // therefore share one layout.
        DeviceObjectId.SET_BASS_TREBLE_ACTION -> {
            val data = BassTrebleAbsoluteStrength.deserializeFrom(bytes, byteOrder)
            val obj = SetBassTrebleActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.BASS_TREBLE -> {
            val data = BassTrebleAbsoluteStrength.deserializeFrom(bytes, byteOrder)
            val obj = BassTrebleDeviceObject(data)
            return obj as T
        }
        // The bass/treble offset action uses SetRelativeStrengthAction, the decoder shared by
        // every STRENGTH_DELTA action id in this table. Its table, BASS_TREBLE_OFFSET_TABLE, uses
        // RelativeStrength elements.
        DeviceObjectId.SET_BASS_TREBLE_OFFSET_ACTION -> {
            val data = SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder)
            val obj = SetBassTrebleOffsetActionDeviceObject(data)
            return obj as T
        }
        // ActiveSituation and Connection are each used by a single id.
        DeviceObjectId.ACTIVE_SITUATION -> {
            val data = ActiveSituation.deserializeFrom(bytes, byteOrder)
            val obj = ActiveSituationDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.CONNECTION -> {
            val data = Connection.deserializeFrom(bytes, byteOrder)
            val obj = ConnectionDeviceObject(data)
            return obj as T
        }
        // The connection-data reset is read with Void.
        DeviceObjectId.RESET_CONNECTION_RELATED_DATA_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = ResetConnectionRelatedDataActionDeviceObject(data)
            return obj as T
        }
        // The persistent and volatile access id states have separate decoders, PersistentAccessId
        // and VolatileAccessId.
        DeviceObjectId.PERSISTENT_ACCESS_ID_STATE -> {
            val data = PersistentAccessId.deserializeFrom(bytes, byteOrder)
            val obj = PersistentAccessIdStateDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.VOLATILE_ACCESS_ID_STATE -> {
            val data = VolatileAccessId.deserializeFrom(bytes, byteOrder)
            val obj = VolatileAccessIdStateDeviceObject(data)
            return obj as T
        }
        // Server lock, config transaction and atomic access all follow the same pairing: the
        // action id has its own action type, and the state id uses a separate StateDescriptor
        // type. The action and state of each pair never share a decoder.
        DeviceObjectId.SERVER_LOCK_ACTION -> {
            val data = ServerLockAction.deserializeFrom(bytes, byteOrder)
            val obj = ServerLockActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SERVER_LOCK_STATE -> {
            val data = ServerLockStateDescriptor.deserializeFrom(bytes, byteOrder)
            val obj = ServerLockStateDeviceObject(data)
            return obj as T
        }
        // The config transaction action decodes through ConfigTransactionActionBox. Its state uses
        // ConfigTransactionStateDescriptor.
        DeviceObjectId.CONFIG_TRANSACTION_ACTION -> {
            val data = ConfigTransactionActionBox.deserializeFrom(bytes, byteOrder)
            val obj = ConfigTransactionActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.CONFIG_TRANSACTION_STATE -> {
            val data = ConfigTransactionStateDescriptor.deserializeFrom(bytes, byteOrder)
            val obj = ConfigTransactionStateDeviceObject(data)
            return obj as T
        }
        // Atomic access action and state are decoded with AtomicAccessAction and
        // AtomicAccessStateDescriptor respectively.
        DeviceObjectId.ATOMIC_ACCESS_ACTION -> {
            val data = AtomicAccessAction.deserializeFrom(bytes, byteOrder)
            val obj = AtomicAccessActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.ATOMIC_ACCESS_STATE -> {
            val data = AtomicAccessStateDescriptor.deserializeFrom(bytes, byteOrder)
            val obj = AtomicAccessStateDeviceObject(data)
            return obj as T
        }
        // The reboot action carries a RebootModeTypeBox payload, so it is not one of the Void
        // actions.
        DeviceObjectId.REBOOT_ACTION -> {
            val data = RebootModeTypeBox.deserializeFrom(bytes, byteOrder)
            val obj = RebootActionDeviceObject(data)
            return obj as T
        }
        // The boot cycle, fitting delta cycle and fitting id values each have a dedicated type.
        DeviceObjectId.BOOT_CYCLE_ID -> {
            val data = BootCycleId.deserializeFrom(bytes, byteOrder)
            val obj = BootCycleIdDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.FITTING_DELTA_CYCLE_ID -> {
            val data = FittingDeltaCycleId.deserializeFrom(bytes, byteOrder)
            val obj = FittingDeltaCycleIdDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.FITTING_ID -> {
            val data = FittingId.deserializeFrom(bytes, byteOrder)
            val obj = FittingIdDeviceObject(data)
            return obj as T
        }
        // ConfigurationTypeBox is used only by CONFIGURATION_TYPE.
        DeviceObjectId.CONFIGURATION_TYPE -> {
            val data = ConfigurationTypeBox.deserializeFrom(bytes, byteOrder)
            val obj = ConfigurationTypeDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.ACTIVITY_TUNING_SECRET -> {
            val data = ActivityTuningSecret.deserializeFrom(bytes, byteOrder)
            val obj = ActivityTuningSecretDeviceObject(data)
            return obj as T
        }
        // RENDEZVOUS_ID decodes with EncryptionKey, a type not named after the id. This table is
        // the only place that ties the two together.
        DeviceObjectId.RENDEZVOUS_ID -> {
            val data = EncryptionKey.deserializeFrom(bytes, byteOrder)
            val obj = RendezvousIdDeviceObject(data)
            return obj as T
        }
        // ActiveScenarioContext is separate from HomeScenarioContext and from the HD scenario
        // context element type used by the array dispatcher.
        DeviceObjectId.ACTIVE_SCENARIO_CONTEXT -> {
            val data = ActiveScenarioContext.deserializeFrom(bytes, byteOrder)
            val obj = ActiveScenarioContextDeviceObject(data)
            return obj as T
        }
        // ToggleSequence is shared by STATIC_TOGGLE_SEQUENCE, STATIC_TOGGLE_SEQUENCE_V2 and
        // DYNAMIC_TOGGLE_SEQUENCE. The V2 static id has no V2 payload type of its own.
        DeviceObjectId.STATIC_TOGGLE_SEQUENCE -> {
            val data = ToggleSequence.deserializeFrom(bytes, byteOrder)
            val obj = StaticToggleSequenceDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.STATIC_TOGGLE_SEQUENCE_V2 -> {
            val data = ToggleSequence.deserializeFrom(bytes, byteOrder)
            val obj = StaticToggleSequenceV2DeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE -> {
            val data = ToggleSequence.deserializeFrom(bytes, byteOrder)
            val obj = DynamicToggleSequenceDeviceObject(data)
            return obj as T
        }
        // TOGGLE_ACTION and TOGGLE_ACTION_V2 use separate types, ToggleAction and ToggleActionV2.
        // The V1 and V2 actions therefore have independent layouts.
        DeviceObjectId.TOGGLE_ACTION -> {
            val data = ToggleAction.deserializeFrom(bytes, byteOrder)
            val obj = ToggleActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.TOGGLE_ACTION_V2 -> {
            val data = ToggleActionV2.deserializeFrom(bytes, byteOrder)
            val obj = ToggleActionV2DeviceObject(data)
            return obj as T
        }
        // The direct activation action follows the same V1/V2 split, with DirectActivationAction
        // and DirectActivationActionV2.
        DeviceObjectId.DIRECT_ACTIVATION_ACTION -> {
            val data = DirectActivationAction.deserializeFrom(bytes, byteOrder)
            val obj = DirectActivationActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DIRECT_ACTIVATION_ACTION_V2 -> {
            val data = DirectActivationActionV2.deserializeFrom(bytes, byteOrder)
            val obj = DirectActivationActionV2DeviceObject(data)
            return obj as T
        }
        // HOME_SCENARIO_CONTEXT_V2 reuses HomeScenarioContext, the V1 decoder. The two ids decode
        // the same way and differ only in the wrapper.
        DeviceObjectId.HOME_SCENARIO_CONTEXT -> {
            val data = HomeScenarioContext.deserializeFrom(bytes, byteOrder)
            val obj = HomeScenarioContextDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.HOME_SCENARIO_CONTEXT_V2 -> {
            val data = HomeScenarioContext.deserializeFrom(bytes, byteOrder)
            val obj = HomeScenarioContextV2DeviceObject(data)
            return obj as T
        }
        // HomeAction is used only by HOME_ACTION.
        DeviceObjectId.HOME_ACTION -> {
            val data = HomeAction.deserializeFrom(bytes, byteOrder)
            val obj = HomeActionDeviceObject(data)
            return obj as T
        }
        // Each of the five DATA_LOGGING_ singular ids has its own payload type, so no data logging
        // decoder is shared in this part of the table.
        DeviceObjectId.DATA_LOGGING_ENABLE -> {
            val data = DataLoggingEnable.deserializeFrom(bytes, byteOrder)
            val obj = DataLoggingEnableDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DATA_LOGGING_ACCLIMATIZATION -> {
            val data = DataLoggingAcclimatization.deserializeFrom(bytes, byteOrder)
            val obj = DataLoggingAcclimatizationDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DATA_LOGGING_DEVICE -> {
            val data = DataLoggingDevice.deserializeFrom(bytes, byteOrder)
            val obj = DataLoggingDeviceDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DATA_LOGGING_USER -> {
            val data = DataLoggingUser.deserializeFrom(bytes, byteOrder)
            val obj = DataLoggingUserDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DATA_LOGGING_PROGRESSIVE_LEVEL -> {
            val data = DataLoggingProgressiveLevel.deserializeFrom(bytes, byteOrder)
            val obj = DataLoggingProgressiveLevelDeviceObject(data)
            return obj as T
        }
        // RollingLogStatus decodes three status ids: EXCEPTION_LOG_STATUS,
        // EXCEPTION_LOG_BLOB_STATUS and HEART_RATE_MEASUREMENTS_STATUS.
        DeviceObjectId.EXCEPTION_LOG_STATUS -> {
            val data = RollingLogStatus.deserializeFrom(bytes, byteOrder)
            val obj = ExceptionLogStatusDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.EXCEPTION_LOG_BLOB_STATUS -> {
            val data = RollingLogStatus.deserializeFrom(bytes, byteOrder)
            val obj = ExceptionLogBlobStatusDeviceObject(data)
            return obj as T
        }
        // The event log status uses EventLogStatus, not the shared RollingLogStatus.
        DeviceObjectId.EVENT_LOG_STATUS -> {
            val data = EventLogStatus.deserializeFrom(bytes, byteOrder)
            val obj = EventLogStatusDeviceObject(data)
            return obj as T
        }
        // The usage logging set action and the usage logging state both decode with
        // UsageLoggingStateBox, so what is written and what is read back share one layout.
        DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION -> {
            val data = UsageLoggingStateBox.deserializeFrom(bytes, byteOrder)
            val obj = SetUsageLoggingStateActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.USAGE_LOGGING_STATE -> {
            val data = UsageLoggingStateBox.deserializeFrom(bytes, byteOrder)
            val obj = UsageLoggingStateDeviceObject(data)
            return obj as T
        }
        // The usage logging ids from here to the trial boot count each have a dedicated type. The
        // acclimatization id and its V2 form are split across UsageLoggingAcclimatization and
        // UsageLoggingAcclimatizationV2.
        DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME -> {
            val data = UsageLoggingTotalUsageTime.deserializeFrom(bytes, byteOrder)
            val obj = UsageLoggingTotalUsageTimeDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.USAGE_LOGGING_BASELINE -> {
            val data = UsageLoggingBaseline.deserializeFrom(bytes, byteOrder)
            val obj = UsageLoggingBaselineDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION -> {
            val data = UsageLoggingAcclimatization.deserializeFrom(bytes, byteOrder)
            val obj = UsageLoggingAcclimatizationDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2 -> {
            val data = UsageLoggingAcclimatizationV2.deserializeFrom(bytes, byteOrder)
            val obj = UsageLoggingAcclimatizationV2DeviceObject(data)
            return obj as T
        }
        // AutoAcclimatizationSetup is used only by this id.
        DeviceObjectId.AUTO_ACCLIMATIZATION_SETUP -> {
            val data = AutoAcclimatizationSetup.deserializeFrom(bytes, byteOrder)
            val obj = AutoAcclimatizationSetupDeviceObject(data)
            return obj as T
        }
        // The progressive level usage id decodes with UsageLoggingProgressiveLevel, a type whose
        // name leaves out the word Usage found in the id.
        DeviceObjectId.USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE -> {
            val data = UsageLoggingProgressiveLevel.deserializeFrom(bytes, byteOrder)
            val obj = UsageLoggingProgressiveLevelUsageDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.USAGE_LOGGING_TRIAL_BOOT_COUNT -> {
            val data = UsageLoggingTrialBootCount.deserializeFrom(bytes, byteOrder)
            val obj = UsageLoggingTrialBootCountDeviceObject(data)
            return obj as T
        }
        // The activity logging reset is a Void action.
        DeviceObjectId.RESET_ACTIVITY_LOGGING_DATA_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = ResetActivityLoggingDataActionDeviceObject(data)
            return obj as T
        }
        // Although it is a reset, RESET_ROLLING_LOGS is read with RollingLogsBox, not Void, so it
        // carries a payload.
        DeviceObjectId.RESET_ROLLING_LOGS -> {
            val data = RollingLogsBox.deserializeFrom(bytes, byteOrder)
            val obj = ResetRollingLogsDeviceObject(data)
            return obj as T
        }
        // The rolling log state action decodes with RollingLogsModeSelection.
        DeviceObjectId.SET_ROLLING_LOG_STATE_ACTION -> {
            val data = RollingLogsModeSelection.deserializeFrom(bytes, byteOrder)
            val obj = SetRollingLogStateActionDeviceObject(data)
            return obj as T
        }
        // The charging and usage period summaries have singular types. Their tables, such as
        // CHARGING_PERIODS_TIME_TABLE and USAGE_PERIODS_TIME_TABLE, are decoded element by element
        // in the array dispatcher.
        DeviceObjectId.CHARGING_PERIODS -> {
            val data = ChargingPeriods.deserializeFrom(bytes, byteOrder)
            val obj = ChargingPeriodsDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.USAGE_PERIODS -> {
            val data = UsagePeriods.deserializeFrom(bytes, byteOrder)
            val obj = UsagePeriodsDeviceObject(data)
            return obj as T
        }
        // UnixTimeOfBoot is singular here. The array dispatcher has a separate element type,
        // UsagePeriodsUnixTimeOfBoot, for the per-period table.
        DeviceObjectId.UNIX_TIME_OF_BOOT -> {
            val data = UnixTimeOfBoot.deserializeFrom(bytes, byteOrder)
            val obj = UnixTimeOfBootDeviceObject(data)
            return obj as T
        }
        // DOUBLE_TAP_LATENCY and LOGGED_DOUBLE_TAP_LATENCY share the DoubleTapLatency decoder.
        DeviceObjectId.DOUBLE_TAP_LATENCY -> {
            val data = DoubleTapLatency.deserializeFrom(bytes, byteOrder)
            val obj = DoubleTapLatencyDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.LOGGED_DOUBLE_TAP_LATENCY -> {
            val data = DoubleTapLatency.deserializeFrom(bytes, byteOrder)
            val obj = LoggedDoubleTapLatencyDeviceObject(data)
            return obj as T
        }
        // ACTIVE_VENT_SWITCHES and LOGGED_ACTIVE_VENT_SWITCHES share ActiveVentSwitches in the
        // same way.
        DeviceObjectId.ACTIVE_VENT_SWITCHES -> {
            val data = ActiveVentSwitches.deserializeFrom(bytes, byteOrder)
            val obj = ActiveVentSwitchesDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.LOGGED_ACTIVE_VENT_SWITCHES -> {
            val data = ActiveVentSwitches.deserializeFrom(bytes, byteOrder)
            val obj = LoggedActiveVentSwitchesDeviceObject(data)
            return obj as T
        }
        // The interval duration and the interval logging summary have separate types. The
        // per-interval tables are handled in the array dispatcher.
        DeviceObjectId.INTERVAL_LOGGING_INTERVAL_DURATION -> {
            val data = IntervalLoggingIntervalDuration.deserializeFrom(bytes, byteOrder)
            val obj = IntervalLoggingIntervalDurationDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.INTERVAL_LOGGING -> {
            val data = IntervalLogging.deserializeFrom(bytes, byteOrder)
            val obj = IntervalLoggingDeviceObject(data)
            return obj as T
        }
        // The LIVE_ ids each map to their own Live type, except LIVE_DOUBLE_TAP_STATS, which uses
        // DoubleTapStats.
        DeviceObjectId.LIVE_STREAMING_USAGE -> {
            val data = LiveStreamingUsage.deserializeFrom(bytes, byteOrder)
            val obj = LiveStreamingUsageDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION -> {
            val data = LiveAmbientClassification.deserializeFrom(bytes, byteOrder)
            val obj = LiveAmbientClassificationDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.LIVE_ACTIVITY_TIME -> {
            val data = LiveActivityTime.deserializeFrom(bytes, byteOrder)
            val obj = LiveActivityTimeDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.LIVE_STEP_COUNT -> {
            val data = LiveStepCount.deserializeFrom(bytes, byteOrder)
            val obj = LiveStepCountDeviceObject(data)
            return obj as T
        }
        // DoubleTapStats is also the element type of USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE in the
        // array dispatcher, so the live value and the table rows share one layout.
        DeviceObjectId.LIVE_DOUBLE_TAP_STATS -> {
            val data = DoubleTapStats.deserializeFrom(bytes, byteOrder)
            val obj = LiveDoubleTapStatsDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.LIVE_WALKING_DISTANCE -> {
            val data = LiveWalkingDistance.deserializeFrom(bytes, byteOrder)
            val obj = LiveWalkingDistanceDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.LIVE_RUNNING_DISTANCE -> {
            val data = LiveRunningDistance.deserializeFrom(bytes, byteOrder)
            val obj = LiveRunningDistanceDeviceObject(data)
            return obj as T
        }
        // The heart rate stream start action carries a HeartRateStreamStartAction payload, and the
        // stream data has its own HeartRateStreamData type.
        DeviceObjectId.HEART_RATE_STREAM_START_ACTION -> {
            val data = HeartRateStreamStartAction.deserializeFrom(bytes, byteOrder)
            val obj = HeartRateStreamStartActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.HEART_RATE_STREAM_DATA -> {
            val data = HeartRateStreamData.deserializeFrom(bytes, byteOrder)
            val obj = HeartRateStreamDataDeviceObject(data)
            return obj as T
        }
        // The manual exercise minutes start action is decoded with its own type rather than Void.
        DeviceObjectId.MANUAL_EXERCISE_MINUTES_START_ACTION -> {
            val data = ManualExerciseMinutesStartAction.deserializeFrom(bytes, byteOrder)
            val obj = ManualExerciseMinutesStartActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.LIVE_EXERCISE_MINUTES -> {
            val data = LiveExerciseMinutes.deserializeFrom(bytes, byteOrder)
            val obj = LiveExerciseMinutesDeviceObject(data)
            return obj as T
        }
        // The energy expenditure id and its V2 form use separate decoders, LiveEnergyExpenditure
        // and LiveEnergyExpenditureV2.
        DeviceObjectId.LIVE_ENERGY_EXPENDITURE -> {
            val data = LiveEnergyExpenditure.deserializeFrom(bytes, byteOrder)
            val obj = LiveEnergyExpenditureDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2 -> {
            val data = LiveEnergyExpenditureV2.deserializeFrom(bytes, byteOrder)
            val obj = LiveEnergyExpenditureV2DeviceObject(data)
            return obj as T
        }
        // ProgramTransitionLogStatus is separate from the shared RollingLogStatus used by the
        // other log status ids.
        DeviceObjectId.PROGRAM_TRANSITION_LOG_STATUS -> {
            val data = ProgramTransitionLogStatus.deserializeFrom(bytes, byteOrder)
            val obj = ProgramTransitionLogStatusDeviceObject(data)
            return obj as T
        }
        // This heart rate status id reuses RollingLogStatus, the same decoder as the two exception
        // log status ids.
        DeviceObjectId.HEART_RATE_MEASUREMENTS_STATUS -> {
            val data = RollingLogStatus.deserializeFrom(bytes, byteOrder)
            val obj = HeartRateMeasurementsStatusDeviceObject(data)
            return obj as T
        }
        // Heart rate thresholds and the measurement duration/interval setting each use a dedicated
        // type.
        DeviceObjectId.HEART_RATE_THRESHOLDS -> {
            val data = HeartRateThresholds.deserializeFrom(bytes, byteOrder)
            val obj = HeartRateThresholdsDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.HEART_RATE_MEASUREMENT_DURATION_AND_INTERVAL -> {
            val data = HeartRateMeasurementDurationAndInterval.deserializeFrom(bytes, byteOrder)
            val obj = HeartRateMeasurementDurationAndIntervalDeviceObject(data)
            return obj as T
        }
        // The DSP demo mode action decodes with HeartRateDspDemoInput, a type not named after the
        // action.
        DeviceObjectId.SET_HEART_RATE_DSP_DEMO_MODE_ACTION -> {
            val data = HeartRateDspDemoInput.deserializeFrom(bytes, byteOrder)
            val obj = SetHeartRateDspDemoModeActionDeviceObject(data)
            return obj as T
        }
        // The receiver sensor self-test trigger is a Void action. The two result ids below use
        // separate AccPpg and PpgRaw types.
        DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = ReceiverSensorSelfTestActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_ACC_PPG -> {
            val data = ReceiverSensorSelfTestResultAccPpg.deserializeFrom(bytes, byteOrder)
            val obj = ReceiverSensorSelfTestResultAccPpgDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_RESULT_PPG_RAW -> {
            val data = ReceiverSensorSelfTestResultPpgRaw.deserializeFrom(bytes, byteOrder)
            val obj = ReceiverSensorSelfTestResultPpgRawDeviceObject(data)
            return obj as T
        }
        // BasalMetabolicRate is used only by this id.
        DeviceObjectId.BASAL_METABOLIC_RATE -> {
            val data = BasalMetabolicRate.deserializeFrom(bytes, byteOrder)
            val obj = BasalMetabolicRateDeviceObject(data)
            return obj as T
        }
        // ClassifierProportionState decodes four ids: this one and the three
        // CONVERSATIONAL_CLASSIFIER_ proportion state ids.
        DeviceObjectId.MAIN_CLASSIFIER_LEVEL_DEPENDENT_PROPORTION_STATE -> {
            val data = ClassifierProportionState.deserializeFrom(bytes, byteOrder)
            val obj = MainClassifierLevelDependentProportionStateDeviceObject(data)
            return obj as T
        }
        // FeatureActivity is shared by six activity ids, from noise canceller to shock control.
        // The array id FEATURE_ACTIVITIES uses FeatureActivityEx instead, so a singular payload
        // and an array element are read with different layouts.
        DeviceObjectId.NOISE_CANCELLER_ACTIVITY -> {
            val data = FeatureActivity.deserializeFrom(bytes, byteOrder)
            val obj = NoiseCancellerActivityDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.WIND_NOISE_CANCELLER_ACTIVITY -> {
            val data = FeatureActivity.deserializeFrom(bytes, byteOrder)
            val obj = WindNoiseCancellerActivityDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_ACTIVITY -> {
            val data = FeatureActivity.deserializeFrom(bytes, byteOrder)
            val obj = NarrowBandCouplingFactorActivityDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.BEAM_FORMER_ACTIVITY -> {
            val data = FeatureActivity.deserializeFrom(bytes, byteOrder)
            val obj = BeamFormerActivityDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.REVERBERATION_CANCELLER_ACTIVITY -> {
            val data = FeatureActivity.deserializeFrom(bytes, byteOrder)
            val obj = ReverberationCancellerActivityDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SHOCK_CONTROL_ACTIVITY -> {
            val data = FeatureActivity.deserializeFrom(bytes, byteOrder)
            val obj = ShockControlActivityDeviceObject(data)
            return obj as T
        }
        // The working point set action carries a SetAutomatWorkingPointAction payload, while the
        // matching release action is read with Void.
        DeviceObjectId.SET_AUTOMAT_WORKING_POINT_ACTION -> {
            val data = SetAutomatWorkingPointAction.deserializeFrom(bytes, byteOrder)
            val obj = SetAutomatWorkingPointActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.RELEASE_AUTOMAT_WORKING_POINT_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = ReleaseAutomatWorkingPointActionDeviceObject(data)
            return obj as T
        }
        // DoubleTapDemoMode is used only by this id.
        DeviceObjectId.DOUBLE_TAP_DEMO_MODE -> {
            val data = DoubleTapDemoMode.deserializeFrom(bytes, byteOrder)
            val obj = DoubleTapDemoModeDeviceObject(data)
            return obj as T
        }
        // The beep action and the wireless communication disable action are both read with Void.
        DeviceObjectId.PLAY_BEEP_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = PlayBeepActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DISABLE_WIRELESS_COMMUNICATION_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = DisableWirelessCommunicationActionDeviceObject(data)
            return obj as T
        }
        // WirelessProtocolBox is shared by DISABLED_WIRELESS_PROTOCOLS,
        // ENABLE_WIRELESS_PROTOCOLS_ACTION and DISABLE_WIRELESS_PROTOCOLS_ACTION, so the state and
        // both actions use one layout.
        DeviceObjectId.DISABLED_WIRELESS_PROTOCOLS -> {
            val data = WirelessProtocolBox.deserializeFrom(bytes, byteOrder)
            val obj = DisabledWirelessProtocolsDeviceObject(data)
            return obj as T
        }
        // The binaural recovery action is Void. The connection status id has its own
        // BinauralConnectionStatus type.
        DeviceObjectId.BINAURAL_STATE_RECOVERY_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = BinauralStateRecoveryActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.BINAURAL_CONNECTION_STATUS -> {
            val data = BinauralConnectionStatus.deserializeFrom(bytes, byteOrder)
            val obj = BinauralConnectionStatusDeviceObject(data)
            return obj as T
        }
        // DOUBLE_TAP_CONFIGURATION and CROS_DOUBLE_TAP_CONFIGURATION share DoubleTapConfiguration.
        DeviceObjectId.DOUBLE_TAP_CONFIGURATION -> {
            val data = DoubleTapConfiguration.deserializeFrom(bytes, byteOrder)
            val obj = DoubleTapConfigurationDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.CROS_DOUBLE_TAP_CONFIGURATION -> {
            val data = DoubleTapConfiguration.deserializeFrom(bytes, byteOrder)
            val obj = CrosDoubleTapConfigurationDeviceObject(data)
            return obj as T
        }
        // The tap sensitivity and binaural role ids decode with box types, TapSensitivityBox and
        // BinauralRoleBox. BinauralConfig is a separate plain type.
        DeviceObjectId.TAP_SENSITIVITY -> {
            val data = TapSensitivityBox.deserializeFrom(bytes, byteOrder)
            val obj = TapSensitivityDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.BINAURAL_ROLE -> {
            val data = BinauralRoleBox.deserializeFrom(bytes, byteOrder)
            val obj = BinauralRoleDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.BINAURAL_CONFIG -> {
            val data = BinauralConfig.deserializeFrom(bytes, byteOrder)
            val obj = BinauralConfigDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.ENABLE_WIRELESS_PROTOCOLS_ACTION -> {
            val data = WirelessProtocolBox.deserializeFrom(bytes, byteOrder)
            val obj = EnableWirelessProtocolsActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DISABLE_WIRELESS_PROTOCOLS_ACTION -> {
            val data = WirelessProtocolBox.deserializeFrom(bytes, byteOrder)
            val obj = DisableWirelessProtocolsActionDeviceObject(data)
            return obj as T
        }
        // BtClassicPersistentOnOffConfig is used only by this id.
        DeviceObjectId.BT_CLASSIC_PERSISTENT_ON_OFF_CONFIG -> {
            val data = BtClassicPersistentOnOffConfig.deserializeFrom(bytes, byteOrder)
            val obj = BtClassicPersistentOnOffConfigDeviceObject(data)
            return obj as T
        }
        // The volume, T noiser, CROS balance and ambient balance families follow the same pattern:
        // the value uses VolumeObject, the range uses VolumeRange, the V1 action uses
        // VolumeAction, and the V2 action uses VolumeActionV2.
        DeviceObjectId.VOLUME -> {
            val data = VolumeObject.deserializeFrom(bytes, byteOrder)
            val obj = VolumeDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.VOLUME_RANGE -> {
            val data = VolumeRange.deserializeFrom(bytes, byteOrder)
            val obj = VolumeRangeDeviceObject(data)
            return obj as T
        }
        // VolumeAction is the V1 action decoder for five ids: SET_VOLUME_ACTION,
        // SET_END_USER_ADJUSTMENT_ACTION, SET_T_NOISER_VOLUME_ACTION, SET_CROS_BALANCE_ACTION and
        // SET_AMBIENT_BALANCE_ACTION.
        DeviceObjectId.SET_VOLUME_ACTION -> {
            val data = VolumeAction.deserializeFrom(bytes, byteOrder)
            val obj = SetVolumeActionDeviceObject(data)
            return obj as T
        }
        // VolumeActionV2 serves every _V2 volume-style action here, as well as
        // SET_ELECTRIC_VOLUME_ACTION.
        DeviceObjectId.SET_VOLUME_ACTION_V2 -> {
            val data = VolumeActionV2.deserializeFrom(bytes, byteOrder)
            val obj = SetVolumeActionV2DeviceObject(data)
            return obj as T
        }
        // End-user adjustment shares the volume action decoders: VolumeAction for V1 and
        // VolumeActionV2 for V2.
        DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION -> {
            val data = VolumeAction.deserializeFrom(bytes, byteOrder)
            val obj = SetEndUserAdjustmentActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION_V2 -> {
            val data = VolumeActionV2.deserializeFrom(bytes, byteOrder)
            val obj = SetEndUserAdjustmentActionV2DeviceObject(data)
            return obj as T
        }
        // The volume behavior id decodes with VolumeTypeBox.
        DeviceObjectId.VOLUME_BEHAVIOR -> {
            val data = VolumeTypeBox.deserializeFrom(bytes, byteOrder)
            val obj = VolumeBehaviorDeviceObject(data)
            return obj as T
        }
        // T noiser value, range and actions reuse the shared volume decoders, so their byte layout
        // matches the other volume ids.
        DeviceObjectId.T_NOISER_VOLUME -> {
            val data = VolumeObject.deserializeFrom(bytes, byteOrder)
            val obj = TNoiserVolumeDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.T_NOISER_VOLUME_RANGE -> {
            val data = VolumeRange.deserializeFrom(bytes, byteOrder)
            val obj = TNoiserVolumeRangeDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_T_NOISER_VOLUME_ACTION -> {
            val data = VolumeAction.deserializeFrom(bytes, byteOrder)
            val obj = SetTNoiserVolumeActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_T_NOISER_VOLUME_ACTION_V2 -> {
            val data = VolumeActionV2.deserializeFrom(bytes, byteOrder)
            val obj = SetTNoiserVolumeActionV2DeviceObject(data)
            return obj as T
        }
        // CROS balance reuses the same four volume decoders as the plain volume family.
        DeviceObjectId.CROS_BALANCE -> {
            val data = VolumeObject.deserializeFrom(bytes, byteOrder)
            val obj = CrosBalanceDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.CROS_BALANCE_RANGE -> {
            val data = VolumeRange.deserializeFrom(bytes, byteOrder)
            val obj = CrosBalanceRangeDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_CROS_BALANCE_ACTION -> {
            val data = VolumeAction.deserializeFrom(bytes, byteOrder)
            val obj = SetCrosBalanceActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_CROS_BALANCE_ACTION_V2 -> {
            val data = VolumeActionV2.deserializeFrom(bytes, byteOrder)
            val obj = SetCrosBalanceActionV2DeviceObject(data)
            return obj as T
        }
        // Ambient balance follows the same mapping. Its table form, AMBIENT_BALANCE_TABLE, uses
        // VolumeObject elements.
        DeviceObjectId.AMBIENT_BALANCE -> {
            val data = VolumeObject.deserializeFrom(bytes, byteOrder)
            val obj = AmbientBalanceDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.AMBIENT_BALANCE_RANGE -> {
            val data = VolumeRange.deserializeFrom(bytes, byteOrder)
            val obj = AmbientBalanceRangeDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_AMBIENT_BALANCE_ACTION -> {
            val data = VolumeAction.deserializeFrom(bytes, byteOrder)
            val obj = SetAmbientBalanceActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_AMBIENT_BALANCE_ACTION_V2 -> {
            val data = VolumeActionV2.deserializeFrom(bytes, byteOrder)
            val obj = SetAmbientBalanceActionV2DeviceObject(data)
            return obj as T
        }
        // The mic attenuation actions split into V1 and V2 decoders, MicAttenuationAction and
        // MicAttenuationActionV2. The state id MIC_ATTENUATION uses a third type,
        // MicAttenuationState.
        DeviceObjectId.SET_MIC_ATTENUATION_ACTION -> {
            val data = MicAttenuationAction.deserializeFrom(bytes, byteOrder)
            val obj = SetMicAttenuationActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2 -> {
            val data = MicAttenuationActionV2.deserializeFrom(bytes, byteOrder)
            val obj = SetMicAttenuationActionV2DeviceObject(data)
            return obj as T
        }
        // The CROS mute pair reuses MuteAction and MuteState, the same decoders as the electric
        // and acoustic mute pairs.
        DeviceObjectId.SET_CROS_MUTE_ACTION -> {
            val data = MuteAction.deserializeFrom(bytes, byteOrder)
            val obj = SetCrosMuteActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.CROS_MUTE -> {
            val data = MuteState.deserializeFrom(bytes, byteOrder)
            val obj = CrosMuteDeviceObject(data)
            return obj as T
        }
        // Zoom control has its own type. The direction action is split into ZoomDirectionAction
        // for V1 and ZoomDirectionActionV2 for V2.
        DeviceObjectId.ZOOM_CONTROL -> {
            val data = ZoomControl.deserializeFrom(bytes, byteOrder)
            val obj = ZoomControlDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_ZOOM_DIRECTION_ACTION -> {
            val data = ZoomDirectionAction.deserializeFrom(bytes, byteOrder)
            val obj = SetZoomDirectionActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_ZOOM_DIRECTION_ACTION_V2 -> {
            val data = ZoomDirectionActionV2.deserializeFrom(bytes, byteOrder)
            val obj = SetZoomDirectionActionV2DeviceObject(data)
            return obj as T
        }
        DeviceObjectId.MIC_ATTENUATION -> {
            val data = MicAttenuationState.deserializeFrom(bytes, byteOrder)
            val obj = MicAttenuationDeviceObject(data)
            return obj as T
        }
        // The accept and reject actions and the V2 dynamic service action each use a dedicated
        // type. The service state tables are decoded as arrays of DynamicServiceStateDescriptor.
        DeviceObjectId.DYNAMIC_SERVICE_ACCEPT_ACTION -> {
            val data = DynamicServiceAcceptAction.deserializeFrom(bytes, byteOrder)
            val obj = DynamicServiceAcceptActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DYNAMIC_SERVICE_ACTION_V2 -> {
            val data = DynamicServiceActionV2.deserializeFrom(bytes, byteOrder)
            val obj = DynamicServiceActionV2DeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DYNAMIC_SERVICE_REJECT_ACTION -> {
            val data = DynamicServiceRejectAction.deserializeFrom(bytes, byteOrder)
            val obj = DynamicServiceRejectActionDeviceObject(data)
            return obj as T
        }
        // MyRemoteDeviceId is used only by this id.
        DeviceObjectId.MY_REMOTE_DEVICE_ID -> {
            val data = MyRemoteDeviceId.deserializeFrom(bytes, byteOrder)
            val obj = MyRemoteDeviceIdDeviceObject(data)
            return obj as T
        }
        // DEVICE_NAMES, DEVICE_NAMES_V2 and DEVICE_NAME map to three distinct types, so none of
        // these ids shares a decoder.
        DeviceObjectId.DEVICE_NAMES -> {
            val data = DeviceNames.deserializeFrom(bytes, byteOrder)
            val obj = DeviceNamesDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DEVICE_NAMES_V2 -> {
            val data = DeviceNamesV2.deserializeFrom(bytes, byteOrder)
            val obj = DeviceNamesV2DeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DEVICE_NAME -> {
            val data = DeviceName.deserializeFrom(bytes, byteOrder)
            val obj = DeviceNameDeviceObject(data)
            return obj as T
        }
        // PhoneEarSide differs from PhoneEarSideConfig, which is used by PHONE_EAR_SIDE_CONFIG.
        DeviceObjectId.PHONE_EAR_SIDE -> {
            val data = PhoneEarSide.deserializeFrom(bytes, byteOrder)
            val obj = PhoneEarSideDeviceObject(data)
            return obj as T
        }
        // The pairable mode action has its own BtClassicPairableModeAction payload.
        DeviceObjectId.SET_BT_CLASSIC_PAIRABLE_MODE_ACTION -> {
            val data = BtClassicPairableModeAction.deserializeFrom(bytes, byteOrder)
            val obj = SetBtClassicPairableModeActionDeviceObject(data)
            return obj as T
        }
        // Both deletion actions carry a payload box, WirelessProtocolPairingDeletionFlagsBox and
        // BlePairingDeletionCategoryBox, rather than Void.
        DeviceObjectId.DELETE_WIRELESS_PAIRINGS_ACTION -> {
            val data = WirelessProtocolPairingDeletionFlagsBox.deserializeFrom(bytes, byteOrder)
            val obj = DeleteWirelessPairingsActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DELETE_BLE_PAIRINGS_FOR_CATEGORY_ACTION -> {
            val data = BlePairingDeletionCategoryBox.deserializeFrom(bytes, byteOrder)
            val obj = DeleteBlePairingsForCategoryActionDeviceObject(data)
            return obj as T
        }
        // BtClassicPairingActivationState is also the element type of
        // BT_CLASSIC_PAIRING_ACTIVATION_STATE_TABLE, so this action and the table rows share a
        // layout.
        DeviceObjectId.SET_BT_CLASSIC_PAIRING_ACTIVATION_STATE_ACTION -> {
            val data = BtClassicPairingActivationState.deserializeFrom(bytes, byteOrder)
            val obj = SetBtClassicPairingActivationStateActionDeviceObject(data)
            return obj as T
        }
        // The begin and end pairing-write actions are both Void and differ only in the wrapper.
        DeviceObjectId.SERVICE_PAIRING_WRITE_BEGIN_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = ServicePairingWriteBeginActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SERVICE_PAIRING_WRITE_END_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = ServicePairingWriteEndActionDeviceObject(data)
            return obj as T
        }
        // The input gain delta action and its V2 form use separate decoders. The same split
        // appears in the array dispatcher with InputGainDelta20 and InputGainDelta20V2.
        DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION -> {
            val data = SetInputGainDelta20Action.deserializeFrom(bytes, byteOrder)
            val obj = SetInputGainDelta20ActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION_V2 -> {
            val data = SetInputGainDelta20ActionV2.deserializeFrom(bytes, byteOrder)
            val obj = SetInputGainDelta20ActionV2DeviceObject(data)
            return obj as T
        }
        // SetRelativeStrengthAction decodes this and every other STRENGTH_DELTA action here, plus
        // SET_BASS_TREBLE_OFFSET_ACTION. A change to its layout changes all of them together.
        DeviceObjectId.SET_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> {
            val data = SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder)
            val obj = SetNoiseCancellerStrengthDeltaActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_WIND_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> {
            val data = SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder)
            val obj = SetWindNoiseCancellerStrengthDeltaActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_ACTION -> {
            val data = SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder)
            val obj = SetNarrowBandCouplingFactorStrengthDeltaActionDeviceObject(data)
            return obj as T
        }
        // The beam former delta action reuses SetRelativeStrengthAction. Its table,
        // BEAM_FORMER_STRENGTH_DELTA_TABLE, reads RelativeStrength elements.
        DeviceObjectId.SET_BEAM_FORMER_STRENGTH_DELTA_ACTION -> {
            val data = SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder)
            val obj = SetBeamFormerStrengthDeltaActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_BEAM_FORMER_BINAURAL_STRENGTH_DELTA_ACTION -> {
            val data = SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder)
            val obj = SetBeamFormerBinauralStrengthDeltaActionDeviceObject(data)
            return obj as T
        }
        // ActuatorEffectivityActionBox is shared by three effectivity actions: binaural beam
        // former, beam former and spatial noise canceller. It is also the element type of
        // BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_TABLE.
        DeviceObjectId.SET_BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_ACTION -> {
            val data = ActuatorEffectivityActionBox.deserializeFrom(bytes, byteOrder)
            val obj = SetBeamFormerBinauralActuatorEffectivityActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_REVERBERATION_CANCELLER_STRENGTH_DELTA_ACTION -> {
            val data = SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder)
            val obj = SetReverberationCancellerStrengthDeltaActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_SHOCK_CONTROL_STRENGTH_DELTA_ACTION -> {
            val data = SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder)
            val obj = SetShockControlStrengthDeltaActionDeviceObject(data)
            return obj as T
        }
        // Soft speech enhancement and spatial noise canceller deltas use the same shared relative
        // strength decoder.
        DeviceObjectId.SET_SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_ACTION -> {
            val data = SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder)
            val obj = SetSoftSpeechEnhancementStrengthDeltaActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_ACTION -> {
            val data = SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder)
            val obj = SetSpatialNoiseCancellerStrengthDeltaActionDeviceObject(data)
            return obj as T
        }
        // The fast gain weight delta action is read with SetRelativeStrengthAction, like the other
        // delta actions.
        DeviceObjectId.SET_FAST_GAIN_WEIGHT_STRENGTH_DELTA_ACTION -> {
            val data = SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder)
            val obj = SetFastGainWeightStrengthDeltaActionDeviceObject(data)
            return obj as T
        }
        // The beam former and spatial noise canceller effectivity actions reuse
        // ActuatorEffectivityActionBox.
        DeviceObjectId.SET_BEAM_FORMER_ACTUATOR_EFFECTIVITY_ACTION -> {
            val data = ActuatorEffectivityActionBox.deserializeFrom(bytes, byteOrder)
            val obj = SetBeamFormerActuatorEffectivityActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_ACTUATOR_EFFECTIVITY_ACTION -> {
            val data = ActuatorEffectivityActionBox.deserializeFrom(bytes, byteOrder)
            val obj = SetSpatialNoiseCancellerActuatorEffectivityActionDeviceObject(data)
            return obj as T
        }
        // RogerLicenses is used only by ROGER_LICENSES.
        DeviceObjectId.ROGER_LICENSES -> {
            val data = RogerLicenses.deserializeFrom(bytes, byteOrder)
            val obj = RogerLicensesDeviceObject(data)
            return obj as T
        }
        // The accumulated wireless statistics id and its V2 form decode with
        // AccumulatedWirelessRxStatistics and AccumulatedWirelessRxStatisticsV2. The type names
        // carry Rx, while the ids do not.
        DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS -> {
            val data = AccumulatedWirelessRxStatistics.deserializeFrom(bytes, byteOrder)
            val obj = AccumulatedWirelessStatisticsDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS_V2 -> {
            val data = AccumulatedWirelessRxStatisticsV2.deserializeFrom(bytes, byteOrder)
            val obj = AccumulatedWirelessStatisticsV2DeviceObject(data)
            return obj as T
        }
        // BT classic RX statistics V1, V2 and V3 have one decoder per version here. V4 is an array
        // id in the array dispatcher, read as Blob100Bytes elements.
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS -> {
            val data = BtClassicRxStatistics.deserializeFrom(bytes, byteOrder)
            val obj = BtClassicRxStatisticsDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V2 -> {
            val data = BtClassicRxStatisticsV2.deserializeFrom(bytes, byteOrder)
            val obj = BtClassicRxStatisticsV2DeviceObject(data)
            return obj as T
        }
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V3 -> {
            val data = BtClassicRxStatisticsV3.deserializeFrom(bytes, byteOrder)
            val obj = BtClassicRxStatisticsV3DeviceObject(data)
            return obj as T
        }
        // The BLE, DM and SBP statistics ids each have their own decoder. BLE_RX_STATISTICS and
        // SBP_STATISTICS are array ids handled with Blob100Bytes and Uint8Box elements.
        DeviceObjectId.BT_LOW_ENERGY_RX_STATISTICS -> {
            val data = BtLowEnergyRxStatistics.deserializeFrom(bytes, byteOrder)
            val obj = BtLowEnergyRxStatisticsDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DM_RX_STATISTICS -> {
            val data = DmRxStatistics.deserializeFrom(bytes, byteOrder)
            val obj = DmRxStatisticsDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SBP_RX_STATISTICS -> {
            val data = SbpRxStatistics.deserializeFrom(bytes, byteOrder)
            val obj = SbpRxStatisticsDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SBP_CTRL_DATA_RX_STATISTICS -> {
            val data = SbpCtrlDataRxStatistics.deserializeFrom(bytes, byteOrder)
            val obj = SbpCtrlDataRxStatisticsDeviceObject(data)
            return obj as T
        }
        // The BLE advertising content and measured beacon power ids use dedicated types. The
        // removal action below is Void.
        DeviceObjectId.BLE_ADVERTISING_CONTENT -> {
            val data = BleAdvertisingContent.deserializeFrom(bytes, byteOrder)
            val obj = BleAdvertisingContentDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.BLE_MEASURED_BEACON_POWER -> {
            val data = BleMeasuredBeaconPower.deserializeFrom(bytes, byteOrder)
            val obj = BleMeasuredBeaconPowerDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.REMOVE_BLE_ADVERTISING_CONTENT_UNTIL_NEXT_REBOOT_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = RemoveBleAdvertisingContentUntilNextRebootActionDeviceObject(data)
            return obj as T
        }
        // BtClassicHfpTxSideSwitchThresholds is used only by this id.
        DeviceObjectId.BT_CLASSIC_HFP_TX_SIDE_SWITCH_THRESHOLDS -> {
            val data = BtClassicHfpTxSideSwitchThresholds.deserializeFrom(bytes, byteOrder)
            val obj = BtClassicHfpTxSideSwitchThresholdsDeviceObject(data)
            return obj as T
        }
        // AutoOnOutOfCharger is used only by this id.
        DeviceObjectId.AUTO_ON_OUT_OF_CHARGER -> {
            val data = AutoOnOutOfCharger.deserializeFrom(bytes, byteOrder)
            val obj = AutoOnOutOfChargerDeviceObject(data)
            return obj as T
        }
        // Both conversational classifier average ids reuse ClassifierProportionState, the decoder
        // of the main classifier proportion state.
        DeviceObjectId.CONVERSATIONAL_CLASSIFIER_AVERAGE_PROPORTION_STATE -> {
            val data = ClassifierProportionState.deserializeFrom(bytes, byteOrder)
            val obj = ConversationalClassifierAverageProportionStateDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.CONVERSATIONAL_CLASSIFIER_REMAPPED_AVERAGE_PROPORTION_STATE -> {
            val data = ClassifierProportionState.deserializeFrom(bytes, byteOrder)
            val obj = ConversationalClassifierRemappedAverageProportionStateDeviceObject(data)
            return obj as T
        }
        // The ghost automat mapping decodes with ClassifierClassToProgramTypeMapping. The array id
        // AUTOMAT_CLASS_TO_SITUATION_MAPPING uses a different mapping type,
        // ClassifierClassToSituationMapping.
        DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING -> {
            val data = ClassifierClassToProgramTypeMapping.deserializeFrom(bytes, byteOrder)
            val obj = GhostAutomatClassToProgramTypeMappingDeviceObject(data)
            return obj as T
        }
        // DataLoggingGhostAutomatUsage is separate from the USAGE_LOGGING_GHOST_AUTOMAT types
        // further down.
        DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE -> {
            val data = DataLoggingGhostAutomatUsage.deserializeFrom(bytes, byteOrder)
            val obj = DataLoggingGhostAutomatUsageDeviceObject(data)
            return obj as T
        }
        // The HFP wide band and HFP allowed ids each have a dedicated type.
        DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH -> {
            val data = HfpSupportWideBandSpeech.deserializeFrom(bytes, byteOrder)
            val obj = HfpSupportWideBandSpeechDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.BT_CLASSIC_HFP_ALLOWED -> {
            val data = BtClassicHfpAllowed.deserializeFrom(bytes, byteOrder)
            val obj = BtClassicHfpAllowedDeviceObject(data)
            return obj as T
        }
        // SelfTestInfo is used only by SELF_TEST_INFO.
        DeviceObjectId.SELF_TEST_INFO -> {
            val data = SelfTestInfo.deserializeFrom(bytes, byteOrder)
            val obj = SelfTestInfoDeviceObject(data)
            return obj as T
        }
        // The big data statistics reset is a Void action.
        DeviceObjectId.RESET_BIG_DATA_STATISTICS_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = ResetBigDataStatisticsActionDeviceObject(data)
            return obj as T
        }
        // TIME_SINCE_REBOOT decodes with TimeInSeconds, a type not named after the id.
        DeviceObjectId.TIME_SINCE_REBOOT -> {
            val data = TimeInSeconds.deserializeFrom(bytes, byteOrder)
            val obj = TimeSinceRebootDeviceObject(data)
            return obj as T
        }
        // HasSbpConfigChanged is used only by this id.
        DeviceObjectId.HAS_SBP_CONFIG_CHANGED -> {
            val data = HasSbpConfigChanged.deserializeFrom(bytes, byteOrder)
            val obj = HasSbpConfigChangedDeviceObject(data)
            return obj as T
        }
        // DISABLED_SECURITY_MECHANISMS and ENABLE_SECURITY_MECHANISMS_ACTION share
        // SecurityMechanismBox.
        DeviceObjectId.DISABLED_SECURITY_MECHANISMS -> {
            val data = SecurityMechanismBox.deserializeFrom(bytes, byteOrder)
            val obj = DisabledSecurityMechanismsDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.ENABLE_SECURITY_MECHANISMS_ACTION -> {
            val data = SecurityMechanismBox.deserializeFrom(bytes, byteOrder)
            val obj = EnableSecurityMechanismsActionDeviceObject(data)
            return obj as T
        }
        // Deleting security associations and triggering gesture authentication are Void actions.
        DeviceObjectId.DELETE_SECURITY_ASSOCIATIONS_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = DeleteSecurityAssociationsActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.TRIGGER_SSMP_GESTURE_AUTH_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = TriggerSsmpGestureAuthActionDeviceObject(data)
            return obj as T
        }
        // The NLW2 authentication trigger carries an Nlw2Certificate payload, unlike the gesture
        // trigger just before it.
        DeviceObjectId.TRIGGER_SSMP_NLW2_AUTH_ACTION -> {
            val data = Nlw2Certificate.deserializeFrom(bytes, byteOrder)
            val obj = TriggerSsmpNlw2AuthActionDeviceObject(data)
            return obj as T
        }
        // SsmpGestureAuthStateBox is used only by SSMP_GESTURE_AUTH_STATE.
        DeviceObjectId.SSMP_GESTURE_AUTH_STATE -> {
            val data = SsmpGestureAuthStateBox.deserializeFrom(bytes, byteOrder)
            val obj = SsmpGestureAuthStateDeviceObject(data)
            return obj as T
        }
        // XDomChar decodes six singular ids: the base, max and base-offset values together with
        // their set actions. X_DOM_SITUATION_DELTA_TABLE reuses it as its array element type.
        DeviceObjectId.SET_X_DOM_BASE_CHAR_ACTION -> {
            val data = XDomChar.deserializeFrom(bytes, byteOrder)
            val obj = SetXDomBaseCharActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.X_DOM_BASE_CHAR -> {
            val data = XDomChar.deserializeFrom(bytes, byteOrder)
            val obj = XDomBaseCharDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_X_DOM_MAX_CHAR_ACTION -> {
            val data = XDomChar.deserializeFrom(bytes, byteOrder)
            val obj = SetXDomMaxCharActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.X_DOM_MAX_CHAR -> {
            val data = XDomChar.deserializeFrom(bytes, byteOrder)
            val obj = XDomMaxCharDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_X_DOM_BASE_CHAR_OFFSET_ACTION -> {
            val data = XDomChar.deserializeFrom(bytes, byteOrder)
            val obj = SetXDomBaseCharOffsetActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.X_DOM_BASE_CHAR_OFFSET -> {
            val data = XDomChar.deserializeFrom(bytes, byteOrder)
            val obj = XDomBaseCharOffsetDeviceObject(data)
            return obj as T
        }
        // GestureActionCategoryBox is used only by this id.
        DeviceObjectId.DISABLED_GESTURE_ACTION_CATEGORIES -> {
            val data = GestureActionCategoryBox.deserializeFrom(bytes, byteOrder)
            val obj = DisabledGestureActionCategoriesDeviceObject(data)
            return obj as T
        }
        // OTC_FACTORY_STATE decodes with FactoryState, a type not named after the id.
        DeviceObjectId.OTC_FACTORY_STATE -> {
            val data = FactoryState.deserializeFrom(bytes, byteOrder)
            val obj = OtcFactoryStateDeviceObject(data)
            return obj as T
        }
        // BasSpatialStateBox is used only by this id.
        DeviceObjectId.BAS_SPATIAL_STATE -> {
            val data = BasSpatialStateBox.deserializeFrom(bytes, byteOrder)
            val obj = BasSpatialStateDeviceObject(data)
            return obj as T
        }
        // This id is the fourth to use ClassifierProportionState.
        DeviceObjectId.CONVERSATIONAL_CLASSIFIER_PROPORTION_STATE -> {
            val data = ClassifierProportionState.deserializeFrom(bytes, byteOrder)
            val obj = ConversationalClassifierProportionStateDeviceObject(data)
            return obj as T
        }
        // WindNoiseCancellerGlobalDisable is used only by this id.
        DeviceObjectId.WIND_NOISE_CANCELLER_GLOBAL_DISABLE -> {
            val data = WindNoiseCancellerGlobalDisable.deserializeFrom(bytes, byteOrder)
            val obj = WindNoiseCancellerGlobalDisableDeviceObject(data)
            return obj as T
        }
        // The set override action has its own type. The override state uses SteeringOverrideBox,
        // which STEERING_OVERRIDE_CONFIG_TABLE also uses as its element type.
        DeviceObjectId.SET_STEERING_OVERRIDE_ACTION -> {
            val data = SetSteeringOverrideAction.deserializeFrom(bytes, byteOrder)
            val obj = SetSteeringOverrideActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.STEERING_OVERRIDE -> {
            val data = SteeringOverrideBox.deserializeFrom(bytes, byteOrder)
            val obj = SteeringOverrideDeviceObject(data)
            return obj as T
        }
        // AbsoluteStrength decodes six singular ids: the comfort, clarity and directionality
        // values and their set actions. Several STRENGTH_TABLE array ids use it as their element
        // type.
        DeviceObjectId.SET_COMFORT_CONTROL_STRENGTH_ACTION -> {
            val data = AbsoluteStrength.deserializeFrom(bytes, byteOrder)
            val obj = SetComfortControlStrengthActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.COMFORT_CONTROL -> {
            val data = AbsoluteStrength.deserializeFrom(bytes, byteOrder)
            val obj = ComfortControlDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_CLARITY_CONTROL_STRENGTH_ACTION -> {
            val data = AbsoluteStrength.deserializeFrom(bytes, byteOrder)
            val obj = SetClarityControlStrengthActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.CLARITY_CONTROL -> {
            val data = AbsoluteStrength.deserializeFrom(bytes, byteOrder)
            val obj = ClarityControlDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.SET_DIRECTIONALITY_CONTROL_STRENGTH_ACTION -> {
            val data = AbsoluteStrength.deserializeFrom(bytes, byteOrder)
            val obj = SetDirectionalityControlStrengthActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.DIRECTIONALITY_CONTROL -> {
            val data = AbsoluteStrength.deserializeFrom(bytes, byteOrder)
            val obj = DirectionalityControlDeviceObject(data)
            return obj as T
        }
        // AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS and ADDED_OPTIONAL_SCENARIO_CONTEXTS share
        // OptionalScenarioContexts.
        DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS -> {
            val data = OptionalScenarioContexts.deserializeFrom(bytes, byteOrder)
            val obj = AvailableOptionalScenarioContextsDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS -> {
            val data = OptionalScenarioContexts.deserializeFrom(bytes, byteOrder)
            val obj = AddedOptionalScenarioContextsDeviceObject(data)
            return obj as T
        }
        // The ghost automat usage id and its V2 form use separate decoders, as does the voice
        // detection variant.
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT -> {
            val data = UsageLoggingGhostAutomat.deserializeFrom(bytes, byteOrder)
            val obj = UsageLoggingGhostAutomatDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_V2 -> {
            val data = UsageLoggingGhostAutomatV2.deserializeFrom(bytes, byteOrder)
            val obj = UsageLoggingGhostAutomatV2DeviceObject(data)
            return obj as T
        }
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION -> {
            val data = UsageLoggingGhostAutomatVoiceDetection.deserializeFrom(bytes, byteOrder)
            val obj = UsageLoggingGhostAutomatVoiceDetectionDeviceObject(data)
            return obj as T
        }
        // The speech locator and ambient level usage ids each have a dedicated type.
        DeviceObjectId.USAGE_LOGGING_SPEECH_LOCATOR -> {
            val data = UsageLoggingSpeechLocator.deserializeFrom(bytes, byteOrder)
            val obj = UsageLoggingSpeechLocatorDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.USAGE_LOGGING_AMBIENT_LEVELS -> {
            val data = UsageLoggingAmbientLevels.deserializeFrom(bytes, byteOrder)
            val obj = UsageLoggingAmbientLevelsDeviceObject(data)
            return obj as T
        }
        // CrosStreamModeBox is used only by CROS_STREAM_MODE.
        DeviceObjectId.CROS_STREAM_MODE -> {
            val data = CrosStreamModeBox.deserializeFrom(bytes, byteOrder)
            val obj = CrosStreamModeDeviceObject(data)
            return obj as T
        }
        // The three DP1 parameter and coherence ids each use their own type. Their decoder names
        // are shortened forms that must be used exactly as written.
        DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_COHERENCE -> {
            val data = PrinceDp1SbfCoherence.deserializeFrom(bytes, byteOrder)
            val obj = PrinceDp1SmoothBeamformerCoherenceDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_PARAMETERS -> {
            val data = PrinceDp1SbfParameters.deserializeFrom(bytes, byteOrder)
            val obj = PrinceDp1SmoothBeamformerParametersDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.PRINCE_DP1_SOUND_RECOVER3_PARAMETERS -> {
            val data = PrinceDp1Sr3Parameters.deserializeFrom(bytes, byteOrder)
            val obj = PrinceDp1SoundRecover3ParametersDeviceObject(data)
            return obj as T
        }
        // The transfer function measurement start action carries a
        // TransferFunctionMeasurementConfig payload, while the abort action below is Void.
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_START_ACTION -> {
            val data = TransferFunctionMeasurementConfig.deserializeFrom(bytes, byteOrder)
            val obj = TransferFunctionMeasurementStartActionDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_ABORT_ACTION -> {
            val data = Void.deserializeFrom(bytes, byteOrder)
            val obj = TransferFunctionMeasurementAbortActionDeviceObject(data)
            return obj as T
        }
        // The status id decodes with TransferFunctionMeasurementStatusAndError. The correlation
        // values are array ids handled in the array dispatcher.
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_STATUS -> {
            val data = TransferFunctionMeasurementStatusAndError.deserializeFrom(bytes, byteOrder)
            val obj = TransferFunctionMeasurementStatusDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_INFORMATION -> {
            val data = TransferFunctionMeasurementInformation.deserializeFrom(bytes, byteOrder)
            val obj = TransferFunctionMeasurementInformationDeviceObject(data)
            return obj as T
        }
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_SCENARIO_CONTEXTS -> {
            val data = TransferFunctionMeasurementScenarioContexts.deserializeFrom(bytes, byteOrder)
            val obj = TransferFunctionMeasurementScenarioContextsDeviceObject(data)
            return obj as T
        }
        // This is the last delta action and uses the shared SetRelativeStrengthAction decoder. Any
        // singular id without a branch falls to the else and throws an Exception with the id in
        // its message.
        DeviceObjectId.SET_DNN_NOISE_REDUCTION_STRENGTH_DELTA_ACTION -> {
            val data = SetRelativeStrengthAction.deserializeFrom(bytes, byteOrder)
            val obj = SetDnnNoiseReductionStrengthDeltaActionDeviceObject(data)
            return obj as T
        }
        else -> throw Exception("Failed to deserializeSingularObject, reason: id($id) not supported/singular")
    }
}

/**
 * Array dispatcher. Every branch passes selector.count to the element type's deserializeArrayFrom
 * and passes selector.offset only to the wrapper constructor, so the bytes are decoded the same
 * way whatever the offset. The same erased cast to T applies as in the singular dispatcher.
 */
@Suppress("UNCHECKED_CAST")
@Throws(Exception::class)
private fun <T : DeviceObject> deserializeArrayDeviceObject(
    id: DeviceObjectId,
    bytes: Array<Byte>,
    selector: ElementSelector,
    byteOrder: ByteOrder
): T {
    // Example: id TEST_STRUCT1_ARRAY with count 2 and offset 0 calls
    // TestStruct1.deserializeArrayFrom(bytes, 2, byteOrder) and builds
    // TestStruct1ArrayDeviceObject(data, 0). Adding an array id needs a branch here; otherwise it
    // reaches the else and throws.
    when (id) {
        DeviceObjectId.TEST_NUMERIC_ARRAY -> {
            // Handling of a count of zero, of a negative count, or of a count that does not match
            // bytes.size rests entirely with deserializeArrayFrom. Nothing in this file compares
            // them.
            val data = TestNumeric.deserializeArrayFrom(bytes, selector.count, byteOrder)
            // The offset is stored on the wrapper untouched. This function neither checks it nor
            // adds it to anything.
            val obj = TestNumericArrayDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.TEST_STRUCT1_ARRAY -> {
            val data = TestStruct1.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = TestStruct1ArrayDeviceObject(data, selector.offset)
            return obj as T
        }
        // TEST_STRUCT2_ARRAY reuses the TestStruct2 singular decoder type for its elements.
        DeviceObjectId.TEST_STRUCT2_ARRAY -> {
            val data = TestStruct2.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = TestStruct2ArrayDeviceObject(data, selector.offset)
            return obj as T
        }
        // The quantized array id uses TestNumericQuantized elements, matching its singular
        // counterpart.
        DeviceObjectId.TEST_NUMERIC_ARRAY_QUANTIZED -> {
            val data = TestNumericQuantized.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = TestNumericArrayQuantizedDeviceObject(data, selector.offset)
            return obj as T
        }
        // TEST_DYNAMIC_ARRAY shares TestNumeric elements with TEST_NUMERIC_ARRAY. The same bytes
        // and count give the same decoded elements, and only the wrapper differs.
        DeviceObjectId.TEST_DYNAMIC_ARRAY -> {
            val data = TestNumeric.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = TestDynamicArrayDeviceObject(data, selector.offset)
            return obj as T
        }
        // TEST_MAX_READ_ARRAY uses TestBlob252Bytes, the same type as the singular TEST_MAX_READ.
        DeviceObjectId.TEST_MAX_READ_ARRAY -> {
            val data = TestBlob252Bytes.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = TestMaxReadArrayDeviceObject(data, selector.offset)
            return obj as T
        }
        // TEST_MAX_READ_WRITE_ARRAY uses TestBlob248Bytes, not the TestBlob251Bytes used by the
        // singular TEST_MAX_READ_WRITE. The singular and array read-write ids therefore decode
        // different blob types.
        DeviceObjectId.TEST_MAX_READ_WRITE_ARRAY -> {
            val data = TestBlob248Bytes.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = TestMaxReadWriteArrayDeviceObject(data, selector.offset)
            return obj as T
        }
        // Impedance and NRI measurement data are array ids with their own element types. Their
        // start actions are in the singular dispatcher.
        DeviceObjectId.IMPLANT_IMPEDANCE_MEASUREMENT_DATA -> {
            val data = ImplantImpedanceMeasurementData.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ImplantImpedanceMeasurementDataDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.NRI_MEASUREMENT_DATA -> {
            val data = ImplantNriMeasurementData.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = NriMeasurementDataDeviceObject(data, selector.offset)
            return obj as T
        }
        // LogBlobChunk is the element type for three ids: EXCEPTION_LOG_BLOB_SPD,
        // DEVICE_LOG_BLOB_SPD and EXCEPTION_LOG_BLOB.
        DeviceObjectId.EXCEPTION_LOG_BLOB_SPD -> {
            val data = LogBlobChunk.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ExceptionLogBlobSpdDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.DEVICE_LOG_BLOB_SPD -> {
            val data = LogBlobChunk.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = DeviceLogBlobSpdDeviceObject(data, selector.offset)
            return obj as T
        }
        // VolumeObject elements are shared by four tables: VOLUME_OFFSET_TABLE,
        // AMBIENT_BALANCE_TABLE, VOLUME_STEP_TABLE_V2 and VOLUME_STEP_TABLE. These use the same
        // layout as the singular volume values.
        DeviceObjectId.VOLUME_OFFSET_TABLE -> {
            val data = VolumeObject.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = VolumeOffsetTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.AMBIENT_BALANCE_TABLE -> {
            val data = VolumeObject.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = AmbientBalanceTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The enable tables use element types different from their set actions:
        // BeamformerStrengthOverrideEnable here versus SetBeamformerStrengthOverrideEnableAction
        // for the action.
        DeviceObjectId.BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_TABLE -> {
            val data = BeamformerStrengthOverrideEnable.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BeamformerStrengthOverrideEnableTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.BINAURAL_BEAMFORMER_ENABLE_TABLE -> {
            val data = BinauralBeamformerEnable.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BinauralBeamformerEnableTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // BASS_TREBLE_TABLE uses BassTrebleAbsoluteStrength, the type of both singular bass/treble
        // ids.
        DeviceObjectId.BASS_TREBLE_TABLE -> {
            val data = BassTrebleAbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BassTrebleTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // RelativeStrength is the element type of every STRENGTH_DELTA_TABLE id, and of this
        // offset table. The matching actions use SetRelativeStrengthAction instead.
        DeviceObjectId.BASS_TREBLE_OFFSET_TABLE -> {
            val data = RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BassTrebleOffsetTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // VOLUME_STEP_TABLE_V2 and VOLUME_STEP_TABLE both use VolumeObject elements, so the V2
        // table has no separate element layout.
        DeviceObjectId.VOLUME_STEP_TABLE_V2 -> {
            val data = VolumeObject.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = VolumeStepTableV2DeviceObject(data, selector.offset)
            return obj as T
        }
        // The notification registration table action is read as ObjectId elements, with the count
        // taken from the selector.
        DeviceObjectId.SET_NOTIFICATION_REGISTRATION_TABLE_ACTION -> {
            val data = ObjectId.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = SetNotificationRegistrationTableActionDeviceObject(data, selector.offset)
            return obj as T
        }
        // The HD scenario context, situation cluster and situation tables each have a dedicated
        // element type.
        DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE -> {
            val data = HdScenarioContext.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = HdScenarioContextTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // HD_SCENARIO_TABLE calls Void.deserializeArrayFrom, so even this table's elements are
        // read through Void, with the caller's count and byte order.
        DeviceObjectId.HD_SCENARIO_TABLE -> {
            val data = Void.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = HdScenarioTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> {
            val data = HdSituationCluster.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = HdSituationClusterTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.HD_SITUATION_TABLE -> {
            val data = HdSituation.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = HdSituationTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // StreamingTypeBox is the element type of STREAMING_TYPE_TABLE only.
        DeviceObjectId.STREAMING_TYPE_TABLE -> {
            val data = StreamingTypeBox.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = StreamingTypeTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The five DATA_LOGGING_ tables each use a distinct element type. The T mic table uses
        // DataLoggingSlotTmicUsage, spelled with Tmic rather than TMic.
        DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE -> {
            val data = DataLoggingSlotAdjustment.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = DataLoggingSlotAdjustmentTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE -> {
            val data = DataLoggingSlotCorrection.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = DataLoggingSlotCorrectionTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE -> {
            val data = DataLoggingSlotUsage.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = DataLoggingSlotUsageTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.DATA_LOGGING_T_MIC_USAGE_TABLE -> {
            val data = DataLoggingSlotTmicUsage.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = DataLoggingTMicUsageTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.DATA_LOGGING_UNLOCK_USAGE_TABLE -> {
            val data = DataLoggingSlotUnlock.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = DataLoggingUnlockUsageTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // ExceptionLogItem and EventLogEntry are the element types for the exception and event
        // logs. The matching status ids are singular.
        DeviceObjectId.EXCEPTION_LOG -> {
            val data = ExceptionLogItem.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ExceptionLogDeviceObject(data, selector.offset)
            return obj as T
        }
        // EXCEPTION_LOG_BLOB uses LogBlobChunk, like the two _SPD blob ids.
        DeviceObjectId.EXCEPTION_LOG_BLOB -> {
            val data = LogBlobChunk.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ExceptionLogBlobDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.EVENT_LOG_TABLE -> {
            val data = EventLogEntry.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = EventLogTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The USAGE_LOGGING_ tables each use a distinct element type. The scenario model table
        // reads UsageLoggingSlotAllocation elements.
        DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE -> {
            val data = UsageLoggingSlotAllocation.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = UsageLoggingScenarioModelToSlotTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE -> {
            val data = UsageLoggingAdjustments.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = UsageLoggingAdjustmentsTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE -> {
            val data = UsageLoggingCorrection.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = UsageLoggingCorrectionTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE -> {
            val data = UsageLoggingUsageTime.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = UsageLoggingUsageTimeTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE -> {
            val data = UsageLoggingSlotUnlock.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = UsageLoggingUnlockUsageTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The charging period time table has its own element type. The NTC temperature table
        // shares Histogram with the two interval logging histogram tables.
        DeviceObjectId.CHARGING_PERIODS_TIME_TABLE -> {
            val data = ChargingPeriodsTime.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ChargingPeriodsTimeTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.CHARGING_PERIODS_NTC_TEMPERATURE_HISTOGRAM_TABLE -> {
            val data = Histogram.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ChargingPeriodsNtcTemperatureHistogramTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The usage period tables for time, boot time and tap gesture action each use a dedicated
        // element type.
        DeviceObjectId.USAGE_PERIODS_TIME_TABLE -> {
            val data = UsagePeriodsTime.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = UsagePeriodsTimeTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE -> {
            val data = UsagePeriodsUnixTimeOfBoot.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = UsagePeriodsUnixTimeOfBootTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.USAGE_PERIODS_TAP_GESTURE_ACTION_TABLE -> {
            val data = UsagePeriodsTapGestureAction.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = UsagePeriodsTapGestureActionTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The INTERVAL_LOGGING_ tables each have a dedicated element type. The streaming usage
        // table and its V2 form differ by element type, IntervalLoggingStreamingUsage versus
        // IntervalLoggingStreamingUsageV2.
        DeviceObjectId.INTERVAL_LOGGING_ACTIVITY_TIME_TABLE -> {
            val data = IntervalLoggingActivityTime.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingActivityTimeTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.INTERVAL_LOGGING_AMBIENT_CLASSIFICATION_TABLE -> {
            val data = IntervalLoggingAmbientClassification.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingAmbientClassificationTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE -> {
            val data = IntervalLoggingStreamingUsage.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingStreamingUsageTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2 -> {
            val data = IntervalLoggingStreamingUsageV2.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingStreamingUsageTableV2DeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE -> {
            val data = IntervalLoggingStepCount.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingStepCountTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE -> {
            val data = IntervalLoggingTime.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingTimeTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE -> {
            val data = IntervalLoggingRunningDistance.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingRunningDistanceTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.INTERVAL_LOGGING_WALKING_DISTANCE_TABLE -> {
            val data = IntervalLoggingWalkingDistance.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingWalkingDistanceTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.INTERVAL_LOGGING_ENERGY_EXPENDITURE_TABLE -> {
            val data = IntervalLoggingEnergyExpenditure.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingEnergyExpenditureTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The NFE and SNR histogram tables both use Histogram elements and differ only in the
        // wrapper.
        DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_NFE_TABLE -> {
            val data = Histogram.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingHistogramNfeTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_SNR_TABLE -> {
            val data = Histogram.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingHistogramSnrTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The exercise minutes and energy expenditure period tables have their own element types.
        // The double tap stats table reuses DoubleTapStats.
        DeviceObjectId.USAGE_PERIODS_EXERCISE_MINUTES_TABLE -> {
            val data = UsagePeriodsExerciseMinutes.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = UsagePeriodsExerciseMinutesTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.USAGE_PERIODS_ENERGY_EXPENDITURE_TABLE -> {
            val data = UsagePeriodsEnergyExpenditure.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = UsagePeriodsEnergyExpenditureTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE -> {
            val data = DoubleTapStats.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = UsagePeriodsDoubleTapStatsTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The program transition log and its mean current table use separate entry types.
        DeviceObjectId.PROGRAM_TRANSITION_LOG_TABLE -> {
            val data = ProgramTransitionLogEntry.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ProgramTransitionLogTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.PROGRAM_TRANSITION_LOG_MEAN_CURRENT_TABLE -> {
            val data = ProgramTransitionLogMeanCurrentEntry.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ProgramTransitionLogMeanCurrentTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // Both heart rate measurement tables use element types named after the table itself.
        DeviceObjectId.HEART_RATE_MEASUREMENTS_TABLE -> {
            val data = HeartRateMeasurementsTable.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = HeartRateMeasurementsTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE -> {
            val data = HeartRateMeasurementsTemperatureTable.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = HeartRateMeasurementsTemperatureTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // AUTOMATES reads Automat elements, and AUTOMAT_PROPORTION_STATES reads
        // SituationProportionState elements.
        DeviceObjectId.AUTOMATES -> {
            val data = Automat.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = AutomatesDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.AUTOMAT_PROPORTION_STATES -> {
            val data = SituationProportionState.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = AutomatProportionStatesDeviceObject(data, selector.offset)
            return obj as T
        }
        // The program instance key and user program instance number tables each have a dedicated
        // element type.
        DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE -> {
            val data = ProgramInstanceKey.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ProgramInstanceKeyTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.USER_PROGRAM_INSTANCE_NUMBER_TABLE -> {
            val data = UserProgramInstanceNumber.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = UserProgramInstanceNumberTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // EndUserAdjustmentConfig is the element type of END_USER_ADJUSTMENT_CONFIG_TABLE only.
        DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE -> {
            val data = EndUserAdjustmentConfig.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = EndUserAdjustmentConfigTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // DynamicServiceStateDescriptor is shared by five service state tables: HFP, DM, DM30,
        // A2DP and HFP voice assistant. All of them decode identically.
        DeviceObjectId.HFP_SERVICE_STATE_TABLE -> {
            val data = DynamicServiceStateDescriptor.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = HfpServiceStateTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.DM_SERVICE_STATE_TABLE -> {
            val data = DynamicServiceStateDescriptor.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = DmServiceStateTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.DM30_SERVICE_STATE_TABLE -> {
            val data = DynamicServiceStateDescriptor.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = Dm30ServiceStateTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.A2DP_SERVICE_STATE_TABLE -> {
            val data = DynamicServiceStateDescriptor.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = A2dpServiceStateTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.HFP_VOICE_ASSISTANT_SERVICE_STATE_TABLE -> {
            val data = DynamicServiceStateDescriptor.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = HfpVoiceAssistantServiceStateTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // BT_CLASSIC_DEVICE_TABLE and DM30_DEVICE_TABLE both read ValidityBox elements, while
        // DM_DEVICE_TABLE uses DmDeviceDescriptor.
        DeviceObjectId.BT_CLASSIC_DEVICE_TABLE -> {
            val data = ValidityBox.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BtClassicDeviceTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The BT classic pairing info, BT classic paired device info and BLE paired device info
        // tables each use their own element type.
        DeviceObjectId.BT_CLASSIC_PAIRING_INFO_TABLE -> {
            val data = BtClassicPairingInfo.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BtClassicPairingInfoTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.BT_CLASSIC_PAIRED_DEVICE_INFO_TABLE -> {
            val data = BtClassicPairedDeviceInfo.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BtClassicPairedDeviceInfoTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.BLE_PAIRED_DEVICE_INFO_TABLE -> {
            val data = BlePairedDeviceInfo.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BlePairedDeviceInfoTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.DM_DEVICE_TABLE -> {
            val data = DmDeviceDescriptor.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = DmDeviceTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.DM30_DEVICE_TABLE -> {
            val data = ValidityBox.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = Dm30DeviceTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // DmGroupedDeviceInfo is the element type of this table only.
        DeviceObjectId.DM_GROUPED_DEVICE_INFO_TABLE -> {
            val data = DmGroupedDeviceInfo.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = DmGroupedDeviceInfoTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // This table reuses BtClassicPairingActivationState, the payload type of the singular set
        // activation action.
        DeviceObjectId.BT_CLASSIC_PAIRING_ACTIVATION_STATE_TABLE -> {
            val data = BtClassicPairingActivationState.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BtClassicPairingActivationStateTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // FittingDeltaIndex is the element type of FITTING_DELTA_INDEX_TABLE only.
        DeviceObjectId.FITTING_DELTA_INDEX_TABLE -> {
            val data = FittingDeltaIndex.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = FittingDeltaIndexTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The input gain delta table and its V2 form use InputGainDelta20 and InputGainDelta20V2
        // as element types.
        DeviceObjectId.INPUT_GAIN_DELTA20_TABLE -> {
            val data = InputGainDelta20.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = InputGainDelta20TableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.INPUT_GAIN_DELTA20_TABLE_V2 -> {
            val data = InputGainDelta20V2.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = InputGainDelta20TableV2DeviceObject(data, selector.offset)
            return obj as T
        }
        // The noise, wind, narrow band, beam former, reverberation, shock, soft speech, spatial
        // noise, fast gain and DNN delta tables all read RelativeStrength elements.
        DeviceObjectId.NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> {
            val data = RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = NoiseCancellerStrengthDeltaTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> {
            val data = RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = WindNoiseCancellerStrengthDeltaTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_TABLE -> {
            val data = RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = NarrowBandCouplingFactorStrengthDeltaTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.BEAM_FORMER_STRENGTH_DELTA_TABLE -> {
            val data = RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BeamFormerStrengthDeltaTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.BEAM_FORMER_BINAURAL_STRENGTH_DELTA_TABLE -> {
            val data = RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BeamFormerBinauralStrengthDeltaTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The binaural effectivity table reads ActuatorEffectivityActionBox elements, the type its
        // set action also uses.
        DeviceObjectId.BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_TABLE -> {
            val data = ActuatorEffectivityActionBox.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BeamFormerBinauralActuatorEffectivityTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.REVERBERATION_CANCELLER_STRENGTH_DELTA_TABLE -> {
            val data = RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ReverberationCancellerStrengthDeltaTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.SHOCK_CONTROL_STRENGTH_DELTA_TABLE -> {
            val data = RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ShockControlStrengthDeltaTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_TABLE -> {
            val data = RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = SoftSpeechEnhancementStrengthDeltaTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.SPATIAL_NOISE_CANCELLER_STRENGTH_DELTA_TABLE -> {
            val data = RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = SpatialNoiseCancellerStrengthDeltaTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.FAST_GAIN_WEIGHT_STRENGTH_DELTA_TABLE -> {
            val data = RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = FastGainWeightStrengthDeltaTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // BT_CLASSIC_RX_STATISTICS_V4 and BLE_RX_STATISTICS both read Blob100Bytes elements, so
        // the element bytes are not split into named fields here.
        DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V4 -> {
            val data = Blob100Bytes.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BtClassicRxStatisticsV4DeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.BLE_RX_STATISTICS -> {
            val data = Blob100Bytes.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = BleRxStatisticsDeviceObject(data, selector.offset)
            return obj as T
        }
        // SBP_STATISTICS reads Uint8Box elements.
        DeviceObjectId.SBP_STATISTICS -> {
            val data = Uint8Box.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = SbpStatisticsDeviceObject(data, selector.offset)
            return obj as T
        }
        // The situation mapping table uses ClassifierClassToSituationMapping elements, distinct
        // from the program type mapping id in the singular dispatcher.
        DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING -> {
            val data = ClassifierClassToSituationMapping.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = AutomatClassToSituationMappingDeviceObject(data, selector.offset)
            return obj as T
        }
        // FEATURE_ACTIVITIES uses FeatureActivityEx, and its short-term history uses
        // FeatureActivityHistory. Neither is the FeatureActivity type used by the singular
        // activity ids.
        DeviceObjectId.FEATURE_ACTIVITIES -> {
            val data = FeatureActivityEx.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = FeatureActivitiesDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.FEATURE_ACTIVITIES_SHORT_TERM_HISTORY -> {
            val data = FeatureActivityHistory.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = FeatureActivitiesShortTermHistoryDeviceObject(data, selector.offset)
            return obj as T
        }
        // Raw proportions and their history use ClassifierProportion and
        // ClassifierProportionHistory. These are separate from ClassifierProportionState.
        DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS -> {
            val data = ClassifierProportion.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = MainClassifierRawProportionsDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.MAIN_CLASSIFIER_RAW_PROPORTIONS_SHORT_TERM_HISTORY -> {
            val data = ClassifierProportionHistory.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = MainClassifierRawProportionsShortTermHistoryDeviceObject(data, selector.offset)
            return obj as T
        }
        // BroadbandSignalLevel is shared by AMBIENT_BROADBAND_SIGNAL_LEVELS and
        // AAS_BROADBAND_SIGNAL_LEVELS. The history table uses BroadbandSignalLevelHistory.
        DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS -> {
            val data = BroadbandSignalLevel.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = AmbientBroadbandSignalLevelsDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS_SHORT_TERM_HISTORY -> {
            val data = BroadbandSignalLevelHistory.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = AmbientBroadbandSignalLevelsShortTermHistoryDeviceObject(data, selector.offset)
            return obj as T
        }
        // PhysicalActivityHistory is the element type of this history table only.
        DeviceObjectId.PHYSICAL_ACTIVITIES_SHORT_TERM_HISTORY -> {
            val data = PhysicalActivityHistory.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = PhysicalActivitiesShortTermHistoryDeviceObject(data, selector.offset)
            return obj as T
        }
        // The situation delta table reuses XDomChar, the type of the six singular X_DOM char ids.
        DeviceObjectId.X_DOM_SITUATION_DELTA_TABLE -> {
            val data = XDomChar.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = XDomSituationDeltaTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS -> {
            val data = BroadbandSignalLevel.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = AasBroadbandSignalLevelsDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.VOLUME_STEP_TABLE -> {
            val data = VolumeObject.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = VolumeStepTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The X_DOM EQ range, value, action, step and band mapping ids are all array ids, each
        // with its own element type.
        DeviceObjectId.X_DOM_EQ_RANGE -> {
            val data = XDomEqRange.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = XDomEqRangeDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.X_DOM_EQ -> {
            val data = XDomEqObject.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = XDomEqDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.SET_X_DOM_EQ_ACTION -> {
            val data = XDomEqAction.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = SetXDomEqActionDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.X_DOM_EQ_STEP_TABLE -> {
            val data = XDomEqSteps.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = XDomEqStepTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.X_DOM_EQ_BAND_MAPPING -> {
            val data = XDomEqBarkBandMapping.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = XDomEqBandMappingDeviceObject(data, selector.offset)
            return obj as T
        }
        // The steering override config table reads SteeringOverrideBox elements, the same type as
        // the singular STEERING_OVERRIDE id.
        DeviceObjectId.STEERING_OVERRIDE_CONFIG_TABLE -> {
            val data = SteeringOverrideBox.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = SteeringOverrideConfigTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // AbsoluteStrength is the element type for six strength tables: comfort, clarity,
        // directionality, feedback canceller, shock control and wind noise canceller.
        DeviceObjectId.COMFORT_CONTROL_STRENGTH_TABLE -> {
            val data = AbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ComfortControlStrengthTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.CLARITY_CONTROL_STRENGTH_TABLE -> {
            val data = AbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ClarityControlStrengthTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.DIRECTIONALITY_CONTROL_STRENGTH_TABLE -> {
            val data = AbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = DirectionalityControlStrengthTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The directionality config table reads DirectionalityControlTypeBox elements rather than
        // AbsoluteStrength.
        DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE -> {
            val data = DirectionalityControlTypeBox.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = DirectionalityControlConfigTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.FEEDBACK_CANCELLER_STRENGTH_TABLE -> {
            val data = AbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = FeedbackCancellerStrengthTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.SHOCK_CONTROL_STRENGTH_TABLE -> {
            val data = AbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = ShockControlStrengthTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_TABLE -> {
            val data = AbsoluteStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = WindNoiseCancellerStrengthTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // The conversational classification table and its V2 form use separate element types. The
        // directionality engagement table has its own type.
        DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE -> {
            val data = IntervalLoggingConversationalClassification.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingConversationalClassificationTableDeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.INTERVAL_LOGGING_CONVERSATIONAL_CLASSIFICATION_TABLE_V2 -> {
            val data = IntervalLoggingConversationalClassificationV2.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingConversationalClassificationTableV2DeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.INTERVAL_LOGGING_DIRECTIONALITY_ENGAGEMENT_TABLE -> {
            val data = IntervalLoggingDirectionalityEngagement.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = IntervalLoggingDirectionalityEngagementTableDeviceObject(data, selector.offset)
            return obj as T
        }
        // TransferFunctionMeasurementCrossCorrelationValue is shared by the two cross-correlation
        // ids. TransferFunctionMeasurementAutoCorrelationValue is shared by the three
        // auto-correlation ids.
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION1 -> {
            val data = TransferFunctionMeasurementCrossCorrelationValue.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = TransferFunctionMeasurementCrossCorrelation1DeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_REFERENCE_POINT1 -> {
            val data = TransferFunctionMeasurementAutoCorrelationValue.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = TransferFunctionMeasurementAutoCorrelationReferencePoint1DeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT1 -> {
            val data = TransferFunctionMeasurementAutoCorrelationValue.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = TransferFunctionMeasurementAutoCorrelationMeasurementPoint1DeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_CROSS_CORRELATION2 -> {
            val data = TransferFunctionMeasurementCrossCorrelationValue.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = TransferFunctionMeasurementCrossCorrelation2DeviceObject(data, selector.offset)
            return obj as T
        }
        DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_AUTO_CORRELATION_MEASUREMENT_POINT2 -> {
            val data = TransferFunctionMeasurementAutoCorrelationValue.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = TransferFunctionMeasurementAutoCorrelationMeasurementPoint2DeviceObject(data, selector.offset)
            return obj as T
        }
        // This is the last array branch. Any other id reaches the else, which throws an Exception
        // naming the id.
        DeviceObjectId.DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE -> {
            val data = RelativeStrength.deserializeArrayFrom(bytes, selector.count, byteOrder)
            val obj = DnnNoiseReductionStrengthDeltaTableDeviceObject(data, selector.offset)
            return obj as T
        }
        else -> throw Exception("Failed to deserializeSingularObject, reason: id($id) was not supported/array")
    }
}
