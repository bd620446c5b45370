/*
 * Sends tinnitus noiser step values to the service for whichever sides the service last reported.
 * On start, an observer is registered whose callback, run on the main thread, records the
 * available sides, and stop unregisters that same instance. Only the sides callback is wired;
 * range and can-execute updates are ignored.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus

import com.galvemex.audiologicalcore.Sides
import com.galvemex.audiologicalcore.toActionSide
import com.galvemex.mobileapps.application.TinnitusNoiserService
import com.galvemex.mobileapps.application.util.toLoganActionSide
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper

class TinnitusNoiserViewModel(
    private val tinnitusNoiserService: TinnitusNoiserService,
    private val logHelper: RemoteControlValueUpdateLogHelper,
) : ViewModelBase() {

    /**
     * Stays NOT_SET until the first state change arrives.
     */
    var availableSides: Sides = Sides.NOT_SET

    /**
     * Kept as one instance so that unregistering in stop matches the registration in start.
     */
    private val tinnitusNoiserServiceObserver = TinnitusNoiserServiceObserver(
        onAvailableSidesChanged = this::updateAvailableSides
    )

    private fun updateAvailableSides(availableSides: Sides) {
        logHelper.logAvailableSides(
            availableSides,
            TAG
        )

        this.availableSides = availableSides
    }

    fun updateServiceStepValue(value: Byte) {
        // If the current sides map to no action side, the safe calls pass null as the side.
        tinnitusNoiserService.setStepAsync(
            availableSides.toActionSide()?.toLoganActionSide(),
            value
        )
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
        tinnitusNoiserService.registerObserverAsync(tinnitusNoiserServiceObserver)
    }

    private fun unregisterObservers() {
        tinnitusNoiserService.unregisterObserverAsync(tinnitusNoiserServiceObserver)
    }

    companion object {
        var TAG: String = javaClass.simpleName
    }
}
