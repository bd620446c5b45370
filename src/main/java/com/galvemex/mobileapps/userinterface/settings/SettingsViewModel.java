/*
 * Concrete settings view model that the resolver can construct. It adds nothing of its own and
 * forwards all four dependencies unchanged to SettingsViewModelBase, which holds the click
 * handlers.
 */
package com.galvemex.mobileapps.userinterface.settings;

import com.galvemex.mobileapps.patientinsights.PatientRatingService;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingWorkflowDispatcher;

public final class SettingsViewModel extends SettingsViewModelBase {

  // region Initialization

  public SettingsViewModel(
    ActivityManager activityManager,
    PlatformLogger platformLogger,
    PairingWorkflowDispatcher pairingWorkflowDispatcher,
    PatientRatingService patientRatingService) {
    // Arguments pass in the same order the base constructor declares them.
    super(activityManager, platformLogger, pairingWorkflowDispatcher, patientRatingService);
  }

  // endregion
}
