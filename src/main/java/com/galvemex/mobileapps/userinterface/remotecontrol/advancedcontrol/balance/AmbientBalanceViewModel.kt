/*
 * Drives a discrete slider that sets ambient balance through AmbientBalanceService, and exposes a
 * bindable media string derived from the active program. While started, it observes two services:
 * balance updates feed the inherited side, range and execute-state updates, and program changes
 * refresh mediaString. The base class passes slider moves to updateServiceStepValue after rounding
 * them to a byte step. initializeViews must attach the layout's slider before the base
 * initialization runs. start registers both observers and stop unregisters them.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance

import android.content.Context

import androidx.databinding.Bindable

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.AmbientBalanceService
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramService
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.ProgramServiceObserver
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolBalanceBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common.DiscreteSliderViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toMediaStringResource
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

class AmbientBalanceViewModel(private val ambientBalanceService: AmbientBalanceService,
                              private val programService: ProgramService,
                              private val context: Context,
                              platformLogger: PlatformLogger,
                              analyticsLogger: AnalyticsLogger,
                              programProviderViewModel: ProgramProviderViewModel,
                              programNameTranslationManager: ProgramNameTranslationManager) :
                                    DiscreteSliderViewModel(platformLogger, analyticsLogger,
                                                            programProviderViewModel, programNameTranslationManager) {

    // The balance range and availability apply equally to both sides
    private val ambientBalanceServiceObserver = AmbientBalanceServiceObserver(
        { updateAvailableSides(it) },
        { range -> updateRangeValues(ActionSideCollection(range, range, range)) },
        { updateCanExecute(CanExecuteActionSideCollection(it, it, it)) })

    /**
     * Only the program passed to the callback is used, and each change recomputes mediaString.
     */
    private val programServiceObserver = ProgramServiceObserver({ program -> updateMediaString(program) })

    @get:Bindable
    var mediaString: String? = null
        /**
         * The setter is private, so only updateMediaString changes the value, and
         * notifyPropertyChanged makes bound views read it again.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.mediaString)
        }

    fun initializeViews(binding: AdvancedcontrolBalanceBinding, hostAnalyticsDescription: String) {
        val balanceSlider = binding.balanceSlider
        // The slider is attached before super.initializeViews runs, so it is already in place
        // during the base initialization.
        setSliderControl(balanceSlider)
        super.initializeViews(hostAnalyticsDescription)
    }

    override val analyticsEvent: Event
        get() = Event.ambientBalanceSliderAdjusted

    override fun updateServiceStepValue(actionSide: ActionSide, step: Byte) {
        // Receives a step that DiscreteSliderViewModel has already rounded and narrowed to a Byte,
        // for the side that was moved.
        ambientBalanceService.setStepAsync(actionSide, step)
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
        ambientBalanceService.registerObserverAsync(ambientBalanceServiceObserver)
        programService.registerObserverAsync(programServiceObserver)
    }

    /**
     * Removes the same observer instances that registerObservers added, so no callbacks are
     * expected to change this view model after stop.
     */
    private fun unregisterObservers() {
        ambientBalanceService.unregisterObserverAsync(ambientBalanceServiceObserver)
        programService.unregisterObserverAsync(programServiceObserver)
    }

    private fun updateMediaString(activeProgram: Program?) {
        // A null program is also passed to toMediaStringResource, which decides the string
        // resource id for that case.
        mediaString = context.getString(activeProgram.toMediaStringResource())
    }
}
