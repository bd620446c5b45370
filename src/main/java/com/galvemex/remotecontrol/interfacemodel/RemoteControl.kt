package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.HearingDeviceInfo
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlError
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarning
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.Handleable
import com.galvemex.remotecontrol.interfacemodel.features.accumulatedwirelessstatistics.AccumulatedWirelessStatisticsFeature
import com.galvemex.remotecontrol.interfacemodel.features.batterystate.BatteryStateFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature
import com.galvemex.remotecontrol.interfacemodel.features.wearingtime.WearingTimeFeature
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.PresetPurposeLocalizationCallback
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.RCDevice

/**
 * This object sits at the top of the feature tree. All application programmer shall
 * interact with the hearing device feature model via this object.
 */
interface RemoteControl : Cascadeable<RemoteControlTrackableProperty, RecurringEvent<RemoteControlTrackableProperty>> {

    /** Initialize remote control with current state of each remote control. */
    fun initialize(
        pairedDevices: SideRelated.Individual<out Pair<RCDevice, Int>>,
        presetLocalizationCallback: PresetPurposeLocalizationCallback?
    )

    /** Tears down connected RemoteControlFeatures from current internal remote control reference. */
    fun tearDown()

    /**
     * Asks remote control to clear all data, needed in order to trigger upload after remote
     * control is newly paired with hearing device.
     */
    fun clearData(pairedDevices: SideRelated.Individual<out RCDevice>)

    /** Handleable during any state that may occur during execution with [RemoteControl]. */
    val handleableError: SideRelated<Handleable<RemoteControlError>>?

    /** Handleable during any state that may occur during execution with [RemoteControl]. */
    val handleableWarning: SideRelated<Handleable<RemoteControlWarning>>?

    /** Last error. */
    @Deprecated(message = "Use handleableError", replaceWith = ReplaceWith("handleableError"))
    val lastError: SideRelated<RemoteControlError>?

    /** Last warning. */
    @Deprecated(message = "Use handleableWarning", replaceWith = ReplaceWith("handleableWarning"))
    val lastWarning: SideRelated<RemoteControlWarning>?

    /** Current state (phase) to track analytic. */
    val modelState: SideRelated.Individual<RemoteControlModelState>

    /** Preset kit feature for initial handling of secondary and combined implementation of presets. */
    val presetKit: SideRelated.Combined<out PresetKitFeature>?

    /** Battery state feature that informs about state of charge of battery. */
    val batteryState: SideRelated.Individual<out BatteryStateFeature>?

    /** Wearing time feature object. */
    val wearingTime: SideRelated<WearingTimeFeature>?

    // ---------------------------------------------------------------------------------------------
    // Statistics Section
    // ---------------------------------------------------------------------------------------------

    /** Accumulated wireless statistics, nullable until hearing device is connected. */
    val accumulatedWirelessStatistics: SideRelated.Individual<out AccumulatedWirelessStatisticsFeature>?

    // ---------------------------------------------------------------------------------------------
    // Info Section
    // ---------------------------------------------------------------------------------------------

    /** Device info, nullable until hearing device is connected. */
    val deviceInfo: SideRelated.Individual<HearingDeviceInfo>?
}
