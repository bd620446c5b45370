/*
 * Connects the mic-focus slider to the directionality service, following the same pattern as the
 * noise-reduction screen. Slider values go to the service through setValueAsync when committed and
 * previewValueAsync when volatile. Service state returns through a DirectionalityServiceObserver,
 * which is built with callbacks for available sides, per-side ranges and can-execute flags. start
 * and stop call the base first, then register or unregister that one observer.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.DirectionalityService
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolMicfocusBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common.VolatileSupportContinuousSliderViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

class MicFocusViewModel(
    private val directionalityService: DirectionalityService,
    analyticsLogger: AnalyticsLogger,
    programProviderViewModel: ProgramProviderViewModel,
    programNameTranslationManager: ProgramNameTranslationManager,
    platformLogger: PlatformLogger
) : VolatileSupportContinuousSliderViewModel(
    platformLogger,
    analyticsLogger,
    programProviderViewModel,
    programNameTranslationManager
) {
    override val analyticsEvent: Event
        get() = Event.micFocusSliderAdjusted

    /**
     * This observer is kept as a field so that registering and unregistering use the same
     * instance. Its three callbacks forward to the base's update methods for sides, ranges and
     * can-execute state.
     */
    private val directionalityServiceObserver = DirectionalityServiceObserver(
        onAvailableSidesChanged = { updateAvailableSides(it) },
        onSidesContinuousRangeChanged = { updateRangeValues(it) },
        onSetStepCanExecuteChanged = { updateCanExecute(it) }
    )

    /**
     * This is the committed path. The chosen side and new value go to
     * directionalityService.setValueAsync.
     */
    override fun onPersistentUpdateServiceStepValue(actionSide: ActionSide, newValue: Double) {
        directionalityService.setValueAsync(actionSide, newValue)
    }

    /**
     * This is the preview path. It is used for volatile updates and calls previewValueAsync with
     * the same arguments.
     */
    override fun onVolatileUpdateServiceStepValue(actionSide: ActionSide, newValue: Double) {
        directionalityService.previewValueAsync(actionSide, newValue)
    }

    override fun start() {
        // The base start completes before the observer is registered with the directionality
        // service.
        super.start()
        registerObservers()
    }

    override fun stop() {
        // The base stop runs first, then the observer is removed from the service.
        super.stop()
        unregisterObservers()
    }

    private fun registerObservers() {
        directionalityService.registerObserverAsync(directionalityServiceObserver)
    }

    private fun unregisterObservers() {
        directionalityService.unregisterObserverAsync(directionalityServiceObserver)
    }

    fun initializeViews(
        binding: AdvancedcontrolMicfocusBinding,
        hostAnalyticsDescription: String,
        isVolatile: Boolean = false
    ) {
        // The mic-focus slider from the binding is set as the base's control before
        // super.initializeViews runs. The volatile flag is false unless the caller passes true.
        setSliderControl(binding.micFocusSlider)
        super.initializeViews(isVolatile, hostAnalyticsDescription)
    }

}
