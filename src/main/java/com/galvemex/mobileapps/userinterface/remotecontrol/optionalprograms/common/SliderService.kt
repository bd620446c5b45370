/*
 * Adapts the directionality, clarity and comfort services to one slider interface. Each extension
 * hands SliderServiceImpl five lambdas: register an observer, unregister it, build an observer
 * whose state callback forwards to a given reporter, and write a value either persistently or as a
 * preview. serviceStateFlow turns those callbacks into a StateFlow of ServiceState and registers
 * the observer only while the flow is collected. The private helpers reduce each callback to one
 * value and one availability flag.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import kotlinx.coroutines.flow.Flow
import com.galvemex.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.ClarityService
import com.galvemex.mobileapps.application.ClarityServiceObserver
import com.galvemex.mobileapps.application.ComfortService
import com.galvemex.mobileapps.application.ComfortServiceObserver
import com.galvemex.mobileapps.application.ContinuousRange
import com.galvemex.mobileapps.application.DirectionalityService
import com.galvemex.mobileapps.application.DirectionalityServiceObserver
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The Slider service. It represents a Remote Control service that is controlled by a slider.
 */
interface SliderService {
    /**
     * The [valueFlow] represents the service's value.
     */
    val valueFlow: Flow<Double?>

    /**
     * The [availableFlow] represents whether the service is available.
     */
    val availableFlow: Flow<Boolean>

    /**
     * Sets the slider's new [newValue].
     *
     * @param newValue The value this service should be set to.
     * @param persistent If true, the value is set persistent.
     * If false, the value is set volatile (temporary).
     */
    fun setValue(newValue: Double, persistent: Boolean)
}

/**
 * The persistent writer calls setValueAsync and the volatile one calls previewValueAsync; both
 * lambdas receive value then side and pass them to the service as side then value.
 */
public fun DirectionalityService.getSliderService(coroutineScope: CoroutineScope): SliderService = SliderServiceImpl(
    coroutineScope,
    { registerObserverAsync(it) },
    { unregisterObserverAsync(it) },
    { reportState ->
        object : DirectionalityServiceObserver() {
            override fun onStateChanged(
                availableSides: Sides,
                leftRange: ContinuousRange?,
                rightRange: ContinuousRange?,
                bothRange: ContinuousRange?,
                setValueCanExecute: CanExecuteActionSideCollection
            ) {
                // Forwards the five arguments unchanged to the reporter built in serviceStateFlow,
                // which converts them into a ServiceState.
                reportState(availableSides, leftRange, rightRange, bothRange, setValueCanExecute)
            }
        }
    },
    { value, actionSide -> setValueAsync(actionSide, value) },
    { value, actionSide -> previewValueAsync(actionSide, value) }
)

/**
 * Same wiring as the directionality slider, against the clarity service and its observer type.
 */
public fun ClarityService.getSliderService(coroutineScope: CoroutineScope): SliderService = SliderServiceImpl(
    coroutineScope,
    { registerObserverAsync(it) },
    { unregisterObserverAsync(it) },
    { reportState ->
        object : ClarityServiceObserver() {
            override fun onStateChanged(
                availableSides: Sides,
                leftRange: ContinuousRange?,
                rightRange: ContinuousRange?,
                bothRange: ContinuousRange?,
                setValueCanExecute: CanExecuteActionSideCollection
            ) {
                reportState(availableSides, leftRange, rightRange, bothRange, setValueCanExecute)
            }
        }
    },
    { value, actionSide -> setValueAsync(actionSide, value) },
    { value, actionSide -> previewValueAsync(actionSide, value) }
)

/**
 * Same wiring again, for the comfort service.
 */
public fun ComfortService.getSliderService(coroutineScope: CoroutineScope): SliderService = SliderServiceImpl(
    coroutineScope,
    { registerObserverAsync(it) },
    { unregisterObserverAsync(it) },
    { reportState ->
        object : ComfortServiceObserver() {
            override fun onStateChanged(
                availableSides: Sides,
                leftRange: ContinuousRange?,
                rightRange: ContinuousRange?,
                bothRange: ContinuousRange?,
                setValueCanExecute: CanExecuteActionSideCollection
            ) {
                reportState(availableSides, leftRange, rightRange, bothRange, setValueCanExecute)
            }
        }
    },
    { value, actionSide -> setValueAsync(actionSide, value) },
    { value, actionSide -> previewValueAsync(actionSide, value) }
)

// region private integration

internal fun <OBSERVER> serviceStateFlow(
    coroutineScope: CoroutineScope,
    registerObserver: (OBSERVER) -> Unit,
    unregisterObserver: (OBSERVER) -> Unit,
    getObserver: (((
        availableActionSides: Sides,
        leftRange: ContinuousRange?,
        rightRange: ContinuousRange?,
        bothRange: ContinuousRange?,
        setValueCanExecute: CanExecuteActionSideCollection
    ) -> Unit) -> OBSERVER),
): StateFlow<ServiceState?> {
    // With SharingStarted.WhileSubscribed the block below starts on the first subscriber and is
    // cancelled when the last one leaves; until the first callback arrives, the state is the
    // initial null.
    return callbackFlow {
        val observer = getObserver { availableActionSides, leftRange, rightRange, bothRange, setValueCanExecute ->
            val serviceState = ServiceState(
                availableActionSides.toLoganActionSides,
                getSliderValue(ActionSideCollection(leftRange, rightRange, bothRange)).toDouble(),
                canExecuteSlider(setValueCanExecute)
            )
            // trySendBlocking blocks the service's callback thread while the channel buffer is
            // full, rather than dropping the state.
            trySendBlocking(serviceState)
        }
        // The observer is built before it is registered, so the same instance is passed to
        // unregisterObserver when awaitClose runs on cancellation.
        registerObserver(observer)
        awaitClose { unregisterObserver(observer) }
    }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), null)
}

/**
 * NOT_SET yields null, which later makes SliderServiceImpl.setValue return without writing.
 */
public val Sides.toLoganActionSides: ActionSide?
    get() = when (this) {
        Sides.LEFT -> ActionSide.LEFT
        Sides.RIGHT -> ActionSide.RIGHT
        Sides.BOTH -> ActionSide.BOTH
        Sides.NOT_SET -> null
    }

/**
 * For example, with no combined range and a left range whose current is 0.7, the result is 0.7f;
 * with all three ranges null it is 0.5f.
 */
private fun getSliderValue(setRangesActionSideCollection: ActionSideCollection<ContinuousRange>): Float {
    // Prefers the combined value, then left, then right; falls back to the middle position.
    return setRangesActionSideCollection.getSideItem(com.galvemex.audiologicalcore.ActionSide.BOTH)?.current?.toFloat()
        ?: setRangesActionSideCollection.getSideItem(com.galvemex.audiologicalcore.ActionSide.LEFT)?.current?.toFloat()
        ?: setRangesActionSideCollection.getSideItem(com.galvemex.audiologicalcore.ActionSide.RIGHT)?.current?.toFloat()
        ?: 0.5f
}

/**
 * True when at least one side can run the set action; if only the right side is supported and
 * available, the slider still counts as available.
 */
private fun canExecuteSlider(canExecute: CanExecuteActionSideCollection): Boolean {
    return canExecute.both.isSupportedAndAvailable() ||
        canExecute.left.isSupportedAndAvailable() ||
        canExecute.right.isSupportedAndAvailable()
}
// endregion
