/*
 * Keeps a StateFlow of per-side mic attenuation state for the UI and feeds it from two directions.
 * User actions through setMicAttenuation or switchMicAttenuation ask MicAttenuationService for the
 * change and update the flow at once. The observer registered in initialize overwrites all three
 * sides with the values the service reports. Call initialize before relying on service updates,
 * and tearDown to unregister that same observer. reset returns the flow to all-false defaults.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation

import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.MicAttenuationService
import com.galvemex.mobileapps.application.NotificationType
import com.galvemex.mobileapps.application.util.toLoganActionSide
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.MicAttenuationServiceObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MicAttenuationManager(
    private val micAttenuationService: MicAttenuationService,
    private val platformLogger: PlatformLogger
) {
    companion object {
        private val TAG = this::class.java.simpleName
    }

    /**
     * Scope on Dispatchers.Default used for fire-and-forget emissions; tearDown does not cancel
     * it, so already launched emits can still run afterwards.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private val _micAttenuationStateFlow = MutableStateFlow(MicAttenuationState())
    /**
     * Read-only view for collectors; all writes go through the private MutableStateFlow.
     */
    val micAttenuationStateFlow: StateFlow<MicAttenuationState> = _micAttenuationStateFlow.asStateFlow()

    /**
     * The emission runs in a launched coroutine, so a value read right after reset may still be
     * the previous state.
     */
    fun reset() {
        scope.launch {
            _micAttenuationStateFlow.emit(MicAttenuationState())
        }
    }

    /**
     * Bridges service callbacks into the flow; the third callback argument is ignored.
     */
    private val micAttenuationServiceObserver =
        MicAttenuationServiceObserver { isMicAttenuationEnabled, canExecuteBinaryOption, _ ->
            updateMicAttenuationStateFlow(isMicAttenuationEnabled, canExecuteBinaryOption)
        }

    /**
     * Requests the change from the service without waiting for it, then updates the flow
     * optimistically. update retries on concurrent writes, so each copy is built from the latest
     * value.
     */
    fun setMicAttenuation(actionSide: ActionSide, shouldEnable: Boolean) {
        micAttenuationService.setEnabledAsync(actionSide.toLoganActionSide(), shouldEnable)
        _micAttenuationStateFlow.update { currentState ->
            when (actionSide) {
                ActionSide.LEFT -> {
                    val left = currentState.left.copy(isAttenuated = shouldEnable)
                    // BOTH reads as attenuated while either single side is: with right=true,
                    // disabling left gives left=false and both stays true.
                    val newBothValue = currentState.right.isAttenuated || shouldEnable
                    val both = currentState.both.copy(isAttenuated = newBothValue)
                    currentState.copy(left = left, both = both)
                }

                ActionSide.RIGHT -> {
                    val right = currentState.right.copy(isAttenuated = shouldEnable)
                    val newBothValue = currentState.left.isAttenuated || shouldEnable
                    val both = currentState.both.copy(isAttenuated = newBothValue)
                    currentState.copy(right = right, both = both)
                }

                // Setting BOTH forces left and right to the same value, which keeps the OR
                // relation used for the single sides.
                ActionSide.BOTH -> {
                    val both = currentState.both.copy(isAttenuated = shouldEnable)
                    currentState.copy(
                        both = both,
                        left = currentState.left.copy(isAttenuated = shouldEnable),
                        right = currentState.right.copy(isAttenuated = shouldEnable)
                    )
                }
            }
        }
    }

    /**
     * Private method to update the mic attenuation [StateFlow] when mic attenuation state changes.
     *
     * @param attenuationStates All the applicable sides with their current attenuation state.
     * @param canExecuteActionSideCollection All the applicable sides with their execution state.
     */
    private fun updateMicAttenuationStateFlow(
        attenuationStates: ActionSideCollection<Boolean?>,
        canExecuteActionSideCollection: CanExecuteActionSideCollection?,
    ) {
        val leftState = attenuationStates.getSideItem(ActionSide.LEFT)
        val rightState = attenuationStates.getSideItem(ActionSide.RIGHT)
        val bothState = attenuationStates.getSideItem(ActionSide.BOTH)
        val leftCanExecuteBinaryOption = canExecuteActionSideCollection?.left
        val rightCanExecuteBinaryOption = canExecuteActionSideCollection?.right
        val bothCanExecuteBinaryOption = canExecuteActionSideCollection?.both
        platformLogger.log(
            LogLevel.VERBOSE, "$TAG: Received: \n" +
                "isAttenuated - LEFT=$leftState, RIGHT=$rightState, BOTH=$bothState\n" +
                "updateMicCanExecute - LEFT=$leftCanExecuteBinaryOption, RIGHT=$rightCanExecuteBinaryOption, BOTH=$bothCanExecuteBinaryOption"
        )
        // All three flags of every side are replaced from the callback, so an optimistic value
        // from setMicAttenuation lasts only until the next notification. A null attenuation entry
        // or a null capability collection becomes false through the == true checks.
        val oldState = _micAttenuationStateFlow.value
        val newLeft = oldState.left.copy(
            isAttenuated = leftState == true,
            isSupported = leftCanExecuteBinaryOption?.isSupported == true,
            isAvailable = leftCanExecuteBinaryOption?.isAvailable == true
        )
        val newRight = oldState.right.copy(
            isAttenuated = rightState == true,
            isSupported = rightCanExecuteBinaryOption?.isSupported == true,
            isAvailable = rightCanExecuteBinaryOption?.isAvailable == true
        )
        val newBoth = oldState.both.copy(
            isAttenuated = bothState == true,
            isSupported = bothCanExecuteBinaryOption?.isSupported == true,
            isAvailable = bothCanExecuteBinaryOption?.isAvailable == true
        )
        val newState = oldState.copy(left = newLeft, right = newRight, both = newBoth)

        platformLogger.log(
            LogLevel.DEBUGGING, """
            Received: updateMicAttenuationStateFlow
            Old state: $oldState
            New state: $newState
        """.trimIndent()
        )
        // Emitted in a launched coroutine, as in reset, so the flow may change only after this
        // method returns.
        scope.launch {
            _micAttenuationStateFlow.emit(newState)
        }
    }

    fun initialize() {
        // Registers the single observer instance held in micAttenuationServiceObserver, which
        // tearDown later unregisters by the same reference.
        micAttenuationService.registerObserverAsync(
            micAttenuationServiceObserver, NotificationType.THEIRS
        )
    }

    fun tearDown() {
        micAttenuationService.unregisterObserverAsync(micAttenuationServiceObserver)
    }

    /**
     * Toggles from the flow's current value: if left.isAttenuated is false, LEFT is sent with
     * shouldEnable=true.
     */
    fun switchMicAttenuation(actionSide: ActionSide) {
        setMicAttenuation(
            actionSide = actionSide,
            shouldEnable = !micAttenuationStateFlow.value.getSideFromActionSide(actionSide).isAttenuated
        )
    }

    /**
     * True if left or right is attenuated; the BOTH entry is not consulted.
     */
    fun isOneSideAttenuated(): Boolean {
        return micAttenuationStateFlow.value.isOneSideAttenuated()
    }

    /**
     * Returns true as soon as any one of left, right or both can execute, that is, is both
     * supported and available.
     */
    fun isMicAttenuationSupportedAndAvailableOnAllSides(): Boolean {
        return micAttenuationStateFlow.value.isMicAttenuationSupportedAndAvailableOnAnySide()
    }
}
