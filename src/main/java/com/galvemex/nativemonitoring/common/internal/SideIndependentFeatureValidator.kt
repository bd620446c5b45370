/*
 * Validates a side-independent feature. It fails with MissingBinauralGroupDevice when the
 * configured devices do not form a complete binaural group, and otherwise defers to the base
 * validator's check of the combined feature state.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.containsAllBinauralDevices
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.requiredinterface.Logger
import kotlinx.coroutines.flow.StateFlow

internal class SideIndependentFeatureValidator(
    private val devices: Set<MonitoringDevice>,
    private val logger: Logger,
    featureState: StateFlow<FeatureState>
) : BaseFeatureValidator(
    logger, featureState
) {
    override fun validate(): Result<Unit> =
        if (!devices.containsAllBinauralDevices()) {
            logger.debug(TAG, "validate MissingBinauralGroupDevice")
            Result.failure(MonitoringError.MissingBinauralGroupDevice())
        } else {
            super.validate()
        }
}
