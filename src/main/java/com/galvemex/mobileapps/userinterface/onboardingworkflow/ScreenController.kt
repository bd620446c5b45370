/*
 * Decides how each onboarding workflow screen is reached and carries out back and finish requests.
 * showScreen chooses one of three cases: switch to the main NavigationActivity for the
 * remote-control screen, start OnboardingNavigationActivity at the screen's destination, or
 * navigate inside the running onboarding activity. Each case only builds a lambda, which runs at
 * once or later on the main looper. The isOnboardingActivityStarted flag and the cached
 * navController are shared across calls and decide which case applies.
 */
package com.galvemex.mobileapps.userinterface.onboardingworkflow

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import java.util.concurrent.TimeUnit

/**
 * Screen Controller of the onboarding workflow
 *
 */
internal class ScreenController(private val activityManager: ActivityManager,
                                private val platformLogger: PlatformLogger) :
    WorkflowScreenControllable {
  /**
   * Makes showScreen choose between starting the onboarding activity and navigating inside it. It
   * is set when the start lambda is built. It is cleared by finishStandaloneWorkflow, after the
   * main activity is started, or when the current activity is not an OnboardingNavigationActivity.
   */
  private var isOnboardingActivityStarted = false
  /**
   * Looked up again on each navigateToScreen call and null until the first one; navigateBack
   * finishes the activity while it is null.
   */
  private var navController: NavController? = null

  override fun showScreen(screen: WorkflowScreen, delay: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {
    platformLogger.log(LogLevel.DEBUGGING, "ScreenController::showScreen(screen = ${screen.name}, delay = $delay,navigationDirection = ${navigationDirection.name}, isOnboardingActivityStarted=$isOnboardingActivityStarted)")
    val currentActivity = activityManager.getCurrentActivity()
    // If the flag says onboarding is running but the current activity is something else, the flag
    // is reset so the branch below starts the onboarding activity again. This also happens when
    // the activity is null, because as? then yields null.
    if (isOnboardingActivityStarted && currentActivity as? OnboardingNavigationActivity == null) {
      isOnboardingActivityStarted = false
      platformLogger.log(LogLevel.ERROR, "ScreenController:: Unexpected currentActivity. Expected: OnboardingNavigationActivity, found: $currentActivity \n Willattempt to recover.")
    }
    // REMOTE_CONTROL_SCREEN always leaves onboarding for the main activity, whatever the flag
    // says. The other screens start the onboarding activity or navigate within it.
    val navigationFunction = if (isMainNavigationActivity(screen)) {
        getMainNavigationActivity(null, fromScratch)
    } else if (!isOnboardingActivityStarted) {
        getInitialOnboardingNavigationActivity(screen)
    } else {
      navigateToScreen(screen)
    }

    if (delay == 0) {
      navigationFunction.invoke()
    } else {
      // delay counts seconds, so delay = 2 posts the lambda to the main looper 2000 ms later.
      // Values the builders read, such as the activity and the nav controller, are taken now and
      // not when the lambda runs.
      Handler(Looper.getMainLooper()).postDelayed(navigationFunction, TimeUnit.SECONDS.toMillis(delay.toLong()))
    }
  }

  override fun navigateBack() {
    // Pops the onboarding back stack if it can. If there is no nav controller yet or nothing left
    // to pop, the current activity is finished instead.
    if (navController == null || !navController!!.popBackStack()) {
      activityManager.getCurrentActivity().finish()
    }
  }

  override fun finishStandaloneWorkflow() {
    // Cleared so that the next showScreen starts a new onboarding activity instead of navigating
    // within the one being finished.
    isOnboardingActivityStarted = false
    activityManager.getCurrentActivity().finish()
  }

  private fun navigateToScreen(screen: WorkflowScreen): () -> Unit {
    val currentActivity = activityManager.getCurrentActivity()
    val navigationId = getScreenNavigationId(screen)
    platformLogger.log(LogLevel.DEBUGGING, "ScreenController: navigateToScreen($screen) currentActivity: $currentActivity")
    // The current activity must host onboarding_nav_host_fragment. The controller found here is
    // stored, and navigateBack uses the same one.
    navController = currentActivity!!.findNavController(R.id.onboarding_nav_host_fragment)
    platformLogger.log(LogLevel.DEBUGGING, "navigating to $navigationId")
    return {
      navController?.navigate(navigationId)
    }
  }

  private fun isMainNavigationActivity(screen: WorkflowScreen): Boolean {
    return screen == WorkflowScreen.REMOTE_CONTROL_SCREEN
  }

  private fun getMainNavigationActivity(bundle: Bundle?, fromScratch: Boolean): () -> Unit {
    // The activity is captured when the lambda is built, and its context, extras and startActivity
    // are used when it runs. finish() acts on whichever activity is current at run time.
    val contextCurrentActivity = activityManager.getCurrentActivity()
    return {
      activityManager.getCurrentActivity().finish()
      // Passes the current activity's intent extras on to the main navigation activity.
      val mainNavigationIntent = NavigationActivity.getIntent(contextCurrentActivity.applicationContext, contextCurrentActivity.intent?.extras)
      if (fromScratch) {
        // With fromScratch the main activity starts in a new task and any existing task is cleared
        // first, so back does not return to onboarding screens.
        mainNavigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      contextCurrentActivity.startActivity(mainNavigationIntent, bundle)
      isOnboardingActivityStarted = false
    }
  }

  private fun getInitialOnboardingNavigationActivity(screen: WorkflowScreen): () -> Unit {
    val startDestinationId = getScreenNavigationId(screen)
    // The destination id travels as the startDestination extra. For example, showScreen(WELCOME,
    // 0, …) opens the onboarding activity directly at navigation_onboarding_welcome.
    val activity = Intent(activityManager.getCurrentActivity().applicationContext, OnboardingNavigationActivity::class.java).apply {
      putExtra("startDestination", startDestinationId)
    }
    platformLogger.log(LogLevel.DEBUGGING, "ScreenController:getInitialOnboardingNavigationActivity($screen) Setting isOnboardingActivityStarted to true")
    // Set as soon as the start is prepared, not when it runs, so later showScreen calls take the
    // navigateToScreen branch even while a delayed start is still pending.
    isOnboardingActivityStarted = true
    return {
      activityManager.startActivity(activity)
    }
  }

  /**
   * Used both for the start-destination extra and for navigation within the running onboarding
   * activity.
   */
  private fun getScreenNavigationId(screen: WorkflowScreen) = when (screen) {
    WorkflowScreen.WELCOME -> R.id.navigation_onboarding_welcome
    WorkflowScreen.PRIVACY_POLICY -> R.id.navigation_onboarding_privacy_policy
    WorkflowScreen.LOCATION_FDA_WARNING -> R.id.navigation_onboarding_location_fda_warning
    WorkflowScreen.FDA_WARNING -> R.id.navigation_onboarding_fda_warning
    WorkflowScreen.DATA_SHARING -> R.id.navigation_onboarding_data_sharing
    WorkflowScreen.TURN_ON_LOCATION -> R.id.navigation_onboarding_turn_on_location
    WorkflowScreen.LOCATION_PERMISSION -> R.id.navigation_onboarding_location_permission
    WorkflowScreen.LOCATION_ERROR -> R.id.navigation_onboarding_location_error
    WorkflowScreen.ENABLE_BLUETOOTH_ADAPTER -> R.id.navigation_onboarding_enable_bluetooth
    WorkflowScreen.PAIRING_INTRODUCTION -> R.id.navigation_onboarding_pairing_introduction
    // SEARCHING and DISCOVERED_DEVICES share the discovery destination, so moving from one to the
    // other navigates to that same destination again.
    WorkflowScreen.SEARCHING, WorkflowScreen.DISCOVERED_DEVICES -> R.id.navigation_onboarding_pairing_discovery
    WorkflowScreen.PAIRING -> R.id.navigation_onboarding_pairing_connecting
    WorkflowScreen.PAIRING_SUCCESSFUL -> R.id.navigation_onboarding_pairing_completed
    WorkflowScreen.CONNECTION_LOST -> R.id.navigation_onboarding_pairing_error
    WorkflowScreen.INSIGHTS_NOT_ACTIVATED -> R.id.navigation_insights_not_activated
    WorkflowScreen.INSIGHTS_WAITING_FOR_ACTIVATION -> R.id.navigation_insights_waiting_for_activation
    WorkflowScreen.INSIGHTS_ACTIVATION_INTRO -> R.id.navigation_onboarding_insights_activation
    WorkflowScreen.NOTIFICATION_PERMISSION_REQUEST -> R.id.navigation_onboarding_notifications
    WorkflowScreen.APP_MODE -> R.id.navigation_app_mode
    WorkflowScreen.REMOTE_CONTROL_SCREEN -> R.id.home
  }
}
