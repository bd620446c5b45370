/*
 * Backs the app settings screen. Navigation buttons open other screens through ActivityManager.
 * The demo and side-selection switches send changes to their services asynchronously. Between
 * start and stop, two observers copy service state back into the observable fields and into
 * isSliderSplit, which the layout binds to. Both switch handlers act only on presses, so values
 * written back by the observers don't trigger another service call.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings

import android.databinding.Bindable
import android.databinding.ObservableBoolean
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.CompoundButton

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.SideSelectionService
import com.galvemex.mobileapps.userinterface.SideSelectionServiceObserver
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogFragment
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingWorkflowDispatcher
import com.galvemex.mobileapps.userinterface.settings.SettingsSpinnerFragment
import com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesActivity
import com.galvemex.mobileapps.userinterface.settings.programs.view.ProgramsActivity
import com.galvemex.mobileapps.userinterface.settings.usage.UsageActivity

class AppSettingsViewModel(private val activityManager: ActivityManager,
                           private val pairingWorkflowDispatcher: PairingWorkflowDispatcher,
                           private val demoService: DemoService,
                           private val sideSelectionService: SideSelectionService) : ViewModelBase() {

    /**
     * The setter is private, so the value changes only through setSideSelection, which also sends
     * the change notification.
     */
    @get:Bindable
    var isSliderSplit = false
        private set

    /**
     * Applies the service's enabled flag to isSliderSplit, and enableCanExecute to the
     * side-selection switch's enabled state.
     */
    private val sideSelectionServiceObserver = object : SideSelectionServiceObserver() {
        override fun onStateChanged(isEnabled: Boolean, isSliderSplit: Boolean, enableCanExecute: Boolean, sliderSplitCanExecute: Boolean) {
            // Both updates run inside the block passed to ThreadHelper.postOnMainThread, not
            // directly in the callback.
            ThreadHelper.postOnMainThread {
                setSideSelection(isEnabled)
                canExecuteEnableSideSelection.set(enableCanExecute)
            }
        }
    }

    //region Data bound fields

    var isDemoEnabled = ObservableBoolean(false)

    /**
     * Holds whether the demo switch may move from its current state. It is false until the first
     * demo callback arrives.
     */
    var canExecuteSetDemoIsEnabled = ObservableBoolean(false)

    var canExecuteEnableSideSelection = ObservableBoolean(false)

    //endregion

    //region Construction

    private var demoServiceObserver = DemoServiceObserver { isEnabled: Boolean, canExecute: SetEnabledCanExecute? ->
        this.isDemoEnabled.set(isEnabled)
        // The allowed action depends on the current state. If demo mode is on, the switch can only
        // disable it, so canDisable applies; if it is off, canEnable applies.
        val canExecute = if (isEnabled) canExecute?.canDisable else canExecute?.canEnable
        // A null canExecute, or a null flag inside it, leaves the switch unusable.
        this.canExecuteSetDemoIsEnabled.set(canExecute ?: false)
    }

    /**
     * Observers are registered after the base start and removed after the base stop. Skipping stop
     * would keep both services calling back into this instance.
     */
    override fun start() {
        super.start()
        registerObservers()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    private fun registerObservers() {
        // Registration is asynchronous, so the fields keep their defaults until the services first
        // report.
        demoService.registerObserverAsync(demoServiceObserver)
        sideSelectionService.registerObserverAsync(sideSelectionServiceObserver)
    }

    private fun unregisterObservers() {
        demoService.unregisterObserverAsync(demoServiceObserver)
        sideSelectionService.unregisterObserverAsync(sideSelectionServiceObserver)
    }

    //endregion

    private fun showSpinnerFragment() {
        // The current activity must be an AppSettingsActivity; any other activity makes this cast
        // throw.
        val activity = activityManager.currentActivity as AppSettingsActivity
        val fragmentManager = activity.supportFragmentManager

        // Only add fragment if wasn't added already
        val existingFragment = fragmentManager.findFragmentByTag(SettingsSpinnerFragment::class.java.simpleName)
        // Repeated taps would otherwise stack a second spinner on top of the first.
        if (existingFragment != null) {
            return
        }
        val fragment = SettingsSpinnerFragment()
        // Stops the user from dismissing the spinner while onboarding starts.
        fragment.isCancelable = false

        // If the activity fails isValid, the fragment is created but never shown.
        if (activity.isValid())
            fragment.show(fragmentManager, SettingsSpinnerFragment::class.java.simpleName)
    }

    //region Data bound methods

    fun setSideSelection(sideSelection: Boolean) {
        isSliderSplit = sideSelection
        // BR.sliderSplit is the binding ID generated for the isSliderSplit getter.
        notifyPropertyChanged(BR.sliderSplit)
    }

    fun onManageDevicesButtonClicked(view: View) {
        activityManager.startActivity(ManageDevicesActivity::class.java)
    }

    fun onViewIntroductionButtonClicked(view: View) {
        // The spinner is shown before onboarding starts, in the activity that is current at that
        // moment.
        showSpinnerFragment()
        val currentActivity = activityManager.currentActivity
        pairingWorkflowDispatcher.startOnboardingOnly(currentActivity)
    }

    fun onAboutButtonClicked(view: View) {
        activityManager.startActivity(AboutActivity::class.java)
    }

    fun onPrivacyPolicyButtonClicked(view: View) {
        activityManager.startActivity(PrivacyPolicyActivity::class.java)
    }

    fun onAnalyticsButtonClicked(view: View) {
        activityManager.startActivity(AnalyticsActivity::class.java)
    }

    fun onEditProgramClicked(view: View) {
        activityManager.startActivity(ProgramsActivity::class.java)
    }

    fun onDemoModeCheckedChanged(button: CompoundButton, checked: Boolean) {
        // isPressed is true only during a user touch, so state written back through isDemoEnabled
        // is ignored here.
        if (button.isPressed) {
            // Turning demo mode on calls the service directly. Turning it off shows the exit
            // dialog instead of calling the service.
            if (checked) {
                // enable demo service without showing exit prompt
                demoService.setIsEnabledAsync(true)
            } else {
                // show the exit prompt
                val activity = activityManager.currentActivity as AppSettingsActivity
                // Both casts read the same current activity: one for isValid, one for its fragment
                // manager.
                val appCompatActivity = activityManager.currentActivity as AppCompatActivity
                val fragmentManager = appCompatActivity.supportFragmentManager
                val fragment = DemoModeExitDialogFragment()
                if (activity.isValid())
                    fragment.show(fragmentManager, DemoModeExitDialogFragment::class.java.simpleName)
            }
        }
    }

    fun onSideSelectionCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (button.isPressed) {
            // isSliderSplit is not set here. It changes only when the service reports back through
            // the observer.
            sideSelectionService.enableAsync(checked)
        }
    }

    fun onDeveloperMenuButtonClicked(view: View) {
        activityManager.startActivity(DeveloperMenuActivity::class.java)
    }

    fun onUsageButtonClicked(view: View) {
        activityManager.startActivity(UsageActivity::class.java)
    }

    //endregion

    val isDeveloperMenuButtonAvailable: Boolean
        get() {
            // Always returns false, independent of any state in this view model.
            return false
        }
}
