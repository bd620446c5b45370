package com.galvemex.mobileapps.application.demo.remotecontrol

import com.galvemex.mobileapps.application.demo.checkFeatureState
import com.galvemex.mobilesdk.services.common.FeatureState
import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A generic control for setting and getting a number value associated with a program.
 *
 * This class stores a number value in the internal state for the currently active program, making `setValue` and `valueFlow` appear to
 * provide a value specific to the active program.
 */
open class ProgramSpecificAdjustmentFeature(
    internal open val state: State,
    private val activeProgramIdFlow: StateFlow<ProgramId?>,
    coroutineScope: CoroutineScope,
) {
    init {
        // Drop the preview value as soon as the active program changes away from the previewed one
        coroutineScope.launch {
            // A StateFlow replays its current value on collect, so a preview already set for
            // another program is dropped at start too.
            activeProgramIdFlow.collect { id ->
                if (state.previewFlow.value?.programId != id) {
                    state.previewFlow.value = null
                }
            }
        }
    }

    /** A flow of the current value valid for the active program ID; null if the current program does not support this feature. */
    val valueFlow: Flow<Double?> = combine(activeProgramIdFlow, state.valuesFlow, state.previewFlow) { id, values, previewValue ->
        if (previewValue != null) {
            // A preview, while set, overrides the stored value; it is cleared when the active
            // program changes, so it always belongs to the current program.
            previewValue.value
        } else {
            // A null id or a program missing from the map yields null, which reads as "feature not
            // supported".
            values[id]
        }
    }

    /** A flow indicating whether this feature is available for the active program ID. */
    val featureAvailableFlow = activeProgramIdFlow.filterNotNull().map { id -> isFeatureAvailable(id) }

    /** Sets the value valid for the active program. */
    fun setValue(value: Double) {
        // Atomic update keeps concurrent setValue calls from losing each other's entries.
        state.valuesFlow.update { values ->
            values.put(requireActiveProgramIdWithFeature(), value)
        }
    }

    /** Sets the preview, not permanent, value valid for the active program. */
    fun setPreviewValue(value: Double) {
        state.previewFlow.value = PreviewValue(programId = requireActiveProgramIdWithFeature(), value = value)
    }

    private fun requireActiveProgramIdWithFeature(): ProgramId {
        // Throws if no program is active; callers must only set values once a program id is known.
        val programId = activeProgramIdFlow.value!!
        checkFeatureState(if (isFeatureAvailable(programId)) FeatureState.AVAILABLE else FeatureState.NOT_AVAILABLE)
        return programId
    }

    /**
     * Support is defined by the program having an entry in the values map, so programs without a
     * stored value cannot be adjusted.
     */
    internal fun isFeatureAvailable(programId: ProgramId) = programId in state.valuesFlow.value

    /** Internal state of the [ProgramSpecificAdjustmentFeature]. */
    open class State(programValues: PersistentMap<ProgramId, Double>) {
        val valuesFlow = MutableStateFlow(programValues)
        val previewFlow = MutableStateFlow<PreviewValue?>(null)
    }

    /**
     * Keeps the program id so the preview can be discarded once another program becomes active.
     */
    class PreviewValue(val value: Double, val programId: ProgramId)
}
