/*
 * Implements SliderService on top of a single StateFlow from serviceStateFlow. Both public flows
 * are mapped views of it, and setValue reads its current snapshot to learn which sides to write.
 * Because that flow is shared with WhileSubscribed, no observer is registered until valueFlow or
 * availableFlow is collected.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.ContinuousRange
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Sides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Represents the slider service.
 */
internal class SliderServiceImpl<OBSERVER> internal constructor(
    coroutineScope: CoroutineScope,
    registerObserver: (OBSERVER) -> Unit,
    unregisterObserver: (OBSERVER) -> Unit,
    getObserver: ((
        sides: Sides,
        valueRange: ContinuousRange?,
        availableRange: ContinuousRange?,
        beamwidthRange: ContinuousRange?,
        canExecuteActionSideCollection: CanExecuteActionSideCollection
    ) -> Unit) -> OBSERVER,
    private val setPersistent: (newValue: Double, sides: ActionSide) -> Unit,
    private val setVolatile: (newValue: Double, sides: ActionSide) -> Unit
) : SliderService {
    private val serviceStateFlow: StateFlow<ServiceState?> = serviceStateFlow(
        coroutineScope, registerObserver, unregisterObserver, getObserver
    )

    override val valueFlow: Flow<Double?> = serviceStateFlow.map { it?.value }

    /**
     * A null state, before the first callback, reads as unavailable.
     */
    override val availableFlow: Flow<Boolean> = serviceStateFlow.map { it?.available ?: false }

    override fun setValue(newValue: Double, persistent: Boolean) {
        // Before any state has arrived, or when the sides are NOT_SET, this is null and the call
        // returns without writing.
        val sides = serviceStateFlow.value?.sides ?: return
        if (persistent) setPersistent(newValue, sides) else setVolatile(newValue, sides)
    }
}
