/*
 * Drives the pairing step that needs location services. One button either advances the workflow
 * when location is already on or asks the location manager to enable it. A location observer
 * advances the workflow on any reported change. The start and stop calls register and unregister
 * that observer along with a demo observer, which keeps canExecuteSetDemoIsEnabled current. The
 * demo button enables demo mode and finishes the workflow.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.databinding.Bindable
import android.databinding.ObservableBoolean
import android.view.View
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowStep
import com.galvemex.mobileapps.hdpairinguserinterfacefactories.PairingWorkflowFactory
import com.galvemex.mobileapps.platformabstraction.LocationServicesManager
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver

class PairingEnableLocationViewModel(pairingWorkflowFactory: PairingWorkflowFactory,
                                     demoService: DemoService,
                                     locationServicesManager: LocationServicesManager) : PairingViewModelBase(pairingWorkflowFactory) {

    private val demoService: DemoService
    private val locationServicesManager: LocationServicesManager
    private val locationServicesObserver: LocationServicesObserver
    private var demoServiceObserver: DemoServiceObserver
    /**
     * Annotated for data binding, and it is updated by the demo observer; a null execute state
     * sets it to false.
     */
    @get:Bindable
    var canExecuteSetDemoIsEnabled: ObservableBoolean

    override val stepEnum: PairingWorkflowStep get() = PairingWorkflowStep.PAIRING_ENABLE_LOCATION

    init {
        this.demoService = demoService
        this.locationServicesManager = locationServicesManager
        locationServicesObserver = LocationServicesObserver()
        // The lambda first runs after start registers the observer, by which time
        // canExecuteSetDemoIsEnabled has been assigned by the next line.
        demoServiceObserver = DemoServiceObserver { _, setEnabledCanExecute -> canExecuteSetDemoIsEnabled.set(setEnabledCanExecute?.canEnable ?: false) }
        canExecuteSetDemoIsEnabled = ObservableBoolean(false)
    }

    override fun start() {
        super.start()
        registerObservers()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    @Bindable
    fun getAnimationResourceID(): Int {
        return R.raw.locoff_animation
    }

    fun onActivateButtonClicked(view: View) {
        // The manager is queried at click time. Enabled moves straight to the next step; otherwise
        // enable() is called and the observer handles the advance.
        if (locationServicesManager.isEnabled) {
            pairingWorkflowService.moveToNextStepAsync()
        } else {
            locationServicesManager.enable()
        }
    }

    fun onUseDemoButtonClicked(view: View) {
        // Demo mode is requested before the workflow is finished; both calls are async.
        demoService.setIsEnabledAsync(true)
        pairingWorkflowService.finishWorkflowAsync()
    }

    private fun registerObservers() {
        demoService.registerObserverAsync(demoServiceObserver)
        // Unlike the demo service, the location manager is registered synchronously.
        locationServicesManager.registerObserver(locationServicesObserver)
    }

    private fun unregisterObservers() {
        demoService.unregisterObserverAsync(demoServiceObserver)
        locationServicesManager.unregisterObserver(locationServicesObserver)
    }

    private inner class LocationServicesObserver : com.galvemex.mobileapps.platformabstraction.LocationServicesObserver() {

        /**
         * Advances on every reported change, whatever isLocationServicesEnabled holds.
         */
        override fun onEnabledStateChanged(isLocationServicesEnabled: Boolean) {
            pairingWorkflowService.moveToNextStepAsync()
        }
    }
}
