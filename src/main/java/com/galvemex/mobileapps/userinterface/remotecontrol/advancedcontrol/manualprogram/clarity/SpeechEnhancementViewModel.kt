/*
 * Backs the speech-enhancement slider. The bound slider is handed to the shared slider base class,
 * and each value change goes to the clarity service. Persistent updates are stored with
 * setValueAsync and volatile ones are previewed with previewValueAsync. One observer feeds the
 * service's available sides, range values and per-side can-execute state back into the base class.
 * It is registered after the base start and unregistered after the base stop.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.clarity

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.ClarityService
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolSpeechenhancementBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common.VolatileSupportContinuousSliderViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

class SpeechEnhancementViewModel(
        private val clarityService: ClarityService,
        analyticsLogger: AnalyticsLogger,
        programProviderViewModel: ProgramProviderViewModel,
        programNameTranslationManager: ProgramNameTranslationManager,
        platformLogger: PlatformLogger):

        VolatileSupportContinuousSliderViewModel(
                platformLogger, analyticsLogger, programProviderViewModel, programNameTranslationManager) {

    /**
     * The three lambdas are positional: sides, then range values, then can-execute collection.
     */
    private val clarityServiceObserver = ClarityServiceObserver(
            {
                updateAvailableSides(it)
            }, { rangeValues ->
                updateRangeValues(rangeValues)
            }, { canExecuteActionSideCollection ->
                updateCanExecute(canExecuteActionSideCollection)
            })

    fun initializeViews(binding: AdvancedcontrolSpeechenhancementBinding,
                        hostAnalyticsDescription: String,
                        isVolatile: Boolean = false) {
        // The slider is set before the base class initializes with the volatile flag, which
        // defaults to false, and the analytics description.
        setSliderControl(binding.speechEnhancementSlider)
        super.initializeViews(isVolatile, hostAnalyticsDescription)
    }

    override val analyticsEvent: Event
        get() = Event.enhanceSpeechSliderAdjusted

    /**
     * Persistent updates store the value for that side.
     */
    override fun onPersistentUpdateServiceStepValue(actionSide: ActionSide, newValue: Double) {
        clarityService.setValueAsync(actionSide, newValue)
    }

    /**
     * Volatile updates only preview the value, and do not call setValueAsync.
     */
    override fun onVolatileUpdateServiceStepValue(actionSide: ActionSide, newValue: Double) {
        clarityService.previewValueAsync(actionSide, newValue)
    }

    override fun start() {
        super.start()
        registerObservers()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    private fun registerObservers() {
        // The same observer instance is passed on unregister, so the pair must use this field.
        clarityService.registerObserverAsync(clarityServiceObserver)
    }

    private fun unregisterObservers() {
        clarityService.unregisterObserverAsync(clarityServiceObserver)
    }
}
