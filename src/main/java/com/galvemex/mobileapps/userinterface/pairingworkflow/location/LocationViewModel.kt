/*
 * Runs the location step of pairing. Button taps and permission results go to
 * LocationWorkflowManager, and DemoService's enable state is copied into a bindable flag. A
 * fragment must call one of the initializeViews overloads before start, or start throws. The
 * overload that takes a lambda also supplies what the Allow button runs. start registers the demo
 * observer and, if both coarse and fine location are already granted, reports a grant to the
 * workflow at once. stop unregisters the observer, so start and stop must come in pairs.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow.LocationWorkflowManager

class LocationViewModel(private val locationWorkflowManager: LocationWorkflowManager,
                        private val activityManager: ActivityManager,
                        private val demoService: DemoService,
                        private val onboardingWorkflowManagerBase: OnboardingWorkflowManagerBase) : ViewModelBase() {

    /**
     * Set only by initializeViews. start reads it to refuse to run before a fragment has bound
     * this view model.
     */
    private var areViewsInitialized = false
    /**
     * Assigned only by the lambda overload of initializeViews, so onAllowLocationButtonClick
     * depends on a screen having used that overload.
     */
    private lateinit var requestLocationPermissionCallBack: () -> Unit

    /**
     * The demo button is enabled only when the reported state has canEnable equal to true. A null
     * state or false turns it off.
     */
    private var demoServiceObserver = DemoServiceObserver { _, setEnabledCanExecute ->
        canExecuteSetDemoIsEnabled.set(setEnabledCanExecute?.canEnable == true)
    }

    @get:Bindable
    var canExecuteSetDemoIsEnabled = ObservableBoolean(false)

    override fun start() {
        super.start()

        registerObservers()
        ensureViewsAreInitialized()

        // Both permissions must be granted. If either is missing, start reports nothing, and a
        // result arrives only later through requestPermissionResultCallback.
        val isLocationAlreadyGranted = activityManager.currentActivity.checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                activityManager.currentActivity.checkSelfPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (isLocationAlreadyGranted) {
            locationWorkflowManager.onPermissionRequestResult(true)
        }
    }

    override fun stop() {
        super.stop()

        unregisterObservers()
    }

    private fun registerObservers() {
        demoService.registerObserverAsync(demoServiceObserver)
    }

    private fun unregisterObservers() {
        demoService.unregisterObserverAsync(demoServiceObserver)
    }

    /**
     * Back takes the same path as the Previous button, and this method always returns true.
     */
    override fun backPressed(): Boolean {
        locationWorkflowManager.onPreviousButtonClick()
        return true
    }

    fun onUseDemoButtonClicked(view: View){
        onboardingWorkflowManagerBase.useDemoMode()
    }

    fun initializeViews(locationPermissionCallback: () -> Unit) {
        requestLocationPermissionCallBack = locationPermissionCallback
        initializeViews()
    }

    //
    // Activity Callbacks
    //
    fun requestPermissionResultCallback(isGranted: Boolean) {
        // The permission fragment folds its launcher's map into this single flag before calling
        // here.
        locationWorkflowManager.onPermissionRequestResult(isGranted)
    }

    //
    // Private methods
    //
    private fun ensureViewsAreInitialized() {
        // Thrown from start when no initializeViews overload ran first. The fragment's
        // onCreateView is the place that sets this flag.
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    //
    // View callbacks
    //
    fun onTurnOnLocationServicesButtonClick(view: View) {
        locationWorkflowManager.onTurnOnLocationServicesButtonClick()
    }

    fun onAllowLocationButtonClick(view: View) {
        // Runs the lambda given by the permission fragment, which launches the system request for
        // both location permissions.
        requestLocationPermissionCallBack()
    }

    fun onTryAgainButtonClick(view: View) {
        locationWorkflowManager.onTryAgain()
    }

    fun onPreviousButtonClick(view: View) {
        locationWorkflowManager.onPreviousButtonClick()
    }

    /**
     * This overload is for screens that supply no permission callback. It only marks the views as
     * ready.
     */
    fun initializeViews() {
        areViewsInitialized = true
    }
}
