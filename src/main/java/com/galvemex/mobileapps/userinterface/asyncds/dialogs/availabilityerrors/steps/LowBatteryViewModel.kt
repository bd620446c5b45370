/*
 * Shows the lower battery charge of the left and right sides in the low-battery step and lets the
 * user cancel the workflow. A BatteryStateServiceObserver, registered in start and removed in
 * stop, receives battery updates and posts them to the main thread. There it recomputes
 * batteryCharge and notifies the binding so that batteryLevelText is read again. initializeViews
 * must be called before start, or start throws.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.databinding.Bindable
import com.galvemex.audiologicalcore.Side
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.mobileapps.application.BatteryState
import com.galvemex.mobileapps.application.BatteryStateOfCharge
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.BatteryStateServiceObserver
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorLowBatteryBinding

class LowBatteryViewModel(private val context: Context, private val availabilityErrorResolutionWorkflow: AvailabilityErrorResolutionWorkflow, private val batteryStateService: BatteryStateService) : ViewModelBase() {

    /**
     * Passed only into the subtitle text, as the second format argument after the current charge.
     */
    private val minimumBatteryChargePercentage = 20

    private var areViewsInitialized = false
    private var emptyBatteryLevel: Byte = 0
    /**
     * The shown charge falls back to emptyBatteryLevel (0) whenever a side's level is missing.
     */
    private var batteryCharge: Byte = emptyBatteryLevel

    private val batteryStateServiceObserver = object : BatteryStateServiceObserver() {
        override fun onStateChanged(leftBatteryState: BatteryState?, rightBatteryState: BatteryState?, leftBatteryStateOfCharge: BatteryStateOfCharge?, rightBatteryStateOfCharge: BatteryStateOfCharge?) {
            ThreadHelper.postOnMainThread {
                // Whether each side is present is taken from the raw nullable arguments, before
                // they are wrapped in a SideCollection.
                this@LowBatteryViewModel.updateBatteryStateOfCharge(hasLeftBatteryStateOfCharge = leftBatteryStateOfCharge != null,
                hasRightBatteryStateOfCharge = rightBatteryStateOfCharge != null,
                batteryStateOfChargeSideCollection = SideCollection(leftBatteryStateOfCharge, rightBatteryStateOfCharge))
            }
        }
    }

    @get:Bindable
    val batteryLevelText: String
        get() = context.getString(R.string.ads_apply_adjustment_dialog_low_battery_subtitle, batteryCharge, minimumBatteryChargePercentage)

    override fun start() {
        super.start()

        registerObservers()
        ensureViewsAreInitialized()
    }

    override fun stop() {
        super.stop()

        unregisterObservers()
    }

    fun initializeViews(binding: AdsAvailabilityErrorLowBatteryBinding) {
        // Assigning the flags replaces any other paint flags the button had; the flag set on the
        // next line lets start's check pass.
        binding.adsLowBatteryDialogCloseButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        areViewsInitialized = true
    }

    fun onCancelButtonClicked(view: View) {
        availabilityErrorResolutionWorkflow.cancelWorkflow()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers() {
        batteryStateService.registerObserverAsync(batteryStateServiceObserver)
    }

    private fun unregisterObservers() {
        batteryStateService.unregisterObserverAsync(batteryStateServiceObserver)
    }

    private fun updateBatteryStateOfCharge(hasLeftBatteryStateOfCharge: Boolean, hasRightBatteryStateOfCharge: Boolean, batteryStateOfChargeSideCollection: SideCollection<BatteryStateOfCharge?>) {
        // Picks one charge to show. When no side reports, it is 0. When one side reports, it is
        // that side's level. When both report, it is the lower one, so left 45 and right 30 gives
        // 30. A reported side whose bsocLevel is null counts as 0.
        batteryCharge =
            when {
                !hasLeftBatteryStateOfCharge && !hasRightBatteryStateOfCharge -> emptyBatteryLevel
                !hasLeftBatteryStateOfCharge -> batteryStateOfChargeSideCollection.getSideItem(Side.RIGHT)?.bsocLevel?.value ?: emptyBatteryLevel
                !hasRightBatteryStateOfCharge -> batteryStateOfChargeSideCollection.getSideItem(Side.LEFT)?.bsocLevel?.value ?: emptyBatteryLevel
                else -> {
                    val stateOfChargeForSideLeft = batteryStateOfChargeSideCollection.getSideItem(Side.LEFT)?.bsocLevel?.value ?: emptyBatteryLevel
                    val stateOfChargeForSideRight = batteryStateOfChargeSideCollection.getSideItem(Side.RIGHT)?.bsocLevel?.value
                            ?: emptyBatteryLevel
                    // A tie, or a lower left value, picks the left value.
                    if (stateOfChargeForSideRight < stateOfChargeForSideLeft) stateOfChargeForSideRight else stateOfChargeForSideLeft
                }
            }

        // Fires after every update, even when the charge did not change.
        notifyPropertyChanged(BR.batteryLevelText)
    }
}
