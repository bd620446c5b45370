/*
 * Drives the HI state capture screen through data binding. A connection observer keeps
 * connectedSides current. A capture-service observer delivers the left and right captures along
 * with per-side can-execute states. Both observers notify queryCanExecute, so the query button's
 * enabled state is recomputed. onQueryButtonClicked starts an asynchronous capture and marks the
 * query active until the next capture callback clears it. The header clicks only toggle which
 * side's panel is visible.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate

import android.view.View
import androidx.databinding.Bindable
import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.audiologicalcore.ActionSideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.audiologicalcore.containsAnySide
import com.galvemex.audiologicalcore.toActionSide
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.HIDataCaptureService
import com.galvemex.mobileapps.application.HIDataCaptureServiceObserver
import com.galvemex.mobileapps.application.HIStateCapture
import com.galvemex.mobileapps.application.util.toLoganActionSide
import com.galvemex.mobileapps.audiologicalcore.get
import com.galvemex.mobileapps.audiologicalcore.set
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toConnectedSides
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class HIStateViewModel(private val hiDataCaptureService: HIDataCaptureService,
                       private val connectionService: ConnectionService,
                       private val platformLogger: PlatformLogger) : PermissionViewModelBase(),
    BluetoothConnectRequestProvider {

    @get:Bindable
    var hiStateLeft: HIStateCapture? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.hiStateLeft)
        }

    @get:Bindable
    var hiStateRight: HIStateCapture? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.hiStateRight)
        }

    @get:Bindable
    var isLeftVisible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.leftVisible)
        }

    @get:Bindable
    var isRightVisible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.rightVisible)
        }

    @get:Bindable
    var isQueryActive: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.queryActive)
        }

    @get:Bindable
    val queryCanExecute: Boolean
        get() = when {
            // Looks up the can-execute state for the action side derived from connectedSides, and
            // falls back to LEFT when that conversion yields null. With no side connected, the
            // query cannot run.
            connectedSides.containsAnySide() -> captureHIStateCanExecutes[connectedSides.toActionSide()
                ?: ActionSide.LEFT].isSupportedAndAvailable()
            else -> false
        }


    /**
     * Starts as Sides.NOT_SET and is changed only by hiConnectionObserver.
     */
    private var connectedSides = Sides.NOT_SET
    private var captureHIStateCanExecutes =
        ActionSideCollection<CanExecuteState>()

    /**
     * Each connection change recomputes queryCanExecute, because that property depends on
     * connectedSides.
     */
    private val hiConnectionObserver = HiConnectionObserver { hiConnectionState ->
        connectedSides = hiConnectionState.toConnectedSides()
        notifyPropertyChanged(BR.queryCanExecute)
    }


    private var hiDataCaptureServiceObserver = object : HIDataCaptureServiceObserver() {
        override fun onStateChanged(hiStateCaptureLeft: HIStateCapture?,
                                    hiStateCaptureRight: HIStateCapture?,
                                    hiStateCaptureCanExecute: CanExecuteActionSideCollection?) {
            // Logging and all state changes happen inside the posted block, so the bindable
            // properties change from the ThreadHelper.postOnMainThread callback and not directly
            // in the service callback.
            ThreadHelper.postOnMainThread {
                platformLogger.log(LogLevel.VERBOSE, "HIStateViewModel:  Received LEFT=$hiStateCaptureLeft")
                platformLogger.log(LogLevel.VERBOSE, "HIStateViewModel:  Received RIGHT=$hiStateCaptureRight")

                updateDataCapture(hiStateCaptureLeft, hiStateCaptureRight)

                // Rebuilt as a whole on each callback. Any side the service leaves null, or a null
                // collection, becomes CanExecuteState(false, false), so no earlier value survives
                // a callback.
                captureHIStateCanExecutes = ActionSideCollection(
                    hiStateCaptureCanExecute?.left ?: CanExecuteState(false, false),
                    hiStateCaptureCanExecute?.right ?: CanExecuteState(false, false),
                    hiStateCaptureCanExecute?.both ?: CanExecuteState(false, false))

                notifyPropertyChanged(BR.queryCanExecute)
            }
        }
    }

    /**
     * Seeds every ActionSide, so the lookup in queryCanExecute finds an entry before the first
     * service callback arrives.
     */
    init {
        ActionSide.values().forEach {
            captureHIStateCanExecutes[it] = CanExecuteState(false, false)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onQueryButtonClicked(view: View) {
        platformLogger.log(LogLevel.VERBOSE, "HIStateViewModel:  Querying")

        // Set before the connection check and cleared again by updateDataCapture when the service
        // reports back. If no side is connected, the else branch resets it at once.
        isQueryActive = true

        when {
            // If toActionSide returns null, the safe call passes null on to captureHIStateAsync.
            connectedSides.containsAnySide() -> hiDataCaptureService.captureHIStateAsync(connectedSides.toActionSide()?.toLoganActionSide())
            else -> isQueryActive = false
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onLeftHeaderClicked(view: View) {
        isLeftVisible = !isLeftVisible
    }

    @Suppress("UNUSED_PARAMETER")
    fun onRightHeaderClicked(view: View) {
        isRightVisible = !isRightVisible
    }

    /**
     * The same observer instances are passed to both the register and unregister calls, so each
     * registration has a matching removal.
     */
    override fun registerObservers() {
        hiDataCaptureService.registerObserverAsync(hiDataCaptureServiceObserver)
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
    }

    override fun unregisterObservers() {
        hiDataCaptureService.unregisterObserverAsync(hiDataCaptureServiceObserver)
        connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
    }

    /**
     * Every capture callback, even one with null results, ends the active query and replaces the
     * displayed captures for both sides.
     */
    private fun updateDataCapture(hiStateCaptureLeft: HIStateCapture?, hiStateCaptureRight: HIStateCapture?) {
        isQueryActive = false

        hiStateLeft = hiStateCaptureLeft
        hiStateRight = hiStateCaptureRight
    }
}
