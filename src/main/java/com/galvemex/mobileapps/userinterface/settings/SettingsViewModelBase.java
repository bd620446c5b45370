/*
 * Holds the click handlers for the settings screen's buttons. Three of them open another activity
 * through the shared ActivityManager. The FAQ handler reads a link from string resources and opens
 * it in a Custom Tab on the current activity, logging instead of throwing when that fails.
 */
package com.galvemex.mobileapps.userinterface.settings;

import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.view.View;

import com.galvemex.mobileapps.patientinsights.PatientRatingService;
import com.galvemex.mobileapps.platformabstraction.LogLevel;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingWorkflowDispatcher;
import com.galvemex.mobileapps.userinterface.settings.appsettings.AppSettingsActivity;
import com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsActivity;
import com.galvemex.mobileapps.userinterface.settings.usage.UsageActivity;

public class SettingsViewModelBase extends ViewModelBase {

  // region Variables

  private ActivityManager activityManager;
  private PlatformLogger platformLogger;

  // endregion

  // region Initialization

  public SettingsViewModelBase(
    ActivityManager activityManager,
    PlatformLogger platformLogger,
    PairingWorkflowDispatcher pairingWorkflowDispatcher,
    PatientRatingService patientRatingService) {
    this.activityManager = activityManager;
    this.platformLogger = platformLogger;
  }

  // endregion

  // region Event Handlers

  public void onAppSettingsButtonClicked(View view) {
    // Navigation is delegated to ActivityManager, which receives the target activity class rather
    // than an intent.
    activityManager.startActivity(AppSettingsActivity.class);
  }

  public void onFaqButtonClicked(View view) {
    try {
      // The link text is read from the resources of whichever activity is current at the time of
      // the tap.
      Uri faqLinkUrl = Uri.parse(activityManager.getCurrentActivity().getString(R.string.faq_link));

      // The current activity serves as the launch context for the Custom Tab.
      new CustomTabsIntent.Builder().build().launchUrl(activityManager.getCurrentActivity(), faqLinkUrl);
    } catch (Exception ex) {
      // Any exception from parsing, resource lookup or launching ends here, so a failed tap does
      // not propagate; only the exception message is logged at error level.
      String message = "Failed to launch FAQ link: " + ex.getMessage();
      platformLogger.log(LogLevel.ERROR, message);
    }
  }

  public void onDevicesButtonClicked(View view) {
    activityManager.startActivity(HearingAidsActivity.class);
  }

  public void onUsageButtonClicked(View view) {
    activityManager.startActivity(UsageActivity.class);
  }

  // endregion

}
