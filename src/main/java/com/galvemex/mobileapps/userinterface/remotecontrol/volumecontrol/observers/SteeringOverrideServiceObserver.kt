/*
 * Splits each steering override state change into up to three optional handlers, for available
 * sides, can-execute state and configuration. All three run inside one block posted through
 * ThreadHelper.postOnMainThread, so they see the values from the same onStateChanged call.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers

import com.galvemex.audiologicalcore.Sides
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.SteeringOverrideConfiguration
import com.galvemex.mobileapps.application.util.toLibSides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * Observer for [SteeringOverrideService].
 * @param onAvailableSidesChanged Handler for updating available sides.
 * @param onConfigurationChanged Handler for updating steering override configuration.
 * @param onCanExecuteChanged Handler for can execute state changes.
 */
class SteeringOverrideServiceObserver(
    private val onAvailableSidesChanged: ((Sides) -> Unit)? = null,
    private val onConfigurationChanged: ((SteeringOverrideConfiguration?) -> Unit)? = null,
    private val onCanExecuteChanged: ((CanExecuteState?) -> Unit)? = null
): com.galvemex.mobileapps.application.SteeringOverrideServiceObserver() {
    override fun onStateChanged(
        availableSides: com.galvemex.mobileapps.audiologicalcore.Sides,
        configuration: SteeringOverrideConfiguration?,
        setSteeringOverrideCanExecute: CanExecuteState?,
    ) {
        ThreadHelper.postOnMainThread {
            // The application-level Sides is converted with toLibSides, so the handler receives
            // the audiologicalcore Sides type.
            onAvailableSidesChanged?.invoke(availableSides.toLibSides())
            // The can-execute state is delivered before the configuration. A handler that is null
            // is skipped without affecting the others.
            onCanExecuteChanged?.invoke(setSteeringOverrideCanExecute)
            onConfigurationChanged?.invoke(configuration)
        }
    }
}
