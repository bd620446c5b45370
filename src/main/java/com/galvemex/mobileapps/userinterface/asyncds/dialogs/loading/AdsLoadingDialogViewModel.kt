/*
 * Drives the loading dialog from connection updates and closes it once the connection outcome is
 * settled. The fragment calls initializeViews first, then start registers the observers, and stop
 * unregisters the two connection service observers. The available-sides observer stores the
 * expected sides. The connection observer compares per-side states against them and dismisses the
 * dialog when every available side gave up. When every available side is connected instead, it
 * dismisses the dialog and starts the AdsWorkflow afterwards.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading

import android.graphics.Paint
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AvailableSidesObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toConnectedSides
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toDisconnectedGaveUpSides
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.AdsLoadingDialogFragmentBinding

class AdsLoadingDialogViewModel(private val connectionService: ConnectionService, private val activityManager: ActivityManager, private val adsWorkflow: AdsWorkflow) :
    ViewModelBase() {
    /**
     * The same observer instances are used for registering and unregistering, so the service can
     * match them on removal.
     */
    private val hiConnectionObserver = HiConnectionObserver(::updateConnectedSides)
    private val availableSidesObserver = AvailableSidesObserver(::updateAvailableSides)
    /**
     * The value stays NOT_SET until the first available-sides callback, and connection updates are
     * ignored until then.
     */
    private var availableSides: Sides = Sides.NOT_SET
    private var areViewsInitialized = false
    private lateinit var dialogFragment: DialogFragment

    override fun start() {
        super.start()

        ensureViewsAreInitialized()

        registerObservers()
    }

    override fun stop() {
        super.stop()

        unregisterObservers()
    }

    fun initializeViews(binding: AdsLoadingDialogFragmentBinding, dialog: DialogFragment) {
        this.dialogFragment = dialog

        val cancelText = binding.adsLoadingCancelButton
        // This assigns the flag rather than OR-ing it in, which replaces any other paint flags the
        // cancel text had.
        cancelText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        areViewsInitialized = true
    }

    /**
     * dialogFragment is lateinit, so a click before initializeViews would throw when the property
     * is read.
     */
    fun onCancelButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dialogFragment.dismiss()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun updateAvailableSides(sides: Sides) {
        availableSides = sides
    }

    private fun registerObservers() {
        adsWorkflow.registerObservers()

        connectionService.registerAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)

        adsWorkflow.registerObservers()
    }

    private fun unregisterObservers() {
        connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
    }

    private fun updateConnectedSides(connectionStates: SideCollection<ConnectionState>) {
        // Without known available sides there is nothing to compare against, so the connection
        // states are dropped, not queued.
        if (availableSides == Sides.NOT_SET) {
            return
        }

        val connectedSides = toConnectedSides(connectionStates)
        val disconnectedSides = toDisconnectedGaveUpSides(connectionStates)

        // The gave-up check comes first, so that case dismisses without starting the workflow. For
        // example, with both sides available and both connected, the second branch dismisses and
        // then calls adsWorkflow.start. If one side is connected and the other is still pending,
        // neither branch matches and the dialog stays.
        if (disconnectedSides == availableSides) {
            (activityManager.currentActivity as FragmentActivity).supportFragmentManager.let {
                AdsLoadingDialogFragment.dismissAdsLoadingDialog(it)
            }
        }
        else if (connectedSides == availableSides) {
            (activityManager.currentActivity as FragmentActivity).supportFragmentManager.let {
                AdsLoadingDialogFragment.dismissAdsLoadingDialog(it, adsWorkflow::start)
            }
        }
    }
}
