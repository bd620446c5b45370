/*
 * Works out the value a slider shows from a locally dragged value, an observed value and a
 * default, and forwards each new target to setValue. The dragged value is shown only while
 * dragging is on; otherwise the observed value is shown, and the default if that is null. Each
 * target goes to one of two AsyncValue holders, picked by the persistent flag, whose callbacks
 * call setValue with that flag. Set isDragging to true before or with setTargetValue so the
 * dragged value shows.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class SliderFeature(
    coroutineScope: CoroutineScope,
    observedValue: Flow<Double?>,
    defaultValue: Double = 0.5,
    notDraggingDebounceTime: Duration = 750.milliseconds,
    nullValueDebounceTime: Duration = 500.milliseconds,
    private val setValue: suspend (Double, Boolean) -> Unit
) {
    private val draggedValueFlow = MutableStateFlow<Double?>(null)
    private val isDraggingFlow = MutableStateFlow(false)

    /**
     * Lazy, so each holder is built only when a target of its kind is first set.
     */
    private val persistentAsyncValue by lazy { AsyncValue<Double>(coroutineScope) { value -> setValue(value, true) } }
    private val volatileAsyncValue by lazy { AsyncValue<Double>(coroutineScope) { value -> setValue(value, false) } }

    /**
     * A true value passes at once, but false waits notDraggingDebounceTime (750 ms by default) and
     * then clears the dragged value, so after release the last dragged value stays shown that
     * long. This only runs while displayValue has a subscriber.
     */
    private val debouncedDraggingFlow =
        isDraggingFlow.debounce { if (it) 0.milliseconds else notDraggingDebounceTime }
            .onEach { isDragging ->
                if (!isDragging) {
                    draggedValueFlow.value = null
                }
            }
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Nulls must last nullValueDebounceTime before they show; a null followed by a value within
     * 500 ms is dropped.
     */
    private val debouncedObservedValueFlow = observedValue
        .debounce { if (it != null) 0.milliseconds else nullValueDebounceTime }

    // The dragged value only wins while dragging; otherwise fall back to the observed value, then the default.
    val displayValue: StateFlow<Float> = combine(draggedValueFlow, debouncedObservedValueFlow, debouncedDraggingFlow)
    { dragged, observed, dragging -> (if (dragging) dragged else null) ?: observed ?: defaultValue }
        .map { it.toFloat() }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), defaultValue.toFloat())

    fun setTargetValue(targetValue: Double, persistent: Boolean) {
        // Stored even when not dragging, though it is shown only while dragging.
        draggedValueFlow.value = targetValue
        if (persistent)
            persistentAsyncValue.targetValue = targetValue
        else
            volatileAsyncValue.targetValue = targetValue
    }

    var isDragging
        get() = isDraggingFlow.value
        set(newValue) {
            isDraggingFlow.value = newValue
        }

    /**
     * Reads displayValue.value, which stays at the default until displayValue has a subscriber.
     */
    suspend fun persistDisplayValue() = setValue(displayValue.value.toDouble(), true)
}
