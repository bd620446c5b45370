/*
 * Equalizer view model that sends band step lists to the equalizer service. Volatile updates go
 * out as previews and persistent updates as set calls, both for the side derived from the last
 * reported available sides. Those sides arrive through an observer that is registered in start and
 * unregistered in stop, so they change only while the view model is active.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer

import com.galvemex.audiologicalcore.Sides
import com.galvemex.audiologicalcore.toActionSide
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.application.util.toLoganActionSide
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.EqualizerServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common.ValueUpdateSupport
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel

class EqualizerViewModel(
    private val equalizerService: XDomainEqualizerService,
    private val logHelper: RemoteControlValueUpdateLogHelper
) : ViewModelBase(), ValueUpdateSupport<ArrayList<Byte>> {

    companion object {
        @Suppress("JAVA_CLASS_ON_COMPANION")
        var TAG: String = javaClass.simpleName
    }

    /**
     * Holds NOT_SET until the observer first reports, so updates sent before then use whatever
     * action side NOT_SET maps to.
     */
    private var equalizerAvailableSides: Sides = Sides.NOT_SET

    // Only the available-sides callback is used; the other callbacks keep their defaults
    private val equalizerServiceObserver = EqualizerServiceObserver({ updateAvailableSides(it) })

    override fun onPersistentUpdateValue(newValue: ArrayList<Byte>) {
        // When the current sides give no action side, the update is dropped, not queued for later.
        equalizerAvailableSides.toActionSide()?.let {
            equalizerService.setBandsStepsAsync(it.toLoganActionSide(), newValue)
        }
    }

    override fun onVolatileUpdateValue(newValue: ArrayList<Byte>) {
        equalizerAvailableSides.toActionSide()?.let {
            equalizerService.previewBandsStepsAsync(it.toLoganActionSide(), newValue)
        }
    }

    private fun updateAvailableSides(availableSides: Sides) {
        logHelper.logAvailableSides(availableSides, TinnitusNoiserViewModel.TAG)
        equalizerAvailableSides = availableSides
    }

    override fun start() {
        // The base start runs before registration, so the observer is attached only after the base
        // view model has started.
        super.start()
        registerObservers()
    }

    override fun stop() {
        super.stop()
        // Unregistering removes the observer from the service, so sides reported after stop no
        // longer reach this view model.
        unregisterObservers()
    }

    private fun registerObservers() {
        equalizerService.registerObserverAsync(equalizerServiceObserver)
    }

    private fun unregisterObservers() {
        equalizerService.unregisterObserverAsync(equalizerServiceObserver)
    }
}
