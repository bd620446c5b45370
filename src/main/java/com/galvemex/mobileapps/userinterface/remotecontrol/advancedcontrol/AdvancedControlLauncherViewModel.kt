/*
 * Drives the advanced-controls launcher button by listening to the connection, advanced-control
 * availability and equalizer services and turning their per-side updates into bindable state.
 * initializeViews must be called before start, otherwise start throws. start then registers the
 * three observers, and stop unregisters the same observer instances. Connection updates set
 * areDevicesReady and equalizer updates set isEqualizerFlat; both then recompute the two tint
 * colors and refresh every binding. Availability updates set only isAdvancedControlsAvailable, and
 * a click opens the advanced settings preview dialog on the current activity.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol

import android.view.View

import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity

import com.galvemex.audiologicalcore.Side
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.mobileapps.application.AdvancedControlAvailabilityService
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdvancedControlAvailabilityServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.EqualizerServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.AdvancedSettingsOAPPreviewFragment

class AdvancedControlLauncherViewModel(
    private val activityManager: ActivityManager,
    private val advancedControlAvailabilityService: AdvancedControlAvailabilityService,
    private val platformLogger: PlatformLogger,
    private val connectionService: ConnectionService,
    private val equalizerService: XDomainEqualizerService
) : ViewModelBase() {

    /**
     * Holds a color resource id, not a resolved color; only updateButtonColors changes it after
     * construction, and that method refreshes bindings through notifyChange.
     */
    @Bindable
    var iconBackgroundTint = R.color.disabledGray
    @Bindable
    var iconTint = R.color.disabledGray
    /**
     * True when at least one side reports CONNECTED; it is written only by
     * handleOnHiConnectionStateChanged.
     */
    @get:Bindable
    var areDevicesReady = false
    /**
     * True when any side reports advanced controls as available; the setter is private, so only
     * availability updates change it.
     */
    @get:Bindable
    var isAdvancedControlsAvailable = false
        private set(value) {
            field = value
            // generated data-binding id of this property
            notifyPropertyChanged(4)
        }

    /**
     * Starts false, so a device that connects before any equalizer update is shown with the
     * not-flat colors (accent background).
     */
    var isEqualizerFlat = false

    private var areViewsInitialized = false

    /**
     * The initialization check runs before registration, so a missing initializeViews call throws
     * without leaving any observer registered.
     */
    override fun start() {
        super.start()
        ensureViewsAreInitialized()
        registerObservers()
    }

    /**
     * Unregistering works because the observers are vals, so the same instances that start
     * registered are passed here.
     */
    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    private val connectionStateObserver = HiConnectionObserver {
        handleOnHiConnectionStateChanged(it)
    }

    private val advancedControlAvailabilityServiceObserver = AdvancedControlAvailabilityServiceObserver {
            left, right -> handleNewAdvancedControlAvailabilityState(SideCollection(left, right))
    }

    /**
     * Only the middle callback is supplied and its third argument is ignored, so this view model
     * reacts to left/right band ranges alone.
     */
    private val equalizerServiceObserver = EqualizerServiceObserver(null, {
        left, right, _ -> handleNewEqualizerLeftRightRange(left, right) }, null)

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers() {
        connectionService.registerHiConnectionObserverAsync(connectionStateObserver)
        advancedControlAvailabilityService.registerObserverAsync(advancedControlAvailabilityServiceObserver)
        equalizerService.registerObserverAsync(equalizerServiceObserver)
    }

    private fun unregisterObservers() {
        connectionService.unregisterHiConnectionObserverAsync(connectionStateObserver)
        advancedControlAvailabilityService.unregisterObserverAsync(advancedControlAvailabilityServiceObserver)
        equalizerService.unregisterObserverAsync(equalizerServiceObserver)
    }

    /**
     * The current activity must be a FragmentActivity, otherwise the cast throws; when the
     * activity is not valid the click does nothing.
     */
    fun onShowAdvancedControlClicked(view: View){
        val activity = activityManager.currentActivity as FragmentActivity
        if (activity.isValid()) {
            val previewDialogFragment = AdvancedSettingsOAPPreviewFragment.getInstance(ProgramType.NO_PROGRAM, false)
            previewDialogFragment.show(
                activity.supportFragmentManager,
                "AdvancedSettingsOAPPreviewFragment"
            )
        }
    }

    private fun handleNewAdvancedControlAvailabilityState(advancedControlAvailability: SideCollection<Boolean>) {
        platformLogger.log(LogLevel.VERBOSE, "$TAG: Received new isAdvancedControlAvailable LEFT=${advancedControlAvailability.getSideItem(Side.LEFT)} RIGHT=${advancedControlAvailability.getSideItem(
            Side.RIGHT)}")
        // Any side reporting true makes the result true: LEFT=false and RIGHT=true give true, and
        // all false or no entries give false.
        var newIsAdvancedControlsAvailable = false
        for (availabilityFlag in advancedControlAvailability){
            if (availabilityFlag){
                newIsAdvancedControlsAvailable = true
            }
        }

        // Assigning only on a real change keeps the setter from sending a binding notification for
        // repeated identical updates.
        if (isAdvancedControlsAvailable != newIsAdvancedControlsAvailable){
            isAdvancedControlsAvailable = newIsAdvancedControlsAvailable
        }
    }

    private fun handleOnHiConnectionStateChanged(connectionStateSideCollection: SideCollection<ConnectionState>) {
        // For example, LEFT=CONNECTED with RIGHT in any other state still marks the devices as
        // ready; the button colors are recomputed on every connection update, even when readiness
        // is unchanged.
        areDevicesReady = (connectionStateSideCollection.getSideItem(Side.LEFT) == ConnectionState.CONNECTED
                || connectionStateSideCollection.getSideItem(Side.RIGHT) == ConnectionState.CONNECTED)

        updateButtonColors()
    }

    private fun handleNewEqualizerLeftRightRange(leftRange: ArrayList<DiscreteRange>?,
                                                 rightRange: ArrayList<DiscreteRange>?) {
        // The left ranges take precedence and the right ranges are used only when the left is
        // null; if both are null the update is dropped and the previous flat state and colors
        // stay.
        val ranges: List<DiscreteRange> = leftRange ?: rightRange ?: return
        // An empty list counts as flat. If bands have current/nominal 3/3 and 0/0 the result is
        // flat, but a single band at 5/3 makes it not flat.
        var flat = true
        for (range in ranges) {
            if (range.current != range.nominal) {
                flat = false
            }
        }
        isEqualizerFlat = flat
        updateButtonColors()
    }

    /**
     * Devices ready: flat -> white background with accent icon; not flat -> accent background with white icon.
     * Devices not ready: white background with grey icon.
     */
    private fun updateButtonColors() {
        if (areDevicesReady) {
            if (isEqualizerFlat) {
                iconBackgroundTint = com.galvemex.mobileapps.userinterface.R.color.white
                iconTint = R.color.colorAccent
            } else {
                iconBackgroundTint = R.color.colorAccent
                iconTint = com.galvemex.mobileapps.userinterface.R.color.white
            }
        } else {
            iconBackgroundTint = com.galvemex.mobileapps.userinterface.R.color.white
            iconTint = R.color.disabledGray
        }
        // The tint properties have no notifying setters, so this whole-object notification is what
        // pushes the new colors to the bound views.
        notifyChange()
    }

    /**
     * This only sets the flag that start checks, so it must be called once before the first start.
     */
    fun initializeViews() {
        areViewsInitialized = true
    }

    companion object {
        private val TAG = this::class.java.simpleName
    }

}
