/*
 * Keeps a two-option radio group in sync with the steering override service and sends the user's
 * choice back to it. initializeViews must bind the views before start, which throws otherwise;
 * start registers the service observer and stop unregisters it. The observer callbacks record the
 * available sides, the execute state and the reported configuration, checking the matching radio
 * button. A click derives a new internal configuration from the current one. It logs analytics for
 * the old and new choice and sends the configuration only when the override is supported and
 * available and the sides are known.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions

import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.databinding.Bindable

import com.galvemex.audiologicalcore.Sides
import com.galvemex.audiologicalcore.toActionSide
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.SteeringOverride
import com.galvemex.mobileapps.application.SteeringOverrideConfiguration
import com.galvemex.mobileapps.application.SteeringOverrideService
import com.galvemex.mobileapps.application.util.toLoganActionSide
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolAutomaticprogramOptionsBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.SteeringOverrideServiceObserver

internal class ProgramOptionsViewModel(
        private val steeringOverrideService: SteeringOverrideService,
        private val analyticsLogger: AnalyticsLogger) : ViewModelBase() {

    // region Observers

    private val steeringOverrideServiceObserver =
            SteeringOverrideServiceObserver(
                    ::updateAvailableSides,
                    ::updateConfiguration,
                    ::updateCanExecute)

    // endregion

    // region Properties

    private var areViewsInitialized = false

    /**
     * Set only by initializeViews; reading it earlier throws, which is why start checks
     * areViewsInitialized before registering the observer.
     */
    private lateinit var clarityBoost: RadioButton

    private lateinit var comfortBoost: RadioButton

    private lateinit var programOptions: RadioGroup

    /**
     * Stays NOT_SET until the observer reports sides; while NOT_SET, reported configurations are
     * ignored and clicks are not sent to the service.
     */
    private var availableSides: Sides = Sides.NOT_SET

    private var internalConfiguration: InternalConfiguration = DefaultConfiguration

    /**
     * Starts as neither available nor supported, so both bindable flags read false until the
     * service reports a state.
     */
    private var canExecute: CanExecuteState = canNotExecute

    //endregion

    // region BindableProperties

    val isAutomaticProgramOptionsAvailable: Boolean
        @Bindable get() = canExecute.isAvailable

    val isAutomaticProgramOptionsSupported: Boolean
        @Bindable get() = canExecute.isSupported

    // endregion

    // region Public methods

    fun initializeViews(binding: VolumecontrolAutomaticprogramOptionsBinding) {
        clarityBoost = binding.automaticProgramOptionsClarityRadiobutton
        comfortBoost = binding.automaticProgramOptionsComfortRadiobutton
        programOptions = binding.automaticProgramOptionsGroup
        areViewsInitialized = true
    }

    override fun start() {
        super.start()
        ensureViewsAreInitialized()
        registerObservers()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    fun onProgramOptionClicked(programOption: SteeringOverride) {
        // Kept so the option being left can log its unselected analytics in setConfiguration.
        val previousConfiguration = internalConfiguration
        // Any option other than the two boosts resets to DefaultConfiguration, whatever the
        // current state is.
        internalConfiguration = when (programOption) {
            SteeringOverride.CLARITY_BOOST -> internalConfiguration.updateOnClaritySelected()
            SteeringOverride.COMFORT_BOOST -> internalConfiguration.updateOnComfortSelected()
            else -> DefaultConfiguration
        }

        // The local state changes and the group may be cleared even when setConfiguration below
        // sends nothing.
        if (internalConfiguration.shouldResetLayout) {
            programOptions.clearCheck()
        }

        setConfiguration(previousConfiguration, internalConfiguration)
    }

    // endregion

    // region Private methods

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) throw RuntimeException("initializeViews must be called before the viewModel is started")
    }

    private fun registerObservers() {
        steeringOverrideService.registerObserverAsync(steeringOverrideServiceObserver)
    }

    private fun unregisterObservers() {
        steeringOverrideService.unregisterObserverAsync(steeringOverrideServiceObserver)
    }

    private fun updateAvailableSides(sides: Sides) {
        availableSides = sides
    }

    /**
     * A null state is ignored and the last one is kept; otherwise a new instance is stored and the
     * bindings are told to refresh.
     */
    private fun updateCanExecute(canExecuteState: CanExecuteState?) {
        if (canExecuteState != null) {
            canExecute = CanExecuteState(canExecuteState.isAvailable, canExecuteState.isSupported)
            notifyPropertyChanged(13)
            notifyPropertyChanged(14)
        }
    }

    private fun updateConfiguration(configuration: SteeringOverrideConfiguration?) {
        // Configurations arriving before the sides are known are dropped, not buffered, so a later
        // update is needed to sync the radio group.
        if (availableSides == Sides.NOT_SET) return
        configuration?.let {
            // Mirrors the service state into both the radio group and internalConfiguration, so
            // the next click derives from what the service reports.
            internalConfiguration = when (it.current) {
                SteeringOverride.CLARITY_BOOST -> {
                    programOptions.check(clarityBoost.id)
                    ClarityConfiguration
                }
                SteeringOverride.COMFORT_BOOST -> {
                    programOptions.check(comfortBoost.id)
                    ComfortConfiguration
                }
                else -> {
                    programOptions.clearCheck()
                    DefaultConfiguration
                }
            }
        }
    }

    private fun setConfiguration(previousInternalConfiguration: InternalConfiguration, currentInternalConfiguration: InternalConfiguration) {
        // Both conditions must hold; otherwise nothing is logged or sent, although
        // onProgramOptionClicked has already changed internalConfiguration.
        if (canExecute.isSupportedAndAvailable() && availableSides != Sides.NOT_SET) {
            previousInternalConfiguration.logUnselectedAnalytics(analyticsLogger)
            currentInternalConfiguration.logSelectionAnalytics(analyticsLogger)
            // toActionSide may return null, and the null is passed on as the side argument.
            steeringOverrideService.setSteeringOverrideAsync(availableSides.toActionSide()?.toLoganActionSide(), currentInternalConfiguration.configuration)
        }
    }

    // endregion

    companion object {
        private val TAG = this::class.java.simpleName
        private val canNotExecute = CanExecuteState(false, false)
    }
}
