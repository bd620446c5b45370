/*
 * Drives the pairing progress screen. For the left and right side it keeps a connection state, a
 * pairing error code and a device name in SideCollections, and exposes them as bindable
 * properties. create() resets both sides to None with no error. It then reads the pairing devices
 * from PairingWorkflowManager to fill in the names and the requested sides, and marks those sides
 * Connecting. After registerObservers, each pairing result goes side by side into
 * setHiConnectionState, which stores the state and error, notifies the bound views and opens a
 * translated error dialog when a requested side has an error. Retry and connect clicks are
 * forwarded to the workflow manager.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.view.View

import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity

import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.audiologicalcore.Side
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.audiologicalcore.contains
import com.galvemex.audiologicalcore.or
import com.galvemex.audiologicalcore.toSides
import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.util.toLibSide
import com.galvemex.mobileapps.application.util.toLibSides
import com.galvemex.mobileapps.audiologicalcore.get
import com.galvemex.mobileapps.audiologicalcore.set
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.hdpairingservices.PairingErrorCode
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.error.ErrorDialogFragment
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.pairingworkflow.controls.ConnectionState
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.DevicePairingState
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingEventObserver

class PairingConnectingViewModel(
    private val pairingWorkflowManager: PairingWorkflowManager,
    private val activityManager: ActivityManager,
    private val translationManager: TranslationManager,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val platformLogger: PlatformLogger,
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {
    /**
     * Built by OR-ing the side of each pairing device in initializeFittingSides. It decides which
     * sides show a control, start as Connecting, count toward the two failure flags and may show
     * an error dialog.
     */
    private var requestedPairingSides: Sides = Sides.NOT_SET
    /**
     * Per-side ConnectionState, read by the bound state properties and by both failure flags.
     */
    private val connectionStateSideCollection = SideCollection<ConnectionState>()
    /**
     * Per-side error code; a side whose code is NONE never opens an error dialog.
     */
    private val pairingErrorCodeSideCollection = SideCollection<PairingErrorCode>()
    private var fittingSides: Sides = Sides.NOT_SET
    private val deviceNameSideCollection = SideCollection<String>()
    /**
     * Kept in one field so that unregisterObservers removes the same instance that
     * registerObservers added.
     */
    private val pairingEventObserver = object : PairingEventObserver {
        override fun onPairingResult(pairingState: SideCollection<DevicePairingState>) {

            platformLogger.log(
                LogLevel.DEBUGGING,
                "PairingConnectingViewModel::onPairingResult()",
            )

            // Each side's pairing state maps to a ConnectionState and passes its own error code
            // along; a side missing from the result (null) keeps its previous state and error.
            Side.values().forEach { side ->
                when (val state = pairingState[side]) {
                    is DevicePairingState.PairedSuccessfully -> setHiConnectionState(side, ConnectionState.ConnectionSuccessful, state.errorCode)
                    is DevicePairingState.PairingFailed -> setHiConnectionState(side, ConnectionState.ConnectionFailed, state.errorCode)
                    is DevicePairingState.Pairing -> setHiConnectionState(side, ConnectionState.Connecting, state.errorCode)
                    null -> Unit
                }
            }
        }
    }

    override fun create() {
        super.create()

        // Both sides start at None with error NONE, so showErrorDialogIfRequired opens no dialog
        // during this reset.
        Side.values().forEach { side ->
            pairingErrorCodeSideCollection.setSideItem(side, PairingErrorCode.NONE)

            setHiConnectionState(side, ConnectionState.None, PairingErrorCode.NONE)
        }

        // Runs after the reset, so requested sides end up Connecting and the other side stays
        // None.
        initializeFittingSides()
    }

    override fun registerObservers() {
        pairingWorkflowManager.addPairingObserver(pairingEventObserver)
    }

    override fun unregisterObservers() {
        pairingWorkflowManager.removePairingObserver(pairingEventObserver)
    }

    @get:Bindable
    val leftHiName: String
        get() = deviceNameSideCollection.getSideItem(Side.LEFT)

    @get:Bindable
    val rightHiName: String
        get() = deviceNameSideCollection.getSideItem(Side.RIGHT)

    @get:Bindable
    val hasLeftHi: Boolean
        get() = requestedPairingSides.contains(Sides.LEFT)

    @get:Bindable
    val hasRightHi: Boolean
        get() = requestedPairingSides.contains(Sides.RIGHT)

    @get:Bindable
    val leftHiConnectionState: ConnectionState
        get() = connectionStateSideCollection.getSideItem(Side.LEFT)

    @get:Bindable
    val rightHiConnectionState: ConnectionState
        get() = connectionStateSideCollection.getSideItem(Side.RIGHT)

    /**
     * Reports a failure only once pairing has settled. For a single requested side, it is true
     * when that side failed. For BOTH, it is false while either side is still Connecting, then
     * true if at least one side failed. Example: left Failed and right Connecting gives false;
     * once right turns ConnectionSuccessful it gives true. Any other requestedPairingSides value
     * gives false.
     */
    @get:Bindable
    val hasPairingCompletedWithFailure: Boolean
        get() {
            val left = connectionStateSideCollection.getSideItem(Side.LEFT)
            val right = connectionStateSideCollection.getSideItem(Side.RIGHT)

            return when (requestedPairingSides) {
                Sides.LEFT -> {
                    left == ConnectionState.ConnectionFailed
                }
                Sides.RIGHT -> {
                    right == ConnectionState.ConnectionFailed
                }
                Sides.BOTH -> {
                    if (left == ConnectionState.Connecting || right == ConnectionState.Connecting) {
                        false
                    } else {
                        left == ConnectionState.ConnectionFailed || right == ConnectionState.ConnectionFailed
                    }
                }
                else -> false
            }
        }

    /**
     * Unlike hasPairingCompletedWithFailure, with BOTH requested this is true only when left and
     * right have both failed; one success on either side keeps it false.
     */
    @get:Bindable
    val hasPairingFailureOnAllSides: Boolean
        get() {
            val left = connectionStateSideCollection.getSideItem(Side.LEFT)
            val right = connectionStateSideCollection.getSideItem(Side.RIGHT)

            return when (requestedPairingSides) {
                Sides.LEFT -> {
                    left == ConnectionState.ConnectionFailed
                }
                Sides.RIGHT -> {
                    right == ConnectionState.ConnectionFailed
                }
                Sides.BOTH -> {
                    left == ConnectionState.ConnectionFailed && right == ConnectionState.ConnectionFailed
                }
                else -> false
            }
        }

    /**
     * Both supertypes supply permissionList, so the BluetoothConnectRequestProvider version is
     * chosen explicitly.
     */
    override val permissionList: MutableMap<PermissionUse, MissingPermissionAction>
        get() = super<BluetoothConnectRequestProvider>.permissionList

    fun onRetryButtonClicked(view: View) {
        // The retry event is logged before the workflow manager handles the retry.
        analyticsDispatcher.logEventAsync(Event.pairingRetry, null)
        pairingWorkflowManager.onRetryButtonClick()
    }

    fun onConnectButtonClicked(view: View) {
        pairingWorkflowManager.onNextButtonClick()
    }

    /**
     * Tapping a side's control shows its stored error again, but only if that side was requested
     * and its code is not NONE.
     */
    fun onLeftHiControlClicked(view: View) {
        showErrorDialogIfRequired(Side.LEFT)
    }

    fun onRightHiControlClicked(view: View) {
        showErrorDialogIfRequired(Side.RIGHT)
    }

    private fun setHiConnectionState(side: Side, connectionState: ConnectionState, pairingErrorCode: PairingErrorCode?) {
        // set the connection state
        connectionStateSideCollection.setSideItem(side, connectionState)
        notifyPropertyChanged(if (side == Side.LEFT) BR.leftHiConnectionState else BR.rightHiConnectionState)
        // Both failure flags depend on left and right together, so they are re-notified on every
        // change to either side.
        notifyPropertyChanged(BR.hasPairingCompletedWithFailure)
        notifyPropertyChanged(BR.hasPairingFailureOnAllSides)

        // set and show error
        pairingErrorCodeSideCollection.setSideItem(side, pairingErrorCode)
        // The code is stored first, so the dialog check below sees the error passed in this call.
        showErrorDialogIfRequired(side)
    }

    private fun initializeFittingSides() {
        platformLogger.log(
            LogLevel.DEBUGGING,
            "PairingConnectingViewModel::initializeFittingSides()",
        )

        // Without pairing devices the method stops here, so requestedPairingSides and the names
        // stay as they were and both sides remain None from create.
        val pairingDevices = pairingWorkflowManager.getPairingDevices() ?: return

        fittingSides = pairingDevices.fittingSides.toLibSides()
        notifyPropertyChanged(BR.hasLeftHi)
        notifyPropertyChanged(BR.hasRightHi)

        pairingDevices.deviceInfos.forEach { deviceInfo ->
            val libSide = deviceInfo.side.toLibSide()
            // Each device info must carry a Bluetooth name, since !! throws otherwise; a later
            // device on the same side overwrites the earlier name.
            deviceNameSideCollection[libSide] = deviceInfo.bluetoothDeviceName!!

            // update the requested pairing sides
            requestedPairingSides = requestedPairingSides.or(libSide)
        }

        // Names are notified once after the loop, when every device has been read.
        notifyPropertyChanged(BR.leftHiName)
        notifyPropertyChanged(BR.rightHiName)

        setInitialConnectionStates()
    }

    /**
     * Requested sides start as Connecting and the others as None, all with error NONE, so no
     * dialog opens here.
     */
    private fun setInitialConnectionStates() {
        Side.values().forEach { side ->
            setHiConnectionState(
                side,
                if (requestedPairingSides.contains(side.toSides())) ConnectionState.Connecting else ConnectionState.None,
                PairingErrorCode.NONE,
            )

            notifyPropertyChanged(side, BR.leftHiConnectionState, BR.rightHiConnectionState)
        }
    }

    private fun showErrorDialogIfRequired(side: Side) {
        // Sides that were not requested never show an error dialog, even if a code was stored for
        // them.
        if (!requestedPairingSides.contains(side.toSides())) {
            return
        }

        val pairingErrorCode = pairingErrorCodeSideCollection.getSideItem(side)

        if (pairingErrorCode != PairingErrorCode.NONE) {
            // The dialog needs the current activity's supportFragmentManager; the as cast throws
            // if the current activity is not a FragmentActivity.
            val activity = activityManager.currentActivity as FragmentActivity

            val errorDialogFragment = ErrorDialogFragment.getInstance(
                getErrorMessage(pairingErrorCode!!),
                ActionSide.BOTH,
            )

            // The dialog is only shown when isValid holds for the activity; otherwise this error
            // is not displayed for this change.
            if (activity.isValid()) {
                errorDialogFragment.show(
                    activity.supportFragmentManager,
                    "ErrorDialogFragment",
                )
            }
        }
    }

    private fun getErrorMessage(pairingErrorCode: PairingErrorCode): String {
        return translationManager.translate(pairingErrorCode)
    }
}
