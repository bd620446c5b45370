package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.BootCycleId
import com.galvemex.communicationtypes.generated.ChargingPeriods
import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.communicationtypes.generated.IntervalLogging
import com.galvemex.communicationtypes.generated.RollingLogStatus
import com.galvemex.communicationtypes.generated.TimeInSeconds
import com.galvemex.communicationtypes.generated.UsagePeriods
import com.galvemex.health.cache.FetchGroup
import com.galvemex.health.cache.SeqNumbersReadResponse
import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.component.service.sync.toBootCycleState
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.extensions.toSeqNumbers
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.features.internal.HealthFeatureGroup

/**
 * Get device boot cycle state.
 *
 * Gets the boot cycle id, device start time and charging state.
 *
 * @return device boot cycle id interpreted with device start time.
 */
internal suspend fun DeviceDataService.readCurrentBootCycleState(): ExtBootCycleState {
    // The three reads run one after another in this order, each suspending until it completes; the
    // first failure aborts the rest and no partial state is returned.
    return toBootCycleState(readCurrentBootCycleId(), readDeviceStartTime(), readBatteryChargingState())
}

/**
 * Provides [Meta Data][SeqNumbers] for all measurement groups supported by the bound device.
 *
 * For every supported feature group the result contains its features together with the
 * sequential numbers read from the matching device service.
 */
internal suspend fun DeviceDataService.readSeqNumbers(featuresHandler: SupportedFeaturesHandler): SeqNumbersReadResponse {
    // One FetchGroup per supported group, in the order the handler returns them; no supported
    // groups yields an empty response. Sequence numbers are read per group sequentially, so a
    // failing read aborts the whole response.
    return featuresHandler.getSupportedFeatures(hcHealthDevice.serialNumber)
        .map { FetchGroup(it.group, it.features.toList(), getSeqNumbers(it.group)) }
        .let { SeqNumbersReadResponse(it) }
}

/**
 * The when is exhaustive over HealthFeatureGroup, so adding a group fails compilation here until
 * its service is mapped.
 */
private suspend fun DeviceDataService.getSeqNumbers(featureGroup: HealthFeatureGroup): SeqNumbers {
    // Each branch converts that service's own status type into the common SeqNumbers shape.
    return when (featureGroup) {
        HealthFeatureGroup.CHARGING_PERIODS -> chargingPeriodsService.readSeqNumbers().toSeqNumbers()
        HealthFeatureGroup.USAGE_PERIODS -> usagePeriodsService.readSeqNumbers().toSeqNumbers()
        HealthFeatureGroup.INTERVAL_LOGGING -> intervalLoggingService.readSeqNumbers().toSeqNumbers()
        HealthFeatureGroup.HR_LOGGING -> heartRateLoggingService.readSeqNumbers().toSeqNumbers()
    }
}
