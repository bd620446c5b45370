/*
 * Assembles the onboarding flow by putting six sub-workflow managers into an ordered map keyed by
 * SubWorkflowType. The remaining services go to OnboardingWorkflowManagerBase. LinkedHashMap keeps
 * insertion order, so iteration sees welcome, introduction, Bluetooth, location, pairing and then
 * app mode.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers

import android.os.Build
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import com.galvemex.mobileapps.userinterface.workflowengine.services.WorkflowService
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.appmode.AppModeWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow.BluetoothAdapterWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.locationworkflow.LocationWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.PairingWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.welcome.WelcomeWorkflowManager

/**
 * The six sub-workflow constructor parameters are only used to fill the map. The other parameters
 * are handed straight to the base class and are not kept as properties here.
 */
class OnboardingWorkflowManager(
    screenControllable: WorkflowScreenControllable,
    workflowService: WorkflowService,
    introductionWorkflowManager: IntroductionWorkflowManager,
    bluetoothAdapterWorkflowManager: BluetoothAdapterWorkflowManager,
    locationWorkflowManager: LocationWorkflowManager,
    pairingWorkflowManager: PairingWorkflowManager,
    welcomeWorkflowManager: WelcomeWorkflowManager,
    appModeWorkflowManager: AppModeWorkflowManager,
    demoService: DemoService,
    analyticsLogger: AnalyticsLogger,
    activityManager: ActivityManager
) : OnboardingWorkflowManagerBase(
    screenControllable = screenControllable,
    workflowService = workflowService,
    demoService = demoService,
    analyticsLogger = analyticsLogger,
    activityManager = activityManager
) {

    /**
     * INSIGHTS_ACTIVATION_WORKFLOW has no entry. The apply block runs once, at construction. On
     * API 31 or later the map therefore holds five entries, and looking up LOCATION_WORKFLOW
     * returns null. Because the property is a var, the whole map can still be replaced later.
     */
    override var subworkflowManagers: LinkedHashMap<SubWorkflowType, SubWorkflowManager> = linkedMapOf<SubWorkflowType, SubWorkflowManager>(
        SubWorkflowType.WELCOME_WORKFLOW to welcomeWorkflowManager,
        SubWorkflowType.INTRODUCTION_WORKFLOW to introductionWorkflowManager,
        SubWorkflowType.ENABLE_BLUETOOTH_WORKFLOW to bluetoothAdapterWorkflowManager,
        SubWorkflowType.LOCATION_WORKFLOW to locationWorkflowManager,
        SubWorkflowType.PAIRING_WORKFLOW to pairingWorkflowManager,
        SubWorkflowType.APP_MODE_WORKFLOW to appModeWorkflowManager
    ).apply {
        // Location workflow is skipped from Android 12 (API 31) on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) remove(SubWorkflowType.LOCATION_WORKFLOW)
    }
}
