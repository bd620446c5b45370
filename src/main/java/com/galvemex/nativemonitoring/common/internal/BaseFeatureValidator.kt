/*
 * Checks a feature's current state before use, turning NOT_SUPPORTED and NOT_AVAILABLE into failed
 * Results carrying a MonitoringError and AVAILABLE into success; subclasses may override validate.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.requiredinterface.Logger
import kotlinx.coroutines.flow.StateFlow

internal open class BaseFeatureValidator(
    private val logger: Logger,
    private val featureState: StateFlow<FeatureState>
) {
    open fun validate(): Result<Unit> {
        // Reads the StateFlow's value at call time, so the result is a snapshot; the when must
        // cover every state because it is the return value.
        return when (featureState.value) {
            FeatureState.NOT_SUPPORTED -> {
                log("validateFeatureState NotSupported")
                Result.failure(MonitoringError.NotSupported())
            }

            FeatureState.NOT_AVAILABLE -> {
                log("validateFeatureState NotAvailable")
                Result.failure(MonitoringError.NotConnected())
            }

            FeatureState.AVAILABLE -> {
                log("validateFeatureState Available")
                Result.success(Unit)
            }
        }
    }


    private fun log(message: String) =
        logger.debug(TAG, message)
}
