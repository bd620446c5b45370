/*
 * Connects the noise-reduction slider to the comfort service. The slider logic itself lives in the
 * volatile-capable slider base class. This class sends slider values to the service as either
 * committed values or previews. Service state comes back through a ComfortServiceObserver, whose
 * callbacks feed the base's update methods. start and stop run the base's own lifecycle first,
 * then register or unregister that observer.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.comfort

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.ComfortService
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolNoisereductionBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common.VolatileSupportContinuousSliderViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

class NoiseReductionViewModel(
    private val comfortService: ComfortService,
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
        get() = Event.reduceNoiseSliderAdjusted

    /**
     * This single instance is stored as a field so that unregister receives the same object that
     * register was given. Each callback forwards straight to the matching update method in the
     * base.
     */
    private val comfortServiceObserver = ComfortServiceObserver(
        onAvailableSidesChanged = { updateAvailableSides(it) },
        onSidesContinuousRangeChanged = { updateRangeValues(it) },
        onSetStepCanExecuteChanged = { updateCanExecute(it) }
    )

    /**
     * This is the base's hook for a committed value on one side. It forwards to setValueAsync.
     */
    override fun onPersistentUpdateServiceStepValue(actionSide: ActionSide, newValue: Double) {
        comfortService.setValueAsync(actionSide, newValue)
    }

    /**
     * This is the volatile counterpart. The same side and value go to previewValueAsync instead of
     * setValueAsync.
     */
    override fun onVolatileUpdateServiceStepValue(actionSide: ActionSide, newValue: Double) {
        comfortService.previewValueAsync(actionSide, newValue)
    }

    override fun start() {
        // The base start runs before the observer is registered, so base setup comes first.
        super.start()
        registerObservers()
    }

    override fun stop() {
        // The base stop runs first, then the observer is unregistered.
        super.stop()
        unregisterObservers()
    }

    private fun registerObservers() {
        comfortService.registerObserverAsync(comfortServiceObserver)
    }

    private fun unregisterObservers() {
        comfortService.unregisterObserverAsync(comfortServiceObserver)
    }

    fun initializeViews(
        binding: AdvancedcontrolNoisereductionBinding,
        hostAnalyticsDescription: String,
        isVolatile: Boolean = false
    ) {
        // The noise-reduction slider from the binding is given to the base before the base's
        // initialization runs. isVolatile defaults to false when the caller omits it.
        setSliderControl(binding.noiseReductionSlider)
        super.initializeViews(isVolatile, hostAnalyticsDescription)
    }

}
