/*
 * Adapts the application-layer ambient balance observer for the UI. Each state change is reposted
 * to the main thread, where the optional callbacks get the available sides converted to the core
 * Sides type, then the set-step execute state, then the discrete range. Any callback left null is
 * skipped.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance

import com.galvemex.audiologicalcore.Sides
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.util.toLibSides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class AmbientBalanceServiceObserver(
    private val onAvailableSidesChanged: ((Sides) -> Unit)? = null,
    private val onDiscreteRangeChanged: ((DiscreteRange?) -> Unit)? = null,
    private val onSetStepCanExecuteChanged: ((CanExecuteState) -> Unit)? = null
) : com.galvemex.mobileapps.application.AmbientBalanceServiceObserver() {

    override fun onStateChanged(
        availableSides: com.galvemex.mobileapps.audiologicalcore.Sides,
        ambientBalanceDiscreteRange: DiscreteRange?,
        setStepCanExecute: CanExecuteState
    ) {
        ThreadHelper.postOnMainThread {
            onAvailableSidesChanged?.invoke(availableSides.toLibSides())
            onSetStepCanExecuteChanged?.invoke(setStepCanExecute)
            onDiscreteRangeChanged?.invoke(ambientBalanceDiscreteRange)
        }
    }
}
