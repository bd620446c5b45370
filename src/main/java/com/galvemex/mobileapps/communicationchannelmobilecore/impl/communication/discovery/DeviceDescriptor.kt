/*
 * Maps the core library's device enums onto the bridge enums shown to callers, and decodes an
 * integer options bitmask into a list of bridge option flags. Each converter is a pure function
 * named after the type it returns, so a call reads like a constructor. The private-label and brand
 * converters send any core value they do not name to UNKNOWN. The update-state, side and
 * fitting-type converters have no else branch, so the compiler requires them to cover every value
 * of their input type.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceBrandBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceFittingSideBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceFittingTypeBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceOptionsBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DevicePrivateLabelBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceUpdateStateBridge
import com.galvemex.mobilecore.DeviceFittingType
import com.galvemex.mobilecore.DeviceMainBrand
import com.galvemex.mobilecore.DevicePrivateLabel
import com.galvemex.mobilecore.DeviceUpdateState
import com.galvemex.mobilecore.HDSide

// Methods to convert from MobileCore enums to Bridged extension enums
internal fun DevicePrivateLabelBridge(value: DevicePrivateLabel): DevicePrivateLabelBridge =
    when (value) {
        // Constants are matched one by one; any core constant not named in this list reaches the
        // else branch and becomes UNKNOWN rather than failing to compile.
        DevicePrivateLabel.No -> DevicePrivateLabelBridge.NO
        DevicePrivateLabel.NHS -> DevicePrivateLabelBridge.NHS
        DevicePrivateLabel.Lapperre -> DevicePrivateLabelBridge.LAPPERRE
        DevicePrivateLabel.SpecSaver -> DevicePrivateLabelBridge.SPEC_SAVER
        DevicePrivateLabel.UnitronGenericPL -> DevicePrivateLabelBridge.UNITRON_GENERIC_PL
        DevicePrivateLabel.Costco -> DevicePrivateLabelBridge.COSTCO
        DevicePrivateLabel.Argosy -> DevicePrivateLabelBridge.ARGOSY
        DevicePrivateLabel.Istok -> DevicePrivateLabelBridge.ISTOK
        DevicePrivateLabel.Balance -> DevicePrivateLabelBridge.BALANCE
        DevicePrivateLabel.Selectic -> DevicePrivateLabelBridge.SELECTIC
        DevicePrivateLabel.NovaSense -> DevicePrivateLabelBridge.NOVA_SENSE
        DevicePrivateLabel.Amplifon -> DevicePrivateLabelBridge.AMPLIFON
        DevicePrivateLabel.CostcoKirkland -> DevicePrivateLabelBridge.COSTCO_KIRKLAND
        DevicePrivateLabel.Relate -> DevicePrivateLabelBridge.RELATE
        DevicePrivateLabel.MiracleEar -> DevicePrivateLabelBridge.MIRACLE_EAR
        else -> DevicePrivateLabelBridge.UNKNOWN
    }

/**
 * This converter has no internal modifier, so it is visible outside the module. Undefined maps
 * explicitly to UNDEFINED, which stays distinct from the UNKNOWN fallback used for unlisted
 * brands.
 */
fun DeviceBrandBridge(value: DeviceMainBrand): DeviceBrandBridge =
    when (value) {
        DeviceMainBrand.Phonak -> DeviceBrandBridge.PHONAK
        DeviceMainBrand.Unitron -> DeviceBrandBridge.UNITRON
        DeviceMainBrand.AdvancedBionics -> DeviceBrandBridge.ADVANCEDBIONICS
        DeviceMainBrand.Hansaton -> DeviceBrandBridge.HANSATON
        DeviceMainBrand.Vista -> DeviceBrandBridge.VISTA
        DeviceMainBrand.Sennheiser -> DeviceBrandBridge.SENNHEISER
        DeviceMainBrand.Undefined -> DeviceBrandBridge.UNDEFINED
        else -> DeviceBrandBridge.UNKNOWN
    }

/**
 * With no else branch the when must be exhaustive, so a value added to DeviceUpdateState stops
 * this from compiling until it gets a mapping here.
 */
internal fun DeviceUpdateStateBridge(value: DeviceUpdateState): DeviceUpdateStateBridge =
    when (value) {
        DeviceUpdateState.Undefined -> DeviceUpdateStateBridge.UNDEFINED
        DeviceUpdateState.Complete -> DeviceUpdateStateBridge.COMPLETE
        DeviceUpdateState.Initialize -> DeviceUpdateStateBridge.INITIALIZE
        DeviceUpdateState.WriteConnectivityApp -> DeviceUpdateStateBridge.WRITE_CONNECTIVITY_APP
        DeviceUpdateState.WriteMarconiConfig -> DeviceUpdateStateBridge.WRITE_MARCONI_CONFIG
        DeviceUpdateState.WriteMainApp -> DeviceUpdateStateBridge.WRITE_MAIN_APP
        DeviceUpdateState.WriteHighLevelFiles -> DeviceUpdateStateBridge.WRITE_HIGH_LEVEL_FILES
        DeviceUpdateState.WriteMainAppAndHighLevelFiles -> DeviceUpdateStateBridge.WRITE_MAIN_APP_AND_HIGH_LEVEL_FILES
        DeviceUpdateState.Cleanup -> DeviceUpdateStateBridge.CLEANUP
        DeviceUpdateState.SetBootSelectionToConnectivityApp -> DeviceUpdateStateBridge.SET_BOOT_SELECTION_TO_CONNECTIVITY_APP
        DeviceUpdateState.SetBootSelectionToMainApp -> DeviceUpdateStateBridge.SET_BOOT_SELECTION_TO_MAIN_APP
        DeviceUpdateState.SelectAndBootToConnectivityApp -> DeviceUpdateStateBridge.SELECT_AND_BOOT_TO_CONNECTIVITY_APP
        DeviceUpdateState.SelectAndBootToMainApp -> DeviceUpdateStateBridge.SELECT_AND_BOOT_TO_MAIN_APP
    }

/**
 * Left and Right are the only branches and there is no else, so a further HDSide value would need
 * a mapping here before this compiles.
 */
internal fun DeviceFittingSideBridge(value: HDSide): DeviceFittingSideBridge =
    when (value) {
        HDSide.Left -> DeviceFittingSideBridge.LEFT
        HDSide.Right -> DeviceFittingSideBridge.RIGHT
    }

/**
 * Unknown is an explicit mapping here, not a fallback, because this when has no else branch.
 */
internal fun DeviceFittingTypeBridge(value: DeviceFittingType): DeviceFittingTypeBridge =
    when (value) {
        DeviceFittingType.Unknown -> DeviceFittingTypeBridge.UNKNOWN
        DeviceFittingType.Default -> DeviceFittingTypeBridge.DEFAULT_FITTING
        DeviceFittingType.Customer -> DeviceFittingTypeBridge.CUSTOMER_FITTING
        DeviceFittingType.Locked -> DeviceFittingTypeBridge.LOCKED
    }

/**
 * Tests the four lowest bits independently and adds one flag per set bit, in bit order. Higher
 * bits are ignored, and 0 yields an empty list. For example, 0x0B (binary 1011) gives
 * [HAS_PUSH_BUTTON, HAS_VOLUME_CONTROL, HAS_MAGNETIC_DETECTOR].
 */
internal fun Int.toDeviceOptionsBridge(): ArrayList<DeviceOptionsBridge> {
    // A new list is built on each call, so callers can modify the result without affecting other
    // calls.
    val options = arrayListOf<DeviceOptionsBridge>()

    if ((this and 0x01) != 0) options.add(DeviceOptionsBridge.HAS_PUSH_BUTTON)
    if ((this and 0x02) != 0) options.add(DeviceOptionsBridge.HAS_VOLUME_CONTROL)
    if ((this and 0x04) != 0) options.add(DeviceOptionsBridge.HAS_COIL)
    if ((this and 0x08) != 0) options.add(DeviceOptionsBridge.HAS_MAGNETIC_DETECTOR)

    return options
}
