/*
 * A feature whose state is reported separately for each monitoring device, as a map keyed by
 * device.
 */
package com.galvemex.nativemonitoring.feature

import com.galvemex.nativemonitoring.device.MonitoringDevice

interface SideDependentFeature : Feature<Map<MonitoringDevice, FeatureState>>
