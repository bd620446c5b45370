/*
 * Turns steering-override state reported through an observer into a selected boost tab and an
 * internal configuration, and sends the user's tab choices back to the service. The observer
 * callbacks record the reported sides, the can-execute flags and the current override. A coroutine
 * combines availability with the mic attenuation state and publishes whether the automatic option
 * is usable. Call init before anything else and shutdown to stop; init can then be called again.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.boost

import com.galvemex.audiologicalcore.Sides
import com.galvemex.audiologicalcore.toActionSide
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.SteeringOverride
import com.galvemex.mobileapps.application.SteeringOverrideConfiguration
import com.galvemex.mobileapps.application.SteeringOverrideService
import com.galvemex.mobileapps.application.util.toLoganActionSide
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProvider
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.SteeringOverrideServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions.ClarityConfiguration
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions.ComfortConfiguration
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions.DefaultConfiguration
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions.InternalConfiguration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Observes the steering overrides and prepare configuration for comfort and clarity
 * program options based on underlying steering overrides.
 * Informs subscribers when program option shall be available or not based on blend availability.
 */
internal class BoostConfigurationManager(
    private val steeringOverrideService: SteeringOverrideService,
    private val analyticsLogger: AnalyticsLogger,
    private val micAttenuationManager: MicAttenuationManager,
    private val coroutineScopeProvider: CoroutineScopeProvider
) {
    /**
     * Null until init and after shutdown; while it is null, scope?.launch starts nothing.
     */
    private var scope: CoroutineScope? = null

    /** selected side(s) at which steering override has been set **/
    private var availableSides: Sides = Sides.NOT_SET

    /** Internal status for blend option availability */
    private var canExecute: CanExecuteState = canNotExecute

    /** Represents the current applied configuration */
    private var internalConfiguration: InternalConfiguration = DefaultConfiguration

    /** Last active tab index */
    private val _tabIndex: MutableStateFlow<Int> = MutableStateFlow(BoostOptions.NORMAL.tabIndex)
    /**
     * Read-only view of the tab; tryEmit on a MutableStateFlow always succeeds, so the emits below
     * never drop values.
     */
    val tabIndex: StateFlow<Int> = _tabIndex

    /**
     * Starts false, so clicks are ignored until the combine coroutine has produced a true value.
     */
    private val _isAutomaticProgramOptionAvailable: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Automatic program is available when underlying steering overrides are available for execution
     * and are not disabled by Dynamic Directionality Feature that control mic attenuation.
     */
    val isAutomaticProgramOptionAvailable: StateFlow<Boolean> = _isAutomaticProgramOptionAvailable

    /** Will be true if underlying Steering Overrides are available for execution */
    private val isAvailableInternal = MutableStateFlow(false)

    private val _isAutomaticProgramOptionSupported: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** Will be true if underlying Steering Overrides are supported */
    val isAutomaticProgramOptionSupported: StateFlow<Boolean> = _isAutomaticProgramOptionSupported

    /**
     * Reuses an existing scope instead of asking the provider for another one.
     */
    private fun initScope() {
        if (scope == null) {
            scope = coroutineScopeProvider.getCoroutineScope()
        }
    }

    /** Use [shutdown] to terminate the scope defined in [init] **/
    fun init() {
        // The scope has to exist before subscribing, otherwise the combine coroutine is never
        // launched.
        initScope()
        subscribeToIsAvailableUpdates()
        steeringOverrideService.registerObserverAsync(steeringOverrideServiceObserver)
    }

    /** Use [init] to initialize the scope terminated by this function **/
    fun shutdown() {
        // Cancelling the scope stops the combine collector, and resetting it to null lets a later
        // init obtain a fresh scope.
        steeringOverrideService.unregisterObserverAsync(steeringOverrideServiceObserver)
        scope?.cancel()
        scope = null
    }

    /**
     * Routes the service callbacks to this manager's private update methods.
     */
    private val steeringOverrideServiceObserver = SteeringOverrideServiceObserver(
        onAvailableSidesChanged = ::updateAvailableSides,
        onConfigurationChanged = ::updateConfiguration,
        onCanExecuteChanged = ::updateCanExecute
    )

    /**
     * Combines the steering override availability with the mic attenuation state
     * to decide whether the automatic program option is available.
     */
    private fun subscribeToIsAvailableUpdates() {
        scope?.launch {
            // Re-runs whenever either flow emits; the bare collect() only drives the transform,
            // which publishes its result itself.
            combine(
                isAvailableInternal,
                micAttenuationManager.micAttenuationStateFlow
            ) { isAvailableInternal, micAttenuationState ->
                val isAvailable = isAvailableInternal && (!micAttenuationState.both.isAttenuated ||
                        (!micAttenuationState.left.isAttenuated && micAttenuationState.left.isSupported) ||
                        (!micAttenuationState.right.isAttenuated && micAttenuationState.right.isSupported))

                // Example: internal availability is true and both sides are attenuated. If left is
                // unattenuated but unsupported and right is unattenuated and supported, the result
                // is true. If neither side is unattenuated and supported, it is false. It is
                // always false while internal availability is false.
                _isAutomaticProgramOptionAvailable.tryEmit(isAvailable)
            }.collect()
        }
    }

    private fun updateCanExecute(canExecuteState: CanExecuteState?) {
        // A null state is ignored, so the previous flags stay in effect.
        canExecuteState?.let {
            isAvailableInternal.tryEmit(canExecuteState.isAvailable)
            _isAutomaticProgramOptionSupported.tryEmit(canExecuteState.isSupported)
            // Keeps the same two flags for the check in setConfiguration.
            canExecute = CanExecuteState(canExecuteState.isAvailable, canExecuteState.isSupported)
        }
    }

    private fun updateConfiguration(configuration: SteeringOverrideConfiguration?) {
        // A configuration that arrives before any sides are reported is dropped, not deferred; the
        // tab only syncs on a later configuration update.
        if (availableSides == Sides.NOT_SET) {
            return
        }

        configuration?.let {
            // Any override other than comfort or clarity maps to the NORMAL tab and
            // DefaultConfiguration.
            when (it.current) {
                SteeringOverride.COMFORT_BOOST -> {
                    _tabIndex.tryEmit(BoostOptions.COMFORT.tabIndex)
                    internalConfiguration = ComfortConfiguration
                }
                SteeringOverride.CLARITY_BOOST -> {
                    _tabIndex.tryEmit(BoostOptions.CLARITY.tabIndex)
                    internalConfiguration = ClarityConfiguration
                }
                else -> {
                    _tabIndex.tryEmit(BoostOptions.NORMAL.tabIndex)
                    internalConfiguration = DefaultConfiguration
                }
            }
        }
    }

    /**
     * The index is compared with the BoostOptions tab indices, and any other value falls back to
     * DefaultConfiguration.
     */
    fun onProgramOptionClicked(programOptionIndex: Int) {
        if (_isAutomaticProgramOptionAvailable.value) {
            // The tab updates here even when setConfiguration later sends nothing because of the
            // can-execute flags or the sides.
            _tabIndex.tryEmit(programOptionIndex)

            // The previous configuration is kept so that its deselection can be logged.
            val previousInternalConfiguration = internalConfiguration
            internalConfiguration = when (programOptionIndex) {
                BoostOptions.COMFORT.tabIndex -> {
                    // The new configuration is derived from the current one, so the result depends
                    // on what was applied before.
                    internalConfiguration.updateOnComfortSelected()
                }
                BoostOptions.CLARITY.tabIndex -> {
                    internalConfiguration.updateOnClaritySelected()
                }
                else -> {
                    DefaultConfiguration
                }
            }
            setConfiguration(
                previousInternalConfiguration = previousInternalConfiguration,
                currentInternalConfiguration = internalConfiguration
            )
        }
    }

    private fun setConfiguration(
        previousInternalConfiguration: InternalConfiguration,
        currentInternalConfiguration: InternalConfiguration
    ) {
        // Both the can-execute flags and the reported sides must allow sending; otherwise a click
        // changes only local state.
        if (canExecute.isSupportedAndAvailable() &&
            availableSides != Sides.NOT_SET) {
            previousInternalConfiguration.logUnselectedAnalytics(analyticsLogger)
            currentInternalConfiguration.logSelectionAnalytics(analyticsLogger)

            // If the sides map to no action side, the analytics are already logged but no override
            // is sent.
            val side = availableSides.toActionSide()
            if (side != null) {
                steeringOverrideService.setSteeringOverrideAsync(side.toLoganActionSide(),
                    currentInternalConfiguration.configuration)
            }
        }
    }

    private fun updateAvailableSides(sides: Sides) {
        // Setting NOT_SET blocks later configuration updates and outgoing requests.
        availableSides = sides
    }

    companion object {
        /**
         * Initial can-execute state, used before any callback arrives.
         */
        private val canNotExecute = CanExecuteState(
            false,
            false
        )

        /**
         * These tab indices (0, 1, 2) are used both for the published tab and for interpreting
         * clicks.
         */
        enum class BoostOptions(val tabIndex: Int) {
            NORMAL(0),
            COMFORT(1),
            CLARITY(2)

        }
    }
}
