package com.galvemex.remotecontrol.interfacemodel.common

import com.galvemex.remotecontrol.DeviceInfo
import com.galvemex.remotecontrol.glue.helper.deglued
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.HiPrivateLabel
import com.galvemex.remotecontrol.interfacemodel.features.roger.RogerLicense

/**
 * @property isPaired whether the device was paired with this Remote Control application.
 * @property isBinaurallyFitted whether the connected hearing devices have been fitted as a binaural setup.
 * @property supportsPersistency whether this device supports persistent fine tuning.
 * @property persistableCustomPresetsLimit the number of persistable custom presets this device may keep simultaneously.
 * @property persistableCustomPresetsPerBaseLimit the number of persistable custom presets per base this device may keep simultaneously.
 */
class HearingDeviceInfo(info: DeviceInfo) {
    /**
     * Label and license values come through getDeglued, while the remaining properties are copied
     * as read from the DeviceInfo.
     */
    val privateLabel: HiPrivateLabel = info.privateLabel.deglued
    /**
     * One RogerLicense is built per entry, in the same order as the source list; an empty list
     * gives an empty list.
     */
    val rogerLicenses: List<RogerLicense> = info.rogerLicenses.map { RogerLicense(it.status.deglued, it.category.deglued) }
    val isPaired: Boolean = info.paired
    val isBinaurallyFitted: Boolean = info.binaurallyFitted
    val supportsPersistency: Boolean = info.supportedFeatures.persistentFineTuning
    /**
     * Both limits are taken as given, with no range check, so zero or negative values pass through
     * unchanged.
     */
    val persistableCustomPresetsLimit: Int = info.persistableCustomPresetsLimit
    val persistableCustomPresetsPerBaseLimit: Int = info.persistableCustomPresetsPerBaseLimit
}
