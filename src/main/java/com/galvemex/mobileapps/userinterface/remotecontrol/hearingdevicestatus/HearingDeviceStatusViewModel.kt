/*
 * Backs the hearing device status screen by observing connection, Bluetooth adapter, communication
 * error, HD alignment and battery services, and turning their reports into bindable per-side
 * values and dialogs. Each observer callback is posted to the main thread and then runs one of the
 * update methods. Those methods store the latest value per side in a SideCollection and raise data
 * binding change notifications, and the bindable getters derive display values from those
 * collections on demand. Some state transitions also open dialog fragments on the current
 * activity. The observers are attached and detached through registerObservers and
 * unregisterObservers, and resume clears the per-side state so that only fresh reports fill it
 * again.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus

import android.view.View

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity

import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.audiologicalcore.Side
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.audiologicalcore.contains
import com.galvemex.audiologicalcore.isLeftOrRight
import com.galvemex.audiologicalcore.or
import com.galvemex.audiologicalcore.toActionSide
import com.galvemex.audiologicalcore.toSide
import com.galvemex.audiologicalcore.toSingleSide
import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.BatteryState
import com.galvemex.mobileapps.application.BatteryStateOfCharge
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.BluetoothAdapterState
import com.galvemex.mobileapps.application.CommunicationError
import com.galvemex.mobileapps.application.CommunicationErrorDescriptor
import com.galvemex.mobileapps.application.CommunicationErrorDescriptorActionSideCollection
import com.galvemex.mobileapps.application.CommunicationErrorSource
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.HDAlignmentConflict
import com.galvemex.mobileapps.application.HDAlignmentService
import com.galvemex.mobileapps.application.util.toLibSides
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.error.ErrorDialogFragment
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequiredProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.batterystatedialog.BatteryStateDialogFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.activeprogram.HDAlignmentActiveProgramDialogFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.doubletap.HDAlignmentDoubleTapDialogFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog.IdleDialogFragment

import java.util.Locale
import java.util.Timer
import kotlin.concurrent.timerTask

/**
 * The activity manager supplies the current activity for every dialog and string lookup, the three
 * services are both observed and (for connectAsync) driven, and the logger, translation manager
 * and analytics dispatcher serve logging, HD alignment texts and the reconnect event.
 */
class HearingDeviceStatusViewModel(
    private val activityManager: ActivityManager,
    private val connectionService: ConnectionService,
    private val hdAlignmentService: HDAlignmentService,
    private val batteryStateService: BatteryStateService,
    private val platformLogger: PlatformLogger,
    private val translationManager: TranslationManager,
    private val analyticsDispatcher: AnalyticsDispatcher
) : PermissionViewModelBase(), BluetoothConnectRequiredProvider {

    // region Connection State

    private val hdAlignmentServiceObserver = HDAlignmentServiceObserver()
    /**
     * Each observer is kept in a field so that the very instance passed to a register call is the
     * one later passed to the matching unregister call.
     */
    private val batteryStateServiceObserver = BatteryStateServiceObserver()
    private val hiConnectionObserver = HIConnectionObserver()
    private val availableSidesObserver = AvailableSidesObserver()
    private val bluetoothAdapterStateObserver = BluetoothAdapterStateObserver()
    private val communicationErrorObserver = CommunicationErrorObserver()

    /**
     * Holds the last adapter state reported. Starting at UNKNOWN means the first report of a state
     * other than ENABLED counts as a change and opens the dialog: UNKNOWN then DISABLED shows it,
     * while a second DISABLED does not.
     */
    private var bluetoothAdapterState = BluetoothAdapterState.UNKNOWN

    /**
     * Numeric code from getConnectionState: 2 for any disconnected variant, 1 for CONNECTED, 0 for
     * everything else, including no report yet.
     */
    @get:Bindable
    val leftConnectionState: Int
        get() = getConnectionState(Side.LEFT)

    @get:Bindable
    val rightConnectionState: Int
        get() = getConnectionState(Side.RIGHT)

    /**
     * Visible exactly when the stored state for the side is one of the disconnected variants, so a
     * null state hides it.
     */
    @get:Bindable
    val isLeftReconnectButtonVisible: Boolean
        get() = getIsReconnectButtonVisible(Side.LEFT)

    @get:Bindable
    val isRightReconnectButtonVisible: Boolean
        get() = getIsReconnectButtonVisible(Side.RIGHT)

    /**
     * True only for CONNECTING; a missing state yields false.
     */
    @get:Bindable
    val isLeftConnecting: Boolean
        get() = getIsConnecting(Side.LEFT)

    @get:Bindable
    val isRightConnecting: Boolean
        get() = getIsConnecting(Side.RIGHT)

    /**
     * Set by showConnectedAnimation and reset by its timer two seconds later; while true,
     * getHasLeftBatteryStateOfCharge returns false.
     */
    @get:Bindable
    var showConnectedAnimationLeft = false
        set(value) {
            field = value
            notifyPropertyChanged(138)
        }

    /**
     * Right-side counterpart of showConnectedAnimationLeft, tested by
     * getHasRightBatteryStateOfCharge.
     */
    @get:Bindable
    var showConnectedAnimationRight = false
        set(value) {
            field = value
            notifyPropertyChanged(139)
        }

    /**
     * Latest connection state per side; null until the first report and again after resume.
     */
    private val connectionStateSideCollection = SideCollection<ConnectionState>()
    /**
     * Per-side connection error, written only by updateConnectionError; BOTH errors have no slot
     * here.
     */
    private val connectionErrorSideCollection = SideCollection<CommunicationError>()

    /**
     * Previous states exist to detect a transition into CONNECTED. A null previous state means
     * there was no report yet, so the first CONNECTED after resume does not play the animation.
     */
    private var previousStateLeft: ConnectionState? = null
    private var previousStateRight: ConnectionState? = null

    /**
     * Assigned with notification through updateAvailableSides; initializeControlStates assigns it
     * directly without notifying.
     */
    @get:Bindable
    var availableSides = Sides.NOT_SET
        private set

    /**
     * The view argument is not used; both buttons call the same reconnect, which is not tied to a
     * side.
     */
    fun onLeftReconnectButtonClicked(view: View) {
        reconnect()
    }

    fun onRightReconnectButtonClicked(view: View) {
        reconnect()
    }

    /**
     * Runs after the base resume so that values from an earlier session are cleared before the
     * observers report again.
     */
    override fun resume() {
        super.resume()
        initializeControlStates()
    }

    /**
     * Each call creates its own Timer, so two quick calls for different sides run independent
     * two-second countdowns.
     */
    private fun showConnectedAnimation(side: Side) {

        if (side == Side.LEFT) {
            showConnectedAnimationLeft = true
        } else {
            showConnectedAnimationRight = true
        }
        // Bindings that read the animation flag are refreshed here and again when the timer clears
        // it.
        notifyPropertyChanged(63)
        notifyPropertyChanged(67)
        // The timer task runs on the Timer's background thread after 2000 ms and then clears only
        // the flag of the side it was scheduled for.
        Timer().schedule(timerTask {
            if (side == Side.LEFT) {
                showConnectedAnimationLeft = false
            } else {
                showConnectedAnimationRight = false
            }
            notifyPropertyChanged(63)
            notifyPropertyChanged(67)
            notifyPropertyChanged(side, 93, 130)
        }, 2000)
    }
    // endregion

    // region Permission

    override val permissionList: MutableMap<PermissionUse, MissingPermissionAction> get() {
        // Takes the permission list from the BluetoothConnectRequiredProvider interface instead of
        // the PermissionViewModelBase implementation.
        return super<BluetoothConnectRequiredProvider>.permissionList
    }

    // endregion

    // region Service Observation

    override fun registerObservers() {
        // All registrations are asynchronous, so reports may arrive after this returns; every
        // callback posts its work to the main thread.
        connectionService.registerAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.registerBluetoothAdapterStateObserverAsync(bluetoothAdapterStateObserver)
        connectionService.registerCommunicationErrorObserverAsync(communicationErrorObserver)
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
        hdAlignmentService.registerObserverAsync(hdAlignmentServiceObserver)
        batteryStateService.registerObserverAsync(batteryStateServiceObserver)
    }

    override fun unregisterObservers() {
        // Detaches the same six observer instances attached in registerObservers.
        connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.unregisterBluetoothAdapterStateObserverAsync(bluetoothAdapterStateObserver)
        connectionService.unregisterCommunicationErrorObserverAsync(communicationErrorObserver)
        connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
        hdAlignmentService.unregisterObserverAsync(hdAlignmentServiceObserver)
        batteryStateService.unregisterObserverAsync(batteryStateServiceObserver)
    }

    private fun initializeControlStates() {
        // Passing a null state clears the stored state and the previous state for the side, then
        // raises its notifications. The error call with null returns at once in
        // updateCommunicationError.
        for (side in Side.values()) {
            updateConnectionState(side, null)
            updateCommunicationError(side.toActionSide(), null)
        }
        // Direct assignment raises no change notification for availableSides.
        availableSides = Sides.NOT_SET
        // Battery percentages and the state-of-charge mask are cleared, but
        // batteryStateSideCollection is not, so a battery state equal to the last stored one will
        // not reopen the low-battery dialog after resume.
        batteryPercentSideCollection.setSideItem(Side.LEFT, null)
        batteryPercentSideCollection.setSideItem(Side.RIGHT, null)
        hasBatteryStateOfChargeSides = Sides.NOT_SET
    }

    private fun updateConnectionState(side: Side, state: ConnectionState?) {
        // Reaching CONNECTED clears the side's connection error by routing a NONE descriptor
        // through updateCommunicationError. The animation plays only when the previous state was
        // known and not CONNECTED: CONNECTING then CONNECTED animates, while null then CONNECTED
        // or CONNECTED then CONNECTED do not.
        if(state == ConnectionState.CONNECTED) {
            updateCommunicationError(side.toActionSide(), CommunicationErrorDescriptor(CommunicationErrorSource.CONNECTION, CommunicationError.NONE))
            when (side) {
                Side.LEFT -> {
                    if (previousStateLeft != ConnectionState.CONNECTED && previousStateLeft != null) {
                        showConnectedAnimation(side)
                    }
                }
                Side.RIGHT -> {
                    if (previousStateRight != ConnectionState.CONNECTED && previousStateRight != null) {
                        showConnectedAnimation(side)
                    }
                }
            }
        }

        // Both dialogs are opened before the new state is stored, so showIdleDialog still sees the
        // states from the previous report.
        if(state == ConnectionState.DISCONNECTED_IDLE) {
            showIdleDialog()
        }

        if(state == ConnectionState.DISCONNECTED_CHARGING) {
            showDisconnectedChargingDialog()
        }

        // The previous state is recorded here so the next call can compare against it.
        when (side) {
            Side.LEFT -> {
                previousStateLeft = state
            }
            Side.RIGHT -> {
                previousStateRight = state
            }
        }

        // The state is stored before the notifications so the bindable getters read the new value.
        connectionStateSideCollection.setSideItem(side, state)
        // Notify the bindings depending on the connection state (generated data binding ids)
        notifyPropertyChanged(side, 90, 127)
        notifyPropertyChanged(122)
        notifyPropertyChanged(side, 89, 126)
        notifyPropertyChanged(side, 93, 130)
    }

    /**
     * Unlike initializeControlStates, this path notifies bindings of the change.
     */
    private fun updateAvailableSides(sides: Sides) {
        availableSides = sides
        notifyPropertyChanged(14)
    }

    /**
     * Null descriptors are ignored. The rest are routed by source: CONNECTION errors update the
     * per-side slot, INFO errors may open a dialog, and all other sources are logged only.
     */
    private fun updateCommunicationError(actionSide: ActionSide, communicationErrorDescriptor: CommunicationErrorDescriptor?) {
        if (communicationErrorDescriptor == null) {
            return
        }
        platformLogger.log(LogLevel.VERBOSE, "HearingDeviceStatusViewModel: Received new CommunicationErrorDescriptor: $actionSide=${communicationErrorDescriptor.error} ${communicationErrorDescriptor.source}")
        when (communicationErrorDescriptor.source) {
            CommunicationErrorSource.CONNECTION -> updateConnectionError(actionSide, communicationErrorDescriptor)
            CommunicationErrorSource.INFO -> {
                // Of the INFO errors, only HD_NOT_SUPPORTED opens a dialog, and it may come for
                // LEFT, RIGHT or BOTH.
                if (communicationErrorDescriptor.error == CommunicationError.HD_NOT_SUPPORTED) {
                    showHDNotSupportedDialog(actionSide)
                }
            }
            // Other sources are not shown from communication errors
            else -> {}
        }
    }

    private fun updateConnectionError(actionSide: ActionSide, communicationErrorDescriptor: CommunicationErrorDescriptor?) {
        // Only LEFT and RIGHT can map to a single side slot, so a BOTH connection error is dropped
        // here.
        if (!actionSide.isLeftOrRight()) return
        val side = actionSide.toSingleSide()
        connectionErrorSideCollection.setSideItem(side, communicationErrorDescriptor?.error)
        notifyPropertyChanged(side, 90, 127)
    }

    private fun showCommunicationErrorDialog(actionSide: ActionSide, communicationErrorDescriptor: CommunicationErrorDescriptor) {
        val error = if (communicationErrorDescriptor.error != null
            && communicationErrorDescriptor.source != null) {

            val source = communicationErrorDescriptor.source.name.lowercase(Locale.ROOT)
            val error = communicationErrorDescriptor.error.name.lowercase(Locale.ROOT)
            "$source: $error"
        } else {
            ""
        }
        showErrorDialog(error, actionSide)
    }

    /**
     * A null report is ignored and leaves the stored state as it is. The dialog opens only when
     * the state differs from the stored one and is not ENABLED; the stored state is updated in
     * either case.
     */
    private fun updateBluetoothAdapterState(newBluetoothAdapterState: BluetoothAdapterState?) {
        if (newBluetoothAdapterState == null) {
            return
        }
        if (bluetoothAdapterState != newBluetoothAdapterState
            && newBluetoothAdapterState != BluetoothAdapterState.ENABLED) {
            showBluetoothDisabledDialog(newBluetoothAdapterState)
        }
        bluetoothAdapterState = newBluetoothAdapterState
    }

    // endregion

    // region Helper

    // 2 = disconnected, 0 = not yet connected, 1 = connected
    private fun getConnectionState(side: Side): Int {
        // For example, DISCONNECTED_GAVE_UP yields 2, CONNECTING or null yields 0, and CONNECTED
        // yields 1.
        return if (connectionStateSideCollection.getSideItem(side).isDisconnected()) {
            2
        } else if (connectionStateSideCollection.getSideItem(side) != ConnectionState.CONNECTED) {
            0
        } else {
            1
        }
    }

    private fun getIsConnecting(side: Side): Boolean {
        // The safe call with the elvis default turns a null state into false.
        return connectionStateSideCollection.getSideItem(side)?.let { it == ConnectionState.CONNECTING } ?: false
    }

    private fun getIsReconnectButtonVisible(side: Side) : Boolean {
        return connectionStateSideCollection.getSideItem(side).isDisconnected()
    }

    /**
     * Declared on the nullable type so callers can pass the collection entry directly; null counts
     * as not disconnected. It checks five DISCONNECTED variants.
     */
    private fun ConnectionState?.isDisconnected(): Boolean {
        return this?.let {
            this == ConnectionState.DISCONNECTED
            || this == ConnectionState.DISCONNECTED_IDLE
            || this == ConnectionState.DISCONNECTED_GAVE_UP
            || this == ConnectionState.DISCONNECTED_INCOMPLETE_FIRMWARE
            || this == ConnectionState.DISCONNECTED_CHARGING
        } ?: false
    }


    // endregion

    // region Battery State

    private val batteryStateSideCollection = SideCollection<BatteryState>()
    /**
     * Percentages are stored as the Byte taken from bsocLevel.value and widened to Int by the
     * getters.
     */
    private val batteryPercentSideCollection = SideCollection<Byte>()
    /**
     * Bit set of the sides that sent a non-null state of charge in the latest battery callback.
     */
    private var hasBatteryStateOfChargeSides = Sides.NOT_SET

    /**
     * The indicator is shown only when the side reported a state of charge, a percentage is
     * stored, and no connected animation is playing for that side.
     */
    @Bindable
    fun getHasLeftBatteryStateOfCharge(): Boolean = hasBatteryStateOfChargeSides.contains(Sides.LEFT) && batteryPercentSideCollection.getSideItem(Side.LEFT) != null && !showConnectedAnimationLeft

    @Bindable
    fun getHasRightBatteryStateOfCharge(): Boolean = hasBatteryStateOfChargeSides.contains(Sides.RIGHT) && batteryPercentSideCollection.getSideItem(Side.RIGHT) != null && !showConnectedAnimationRight

    /**
     * A missing percentage yields 0, which setBatteryPercentHeight turns into zero height.
     */
    @Bindable
    fun getLeftBatteryPercent(): Int = batteryPercentSideCollection.getSideItem(Side.LEFT)?.toInt() ?: 0

    @Bindable
    fun getRightBatteryPercent(): Int = batteryPercentSideCollection.getSideItem(Side.RIGHT)?.toInt() ?: 0

    /**
     * Each side is compared with its stored state, and only changes are stored and notified. Sides
     * whose new state is low are collected into a mask, and a dialog is then opened per side
     * unless one with that side's tag is already shown. For example, if left goes from null to
     * WARNING, left opens a dialog; if WARNING arrives again, it is unchanged and nothing opens.
     */
    private fun updateBatteryState(receivedBatteryStateSideCollection: SideCollection<BatteryState?>?) {
        var showDialog = Sides.NOT_SET

        for (side in Side.values()) {
            val receivedBatteryState = receivedBatteryStateSideCollection?.getSideItem(side)
            val stateBeforeUpdate = batteryStateSideCollection.getSideItem(side)

            // A null report leaves the stored state untouched instead of clearing it.
            if (receivedBatteryState != null) {
                platformLogger.log(LogLevel.VERBOSE,"HearingDeviceStatusViewModel.updateBatteryState: Received new BatteryState: $side = $receivedBatteryState")
                val isBatteryLow = isBatteryLow(receivedBatteryState)

                // State changed , update UI
                if (receivedBatteryState != stateBeforeUpdate) {
                    if (isBatteryLow) {
                        showDialog = showDialog.or(side)
                    }
                    batteryStateSideCollection.setSideItem(side, receivedBatteryState)
                    notifyPropertyChanged(side, 88, 125)
                }
            }
        }

        if (showDialog != Sides.NOT_SET) {
            // toSide expands the mask into the individual sides, so both sides can get their own
            // dialog in one call.
            for (side in showDialog.toSide()) {
                if (!isBatteryStateDialogAlreadyOpen(getLowBatteryFragmentTag(side))) {
                    showBatteryStateDialog(side)
                }
            }
        }
    }

    /**
     * Only sides in hasBatteryStateOfChargeSides are read, so the caller must rebuild that mask
     * before calling. A side whose entry is null keeps its old percentage.
     */
    private fun updateBatteryStateOfCharge(sideCollection: SideCollection<BatteryStateOfCharge>) {
        for (side in hasBatteryStateOfChargeSides.toSide()) {
            sideCollection.getSideItem(side)?.let {
                batteryPercentSideCollection.setSideItem(side, it.bsocLevel.value)
                notifyPropertyChanged(side, 88, 125)
                notifyPropertyChanged(side, 63, 67)
                notifyPropertyChanged(side, 93, 130)
            }
        }
    }

    /**
     * Low means EOL or WARNING; any other state never triggers the dialog.
     */
    private fun isBatteryLow(batteryState: BatteryState): Boolean {
        return batteryState == BatteryState.EOL
            || batteryState == BatteryState.WARNING
    }

    // endregion

    private fun reconnect() {
        // The retry is logged before connectAsync is started.
        analyticsDispatcher.logEventAsync(Event.connectingRetry, null)
        connectionService.connectAsync()
    }

    // region Dialogs

    /**
     * Checks if the battery state dialog is already open
     */
    private fun isBatteryStateDialogAlreadyOpen(tag: String): Boolean {
        // A dialog counts as open when a fragment with the given tag is present in the current
        // activity's support fragment manager.
        val activity = activityManager.currentActivity as FragmentActivity
        return activity.supportFragmentManager.findFragmentByTag(tag) != null
    }

    /**
     * Sides other than LEFT and RIGHT return before anything is built.
     */
    private fun showBatteryStateDialog(side: Side) {
        val activity = activityManager.currentActivity as FragmentActivity
        val sideDescription = when (side) {
            Side.LEFT -> activity.getString(R.string.batterystatus_left)
            Side.RIGHT -> activity.getString(R.string.batterystatus_right)
            else -> {
                return
            }
        }

        val description = activity.getString(R.string.batterystate_title)
        // The low-battery dialog passes true as the third argument, and the charging dialog passes
        // false.
        val batteryStateDialogFragment = BatteryStateDialogFragment.newInstance(sideDescription, description, true)
        if (activity.isValid()) {
            // The per-side tag is what isBatteryStateDialogAlreadyOpen looks up, so left and right
            // dialogs can be open together while a second one for the same side is suppressed.
            val tag = getLowBatteryFragmentTag(side)
            batteryStateDialogFragment.show(activity.supportFragmentManager, tag)
        }
    }

    private fun showBluetoothDisabledDialog(bluetoothAdapterState: BluetoothAdapterState) {
        // The message comes from string resources and is shown for both sides.
        val message = activityManager.currentActivity.getString(R.string.volumecontrol_bluetoothdisabled_errormessage)
        showErrorDialog(message, ActionSide.BOTH)
    }

    private fun showHDNotSupportedDialog(actionSide: ActionSide) {
        val activity = activityManager.currentActivity as FragmentActivity
        val title = activity.getString(R.string.connectionerror_title)
        // The when covers all three ActionSide values, each with its own string.
        val message = when (actionSide) {
            ActionSide.LEFT -> activity.getString(R.string.connectionerror_hdnotsupported_left)
            ActionSide.RIGHT -> activity.getString(R.string.connectionerror_hdnotsupported_right)
            ActionSide.BOTH -> activity.getString(R.string.connectionerror_hdnotsupported_both)
        }
        val errorDialogFragment = ErrorDialogFragment.getInstance(title, message, actionSide)
        if (activity.isValid()) {
            // A fixed tag is used, and no check is made for an error dialog that is already open.
            errorDialogFragment.show(activity.supportFragmentManager, "ErrorDialogFragment")
        }
    }

    /**
     * The activity is checked before the fragment is built, and the message is shown without a
     * title.
     */
    private fun showErrorDialog(errorMessage: String, actionSide: ActionSide) {
        val activity = activityManager.currentActivity as FragmentActivity
        if (activity.isValid()) {
            val errorDialog = ErrorDialogFragment.getInstance(errorMessage, actionSide)
            errorDialog.show(activity.supportFragmentManager, "ErrorDialogFragment")
        }
    }

    private fun showIdleDialog() {
        // Skip if a side is already idle, so the dialog is not shown again for the other side
        for (side in Side.values()) {
            // Because this runs before the new state is stored, a side found idle here was idle in
            // the previous report, so a second idle report does not open a second dialog.
            if(connectionStateSideCollection.getSideItem(side) == ConnectionState.DISCONNECTED_IDLE) {
                return
            }
        }

        // Show dialog
        val activity = activityManager.currentActivity as FragmentActivity
        // The tag check also prevents a duplicate when the stored states were reset by resume
        // while the dialog was still open.
        if (activity.isValid() && activity.supportFragmentManager.findFragmentByTag("IdleDialogFragment") == null) {
            val errorDialog = IdleDialogFragment()
            errorDialog.show(activity.supportFragmentManager, "IdleDialogFragment")
        }
    }

    /**
     * The charger tag is built from the string form of Sides.BOTH and the low-battery tags from a
     * Side, giving the charger dialog its own tag to check.
     */
    private fun getDisconnectChargerFragmentTag() = "BatteryStateDialogFragment${Sides.BOTH}"
    private fun getLowBatteryFragmentTag(side: Side) = "BatteryStateDialogFragment${side}"

    private fun showDisconnectedChargingDialog() {
        val disconnectChargerFragmentTag = getDisconnectChargerFragmentTag()
        // Don't show the dialog twice
        if(isBatteryStateDialogAlreadyOpen(disconnectChargerFragmentTag)) {
            return
        }
        val activity = activityManager.currentActivity as FragmentActivity
        val description = activity.getString( R.string.disconnected_charging_description)
        val title = activity.getString( R.string.disconnected_charging_title)
        val batteryStateDialogFragment = BatteryStateDialogFragment.newInstance(description, title, false)
        if(activity.isValid()) {
            batteryStateDialogFragment.show(activity.supportFragmentManager, disconnectChargerFragmentTag)
        }
    }

    private fun showHDAlignmentActiveProgramDialog() {
        val activity = activityManager.currentActivity as FragmentActivity
        if ( activity.isValid() ) {
            val conflictDialog = HDAlignmentActiveProgramDialogFragment()
            conflictDialog.show(activity.supportFragmentManager, "HDAlignmentActiveProgramDialogFragment")
        }
    }

    private fun showHDAlignmentDoubleTapDialog() {
        val activity = activityManager.currentActivity as FragmentActivity
        if ( activity.isValid() ) {
            val conflictDialog = HDAlignmentDoubleTapDialogFragment()
            conflictDialog.show(activity.supportFragmentManager, "HDAlignmentDoubleTapDialogFragment")
        }
    }

    /**
     * Conflicts are handled by priority. ACTIVE_PROGRAM wins; otherwise any program sequence
     * conflicts are merged into one message; double-tap is shown only when neither applies. For
     * example, {STATIC_PROGRAM_SEQUENCE, DOUBLE_TAP_CONFIGURATION} yields only the program
     * message.
     */
    private fun showHDAlignmentErrorDialog(conflicts: HashSet<HDAlignmentConflict>?) {
        if (conflicts == null) return
        if (conflicts.isEmpty()) return
        if (conflicts.contains(HDAlignmentConflict.ACTIVE_PROGRAM)) {
            showHDAlignmentActiveProgramDialog()
        } else {
            val programErrors = HashSet(listOf(HDAlignmentConflict.DYNAMIC_PROGRAM_SEQUENCE, HDAlignmentConflict.STATIC_PROGRAM_SEQUENCE))
            // retainAll leaves the intersection, so only the program sequence conflicts actually
            // reported are listed.
            programErrors.retainAll(conflicts)
            if (programErrors.isNotEmpty()) {
                // The message is the generic description, a blank line, then one translated line
                // for each conflict, in HashSet iteration order.
                val description = StringBuilder(translationManager.translate("hdalignment_program_generic_description"))
                description.append("\n\n")
                for (conflict in programErrors) {
                    description.append(translationManager.translate(conflict))
                    description.append("\n")
                }
                showErrorDialog(description.toString(), ActionSide.BOTH)
            } else if (conflicts.contains(HDAlignmentConflict.DOUBLE_TAP_CONFIGURATION) ){
                showHDAlignmentDoubleTapDialog()
            }
        }
    }

    // endregion

    // region Observer implementations

    private inner class HIConnectionObserver : com.galvemex.mobileapps.application.HiConnectionObserver() {

        override fun onConnectionStateChanged(leftConnectionState: ConnectionState?, rightConnectionState: ConnectionState?, connectCanExecute: Boolean) {
            // Both sides are updated in one main-thread task, left first, so left's idle check
            // runs before right's state is stored.
            ThreadHelper.postOnMainThread {
                platformLogger.log(LogLevel.VERBOSE, "HearingDeviceStatusViewModel: Received new ConnectionState: Left=$leftConnectionState Right=$rightConnectionState")
                updateConnectionState(Side.LEFT, leftConnectionState)
                updateConnectionState(Side.RIGHT, rightConnectionState)
            }
        }
    }

    private inner class HDAlignmentServiceObserver: com.galvemex.mobileapps.application.HDAlignmentServiceObserver() {
        override fun onStateChanged(conflicts: HashSet<HDAlignmentConflict>?) {
            // A null or empty set is passed through and ignored by showHDAlignmentErrorDialog.
            ThreadHelper.postOnMainThread {
                platformLogger.log(LogLevel.VERBOSE, "HearingDeviceStatusViewModel: Received new HD Alignment Conflicts: $conflicts")
                showHDAlignmentErrorDialog(conflicts)
            }
        }
    }

    private inner class BatteryStateServiceObserver: com.galvemex.mobileapps.application.BatteryStateServiceObserver() {
        override fun onStateChanged(
            leftBatteryState: BatteryState?,
            rightBatteryState: BatteryState?,
            leftBatteryStateOfCharge: BatteryStateOfCharge?,
            rightBatteryStateOfCharge: BatteryStateOfCharge?
        ) {
            // Battery states are handled first. The state-of-charge mask is then rebuilt,
            // dependent bindings are notified, and only then are percentages updated, because
            // updateBatteryStateOfCharge reads the new mask.
            ThreadHelper.postOnMainThread {
                platformLogger.log(LogLevel.DEBUGGING, "HearingDeviceStatusViewModel: BatteryStateServiceObserver.onStateChanged")
                val sensor = SideCollection(leftBatteryState, rightBatteryState)
                updateBatteryState(sensor)

                // Rebuilt from scratch on each callback, so a side that stops reporting a state of
                // charge drops out, and its indicator hides even though its old percentage stays
                // stored.
                hasBatteryStateOfChargeSides = Sides.NOT_SET

                if (leftBatteryStateOfCharge != null) {
                    hasBatteryStateOfChargeSides = hasBatteryStateOfChargeSides.or(Side.LEFT)
                }
                if (rightBatteryStateOfCharge != null) {
                    hasBatteryStateOfChargeSides = hasBatteryStateOfChargeSides.or(Side.RIGHT)
                }
                notifyPropertyChanged(63)
                notifyPropertyChanged(67)
                notifyPropertyChanged(93)
                notifyPropertyChanged(130)

                updateBatteryStateOfCharge(SideCollection(leftBatteryStateOfCharge, rightBatteryStateOfCharge))
            }
        }
    }

    private inner class AvailableSidesObserver: com.galvemex.mobileapps.application.AvailableSidesObserver() {
        override fun onAvailableSidesChanged(availableSides: com.galvemex.mobileapps.audiologicalcore.Sides) {
            ThreadHelper.postOnMainThread {
                platformLogger.log(LogLevel.VERBOSE, "HearingDeviceStatusViewModel: Received new AvailableSides=$availableSides")
                // The reported sides are converted with toLibSides into the Sides type stored in
                // availableSides.
                updateAvailableSides(availableSides.toLibSides())
            }
        }
    }

    private inner class BluetoothAdapterStateObserver: com.galvemex.mobileapps.application.BluetoothAdapterStateObserver() {
        override fun onAdapterStateChanged(bluetoothAdapterState: BluetoothAdapterState?) {
            ThreadHelper.postOnMainThread {
                platformLogger.log(LogLevel.VERBOSE, "HearingDeviceStatusViewModel: Received new AvailableSides=$availableSides")
                platformLogger.log(LogLevel.VERBOSE, "HearingDeviceStatusViewModel: Received new BluetoothAdapterState: $bluetoothAdapterState")
                // Runs on the main thread, so the comparison and the write of
                // bluetoothAdapterState happen in one place.
                updateBluetoothAdapterState(bluetoothAdapterState)
            }
        }
    }

    private inner class CommunicationErrorObserver: com.galvemex.mobileapps.application.CommunicationErrorObserver() {
        override fun onCommunicationErrorChanged(communicationErrorActionSideCollection: CommunicationErrorDescriptorActionSideCollection) {
            ThreadHelper.postOnMainThread {
                // All three slots go through the same router, and null slots return immediately. A
                // BOTH descriptor can only open the HD-not-supported dialog, because
                // updateConnectionError drops BOTH.
                updateCommunicationError(ActionSide.LEFT, communicationErrorActionSideCollection.left)
                updateCommunicationError(ActionSide.RIGHT, communicationErrorActionSideCollection.right)
                updateCommunicationError(ActionSide.BOTH, communicationErrorActionSideCollection.both)
            }
        }
    }
    // endregion



    companion object {

        /**
         * Binding adapter that scales the card to a share of its constrained height: 0 to 100
         * percent becomes 0 to 1, so 45 gives 0.45.
         */
        @JvmStatic
        @BindingAdapter("batteryPercentHeight")
        fun setBatteryPercentHeight(view: CardView, batteryPercent: Int) {
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentHeight = batteryPercent / 100f
            // Assigning the params back is what applies the new percentage to the view.
            view.layoutParams = layoutParams
        }
    }
}
