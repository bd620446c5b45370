/*
 * Abstract base for settings view models that watches the connection service and opens a
 * no-connection screen when the connected hearing sides change to a value that differs from the
 * available sides. The two observers, registered in registerObservers, feed availableSides and
 * connectedSides. updateIsConnected ignores every connection update until availableSides has been
 * received, so connection changes only count after the available-sides observer has fired. stop
 * clears both fields, so after a restart nothing is compared until fresh values arrive. A back
 * press finishes the whole current activity.
 */
package com.galvemex.mobileapps.userinterface.settings

import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.findNavController
import com.galvemex.audiologicalcore.Sides
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AvailableSidesObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toConnectedSides
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase

/**
 * When noConnectionFragmentContainerId is given, the no-connection screen is placed in that
 * container by a fragment transaction; when it is null, the screen is reached through the
 * nav_host_fragment navigation graph.
 */
abstract class SharedSettingsViewModel(
    private val activityManager: ActivityManager,
    private val connectionService: ConnectionService,
    @IdRes private val noConnectionFragmentContainerId: Int? = null
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * Last connected sides that were acted on; an update equal to this value is ignored.
     */
    protected var connectedSides: Sides? = null
    protected var availableSides: Sides? = null

    /**
     * Reduces each connection-state collection to a Sides value with toConnectedSides before
     * comparing it.
     */
    private val hiConnectionObserver = HiConnectionObserver { connectionStateSideCollection -> updateIsConnected(connectionStateSideCollection.toConnectedSides()) }
    private val availableSidesObserver = AvailableSidesObserver { availableSides -> updateAvailableSides(availableSides) }

    override fun stop() {
        super.stop()
        availableSides = null
        connectedSides = null
    }

    /**
     * Returns true after finishing the current activity rather than stepping back within it.
     */
    override fun backPressed(): Boolean {
        activityManager.currentActivity.finish()
        return true
    }

    override fun registerObservers() {
        connectionService.registerAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
    }

    override fun unregisterObservers() {
        connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
    }

    private fun showNoConnectionFragment() {
        // The cast throws if the current activity is not an AppCompatActivity.
        val currentActivity = activityManager.currentActivity as AppCompatActivity
        val noConnectionFragmentId = noConnectionFragmentContainerId
        if (noConnectionFragmentId != null) {
            // If the container view is not in the current layout, nothing is shown.
            if (currentActivity.findViewById<View>(noConnectionFragmentId) == null)
                return

            val fragmentManager = currentActivity.supportFragmentManager
            val noConnectionFragment: Fragment? = fragmentManager.findFragmentByTag("NoConnectionFragment")
            // The tag check keeps repeated disconnects from stacking several no-connection
            // fragments.
            if (noConnectionFragment != null) return

            val newNoConnectionFragment = NoConnectionFragment()

            // Adding the transaction to the back stack lets a back press remove the fragment.
            // commitAllowingStateLoss allows the commit after the activity state has been saved.
            fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(noConnectionFragmentId, newNoConnectionFragment, "NoConnectionFragment")
                .addToBackStack("NoConnectionFragment")
                .commitAllowingStateLoss()
        } else {
            currentActivity.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_no_connection)
        }
    }

    /**
     * Example: available is X and stored is null. An update of X is stored and no screen appears.
     * A later update of Y is stored and the screen is shown. A repeated Y is then ignored, so the
     * screen opens once for each change.
     */
    private fun updateIsConnected(connectedSides: Sides?) {
        val availableSidesVal = availableSides
        val connectedSidesVal = connectedSides
        if (availableSidesVal == null || connectedSidesVal == null || connectedSidesVal == this.connectedSides)
            return

        if (connectedSidesVal == availableSidesVal) {
            this.connectedSides = connectedSidesVal
            return
        }

        if (connectedSidesVal == Sides.NOT_SET) connectedSidesVal.toString()
        this.connectedSides = connectedSidesVal
        showNoConnectionFragment()
    }

    /**
     * Only stores the value. It does not recheck the current connection state.
     */
    private fun updateAvailableSides(availableSides: Sides) {
        this.availableSides = availableSides
    }
}
