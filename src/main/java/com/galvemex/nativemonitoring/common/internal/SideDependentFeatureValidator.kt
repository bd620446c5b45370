/*
 * Checks the latest per-device state snapshot to decide whether the feature can be used on the
 * device with a given serial number. It returns that device on success, or a MonitoringError on
 * failure.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.nativemonitoring.common.InvalidArgumentReason
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.requiredinterface.Logger
import kotlinx.coroutines.flow.StateFlow

internal class SideDependentFeatureValidator(
    private val logger: Logger,
    private val featureState: StateFlow<Map<MonitoringDevice, FeatureState>>
) {

    fun validate(serialNumber: String): Result<MonitoringDevice> {
        val value = featureState.value
        // Matches on the descriptor's serial number, and the first matching key is used. An
        // unknown serial number fails with InvalidDevice before any state is read.
        val device = value.keys.find { it.descriptor.serialNumber == serialNumber }
            ?: return Result.failure(MonitoringError.InvalidArgument(InvalidArgumentReason.InvalidDevice()))
        val state = value[device]

        log("validateFeatureState $serialNumber state: $state")
        // NOT_SUPPORTED maps to NotSupported and NOT_AVAILABLE maps to NotConnected. Any other
        // state, such as AVAILABLE, returns the matched device.
        return when (state) {
            FeatureState.NOT_SUPPORTED -> Result.failure(MonitoringError.NotSupported())
            FeatureState.NOT_AVAILABLE -> Result.failure(MonitoringError.NotConnected())
            else -> Result.success(device)
        }
    }

    private fun log(message: String) = logger.debug(TAG, message)
}
