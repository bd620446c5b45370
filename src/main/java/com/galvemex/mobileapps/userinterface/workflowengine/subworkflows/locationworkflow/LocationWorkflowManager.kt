/*
 * Runs the location part of a setup workflow: it checks whether location permission or location
 * services still need attention and drives the matching screens. Button handlers, permission
 * results and location-service callbacks are each turned into an event for a
 * LocationWorkflowState. The commands that come back are acted on by showing a screen, enabling
 * services, finishing, or returning to the previous workflow. The state instance and the
 * observer-registration flag are shared by all these paths. start must run first: it registers the
 * observer, creates a fresh state and feeds in the current services setting.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Handler
import android.os.Looper
import com.galvemex.mobileapps.platformabstraction.LocationServicesManager
import com.galvemex.mobileapps.platformabstraction.LocationServicesObserver
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow.LocationWorkflowState.State.LOCATION_PERMISSION_PROMPT
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow.LocationWorkflowState.State.LOCATION_TURNED_OFF_ERROR
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow.LocationWorkflowState.State.PERMISSION_DENIED_ERROR
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow.LocationWorkflowState.State.TURN_LOCATION_SERVICES_ON_PROMPT

/**
 * Workflow Manager to support location permission and location services.
 *
 * Workflow requests location usage permission if user has not yet agreed to it.
 * @param screenController screen controller to show workflow screens.
 * @param workflowService the workflow service.
 * @param locationServicesManager the location services manager.
 * @param context the context.
 */
class LocationWorkflowManager(
    private val screenController: WorkflowScreenControllable,
    private val workflowService: WorkflowService,
    private val locationServicesManager: LocationServicesManager,
    private val context: Context
) :
    SubWorkflowManagerBase(screenController) {
    /**
     * Replaced on every reset; executeEvent always works on whichever instance is current at the
     * time of the call.
     */
    private var workflowState = LocationWorkflowState()

    /**
     * Lets start be called several times without registering the observer twice, and lets
     * unregisterObservers be called from both FinishWorkflow and ShowPreviousWorkflow without a
     * double unregister.
     */
    private var isLocationServiceObserverRegistered = false

    private val locationServicesObserver = object : LocationServicesObserver() {
        override fun onEnabledStateChanged(isEnabled: Boolean) {
            val onStateChanged: (Boolean) -> Unit = {
                executeEvent(LocationWorkflowState.Event.LocationServicesTurnedOnResult(it))
            }
            // Events must be handled on the main thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // Off the main thread the event is queued and runs later, so it reaches the state
                // after anything already posted to the main looper.
                Handler(Looper.getMainLooper()).post { onStateChanged(isEnabled) }
            } else {
                onStateChanged(isEnabled)
            }
        }
    }

    override fun start(
        reset: Boolean,
        onFinish: () -> Unit,
        onPreviousWorkflowRequested: () -> Unit,
        onSubWorkflowRequested: (SubWorkflowType, Boolean, NavigationDirection) -> Unit,
        initialNavigationDirection: NavigationDirection
    ) {
        // Stored before the first event runs, because that event can produce FinishWorkflow or
        // ShowPreviousWorkflow within this same call.
        this@LocationWorkflowManager.setOnFinish(onFinish)
        this@LocationWorkflowManager.setOnPreviousWorkflowRequested(onPreviousWorkflowRequested)
        if (!isLocationServiceObserverRegistered) {
            locationServicesManager.registerObserver(locationServicesObserver)
            isLocationServiceObserverRegistered = true
        }

        // A new state object is created, so a second run starts from the initial state rather than
        // from wherever the last run stopped.
        resetWorkflow()

        // Seeds the state machine with the current on/off setting, using the same event type that
        // the observer sends later on.
        executeEvent(LocationWorkflowState.Event.LocationServicesTurnedOnResult(locationServicesManager.isEnabled()))
    }

    override fun canStart(): Boolean {
        // True only when there are no paired devices and something is missing. For example, with
        // no paired devices, both permissions granted and services off, it returns true; with any
        // paired device it returns false.
        return !workflowService.hasPairedDevices && (
                context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED ||
                        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED ||
                        !locationServicesManager.isEnabled()
                )
    }

    override fun resetWorkflow() {
        workflowState = LocationWorkflowState()
    }

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        // Read after handleEvent has already moved the state, so the screen matches the new state;
        // a state with no screen returns without showing anything.
        val screen = when (workflowState.state) {
            LOCATION_PERMISSION_PROMPT -> WorkflowScreen.LOCATION_PERMISSION
            TURN_LOCATION_SERVICES_ON_PROMPT -> WorkflowScreen.TURN_ON_LOCATION
            LOCATION_TURNED_OFF_ERROR,
            PERMISSION_DENIED_ERROR ->
                WorkflowScreen.LOCATION_ERROR
            else -> return
        }
        screenController.showScreen(screen, delayInSeconds, navigationDirection)
    }

    fun unregisterObservers() {
        if (isLocationServiceObserverRegistered) {
            locationServicesManager.unregisterObserver(locationServicesObserver)
            isLocationServiceObserverRegistered = false
        }
    }

    internal fun executeEvent(event: LocationWorkflowState.Event) {
        workflowState.handleEvent(event).also {
            // Commands are carried out in the order the state returned them.
            for (command: LocationWorkflowState.Command in it) {
                when (command) {
                    is LocationWorkflowState.Command.FinishWorkflow -> {
                        // The observer is removed first, so later enabled-state callbacks cannot
                        // feed events into a workflow that has finished.
                        unregisterObservers()
                        finish()
                    }
                    is LocationWorkflowState.Command.UpdateScreen -> {
                        // The screen is always shown with no delay; only the direction is taken
                        // from the command.
                        updateScreen(0, command.navigationDirection)
                    }
                    is LocationWorkflowState.Command.TurnOnLocationServices -> {
                        locationServicesManager.enable()
                    }
                    is LocationWorkflowState.Command.ShowPreviousWorkflow -> {
                        unregisterObservers()
                        showPreviousWorkflow()
                    }
                }
            }
        }
    }

    /**
     * These handlers only wrap their input as an event; the current state decides whether it has
     * any effect.
     */
    fun onTurnOnLocationServicesButtonClick() {
        executeEvent(LocationWorkflowState.Event.TurnOnLocationServicesButtonClick)
    }

    fun onPermissionRequestResult(isGranted: Boolean) {
        executeEvent(LocationWorkflowState.Event.PermissionRequestResult(isGranted))
    }

    fun onTryAgain() {
        executeEvent(LocationWorkflowState.Event.TryAgainButtonClick)
    }

    fun onPreviousButtonClick() {
        executeEvent(LocationWorkflowState.Event.PreviousButtonClicked)
    }
}
