/*
 * Drives the device-disconnected step by tracking which sides are available and which are
 * connected, and moves the workflow on once every available side is connected. The observers are
 * registered in start and removed in stop, and start requires initializeViews to have been called
 * first. A reconnect tap shows the spinner. In demo mode, or when the devices are already
 * connected, the workflow continues after a delay. Otherwise the view model asks the connection
 * service to connect and waits for connection updates, which either continue the workflow or hide
 * the spinner.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps

import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableBoolean
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AvailableSidesObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toConnectedSides
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toDisconnectedSides
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorDeviceDisconnectedFragmentBinding

class DeviceDisconnectedViewModel(private val availabilityErrorResolutionWorkflow: AvailabilityErrorResolutionWorkflow, private val connectionService: ConnectionService, private val demoService: DemoService) : ViewModelBase() {

    /**
     * Bound to the layout's spinner. A reconnect tap sets it, and it is cleared by start or when
     * every available side reports disconnected.
     */
    var isSpinnerVisible = ObservableBoolean(false)

    private var areViewsInitialized = false
    private var isDemoMode = false
    /**
     * Both sides start as NOT_SET, and connection updates are ignored until the available sides
     * are known.
     */
    private var availableSides = Sides.NOT_SET
    private var connectedSides = Sides.NOT_SET

    private val availableSidesObserver = AvailableSidesObserver { sides -> updateAvailableSides(sides) }

    private val hiConnectionObserver = HiConnectionObserver { connectionStateSideCollection -> updateConnectedSides(connectionStateSideCollection) }

    private val demoServiceObserver = DemoServiceObserver { isDemoModeActive, _ -> isDemoMode = isDemoModeActive }

    fun initializeViews(binding: AdsAvailabilityErrorDeviceDisconnectedFragmentBinding) {
        binding.adsDeviceDisconnectedDialogCancelButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        areViewsInitialized = true
    }

    fun onCancelButtonClicked(view: View) {
        availabilityErrorResolutionWorkflow.cancelWorkflow()
    }

    fun onReconnectButtonClicked(view: View) {
        isSpinnerVisible.set(true)
        // Demo mode skips the real connection and continues the workflow as if the devices had
        // reconnected.
        if (isDemoMode || areDevicesConnected()) {
            // Continue after a short delay while the spinner is shown
            Handler(Looper.getMainLooper()).postDelayed({ this@DeviceDisconnectedViewModel.onDevicesReconnected() }, 1000)
        } else {
            // No continuation is scheduled here; it comes from updateConnectedSides once the
            // connection observer reports every available side connected.
            connectionService.connectAsync()
        }
    }

    override fun start() {
        super.start()

        ensureInitialized()
        registerObservers()
        resetUI()
    }

    override fun stop() {
        super.stop()

        unregisterObservers()
    }

    private fun ensureInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("Must initialize the viewModel before it is started")
        }
    }

    private fun registerObservers() {
        this.connectionService.registerAvailableSidesObserverAsync(availableSidesObserver)
        this.connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
        this.demoService.registerObserverAsync(demoServiceObserver)
    }

    private fun unregisterObservers() {
        this.connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver)
        this.connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
        this.demoService.unregisterObserverAsync(demoServiceObserver)
    }

    private fun resetUI() {
        isSpinnerVisible.set(false)
    }

    private fun onDevicesReconnected() {
        availabilityErrorResolutionWorkflow.continueWorkflow()
    }

    private fun areDevicesConnected(): Boolean {
        // Returns true only when a connection update has been applied and the connected sides
        // exactly match the available ones. If the connected sides are only part of the available
        // sides, it returns false.
        return connectedSides != Sides.NOT_SET && availableSides == connectedSides
    }

    private fun updateConnectedSides(connectionStateSideCollection: SideCollection<ConnectionState>) {
        // Connection updates that arrive before the first available-sides report are dropped, so
        // connectedSides keeps its previous value.
        if (availableSides == Sides.NOT_SET) {
            return
        }

        connectedSides = connectionStateSideCollection.toConnectedSides()

        val disconnectedSides = connectionStateSideCollection.toDisconnectedSides()
        // A full disconnect ends this attempt: the spinner is hidden and the workflow is not
        // continued.
        if (disconnectedSides == availableSides) {
            // All available sides are reported disconnected
            resetUI()
            return
        }

        if (areDevicesConnected()) {
            // The continuation is posted to the main looper rather than called directly from the
            // observer callback.
            Handler(Looper.getMainLooper()).post { this@DeviceDisconnectedViewModel.onDevicesReconnected() }
        }
    }

    private fun updateAvailableSides(sides: Sides) {
        availableSides = sides
    }
}
