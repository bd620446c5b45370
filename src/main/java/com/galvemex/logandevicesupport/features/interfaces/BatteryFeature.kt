/*
 * Declares a feature that exposes observable battery information for each LDSDevice, alongside the
 * per-device feature states inherited from Feature.
 */
package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.internal.BatteryInformation
import com.galvemex.logandevicesupport.utilities.Observable

interface BatteryFeature : Feature<Map<LDSDevice, FeatureState>> {
    val batteryInformation: Observable<Map<LDSDevice, BatteryInformation>>
}
