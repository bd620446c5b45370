/*
 * Drives a reconnect screen that shows when the hearing instruments are not connected. It observes
 * the connection service for the available sides and for each side's connection state. A button
 * click starts connectAsync, and each state update switches between connecting, error and
 * connected. Once every available side is connected, the screen dismisses itself after 500 ms.
 * initializeViews must be called before start. start registers the observers and stop unregisters
 * them.
 */
package com.galvemex.mobileapps.userinterface.settings

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Bindable
import androidx.navigation.findNavController
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AvailableSidesObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toConnectedSides
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.NoconnectionFragmentBinding

class NoConnectionsViewModel(
    private val activityManager: ActivityManager,
    private val connectionService: ConnectionService,
    private val platformLogger: PlatformLogger
) : ViewModelBase() {

    /**
     * Visibility of the reconnecting indicator, hidden until the user taps reconnect.
     */
    @Bindable
    var reconnecting = View.INVISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.reconnecting)
        }

    @Bindable
    var failedConnection = View.VISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.failedConnection)
        }

    @Bindable
    var reconnectButtonEnabled = true
        private set(value) {
            field = value
            notifyPropertyChanged(BR.reconnectButtonEnabled)
        }

    /**
     * Computed from connectionStatus on every read, so any code that changes connectionStatus must
     * also notify BR.spinnerStatusDescription. The strings are read from the current activity's
     * base context.
     */
    @get:Bindable
    val spinnerStatusDescription: String
        get() = with(activityManager.getCurrentActivity().baseContext) {
            when (connectionStatus) {
                ConnectionStatus.CONNECTING -> getString(R.string.noconnection_reconnecting)
                ConnectionStatus.CONNECTED -> getString(R.string.noconnection_reconnected)
                ConnectionStatus.ERROR -> getString(R.string.noconnection_error)
            }
        }

    /**
     * Set only by initializeViews; start checks it and throws while it is false.
     */
    private var areViewsInitialized = false

    private lateinit var spinnerControl: SpinnerControl

    private var connectionStatus = ConnectionStatus.CONNECTING

    /**
     * Stays NOT_SET until the first available-sides callback; until then, connection updates are
     * ignored.
     */
    private var availableSides = Sides.NOT_SET
    private var connectedSides = Sides.NOT_SET

    private val availableSidesObserver = AvailableSidesObserver { sides -> updateAvailableSides(sides) }

    private val hiConnectionObserver = HiConnectionObserver { sideCollection -> updateConnectedSides(sideCollection) }

    /**
     * Each start resets the screen to the failed state with the reconnect button enabled, then
     * subscribes to the connection service.
     */
    override fun start() {
        super.start()
        ensureViewsAreInitialized()
        reconnecting = View.INVISIBLE
        failedConnection = View.VISIBLE
        reconnectButtonEnabled = true
        registerObservers()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    /**
     * Swaps to the reconnecting indicator and disables the button, which stays disabled until an
     * update reports a disconnected side.
     */
    fun onReconnectButtonClicked(view: View) {
        reconnecting = View.VISIBLE
        failedConnection = View.INVISIBLE
        reconnectButtonEnabled = false

        connectionStatus = ConnectionStatus.CONNECTING
        notifyPropertyChanged(BR.spinnerStatusDescription)

        connectionService.connectAsync()
    }

    fun initializeViews(binding: NoconnectionFragmentBinding) {
        spinnerControl = binding.noconnectionSpinner
        areViewsInitialized = true
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers() {
        connectionService.registerAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
    }

    private fun unregisterObservers() {
        connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
    }

    /**
     * Four states count as disconnected; any other state means the side is connected or still in
     * progress.
     */
    private fun isDisconnected(connectionState: ConnectionState) = when (connectionState) {
            ConnectionState.DISCONNECTED, ConnectionState.DISCONNECTED_IDLE, ConnectionState.DISCONNECTED_GAVE_UP, ConnectionState.DISCONNECTED_CHARGING -> true
            else -> false
        }

    /**
     * Precedence: a disconnected side wins. For example, if one side is connected and the other
     * reports DISCONNECTED_GAVE_UP, the result is ERROR with the button enabled. If no side is
     * disconnected, success requires the connected sides to equal the available sides exactly.
     * Anything less stays in CONNECTING.
     */
    private fun updateConnectedSides(connectionStateSideCollection: SideCollection<ConnectionState>) {
        if (availableSides == Sides.NOT_SET) {
            return
        }
        val connectedSides = connectionStateSideCollection.toConnectedSides()
        platformLogger.log(LogLevel.DEBUGGING,
            "NoConnectionsViewModel: updateConnectedSides: $connectedSides")

        if (connectionStateSideCollection.any { isDisconnected(it) }) {
            connectionStatus = ConnectionStatus.ERROR
            spinnerControl.setStatus(2)
            notifyPropertyChanged(BR.spinnerStatusDescription)
            reconnectButtonEnabled = true
            this.connectedSides = connectedSides
            return
        }

        if (connectedSides == availableSides) {
            platformLogger.log(LogLevel.DEBUGGING,"NoConnectionsViewModel: Connected, dismissing in 500 ms")
            connectionStatus = ConnectionStatus.CONNECTED
            spinnerControl.setStatus(1)
            notifyPropertyChanged(BR.spinnerStatusDescription)

            // The activity and fragment manager are taken now, so the delayed dismissal acts on
            // the activity that was current when the connection completed.
            val activity = (activityManager.getCurrentActivity() as AppCompatActivity)
            val fragmentManager = activity.supportFragmentManager
            Handler(Looper.getMainLooper())
                .postDelayed({
                    // If stop ran during the 500 ms delay, the dismissal is skipped. Otherwise the
                    // fragment back stack is popped when it has entries, and the navigation
                    // controller's back stack when it does not.
                    if (isStarted()) {
                        if (fragmentManager.backStackEntryCount > 0) {
                            fragmentManager.popBackStack()
                        } else {
                            val navController = activity.findNavController(R.id.nav_host_fragment)
                            navController.popBackStack()
                        }
                        platformLogger.log(LogLevel.DEBUGGING,"NoConnectionsViewModel: Connected, dismissed")
                    }
                }, 500)
        } else {
            connectionStatus = ConnectionStatus.CONNECTING
            spinnerControl.setStatus(0)
            notifyPropertyChanged(BR.spinnerStatusDescription)
        }
        // The local val shadows the property, so the property has to be written through this.
        this.connectedSides = connectedSides
    }

    /**
     * Only records the value; the next connection update evaluates against it.
     */
    private fun updateAvailableSides(sides: Sides) {
        availableSides = sides
    }

    private enum class ConnectionStatus {
        CONNECTING, ERROR, CONNECTED
    }
}
