/*
 * Drives a confirm-or-cancel dialog for managing devices. The owning dialog must hand itself to
 * initializeViews before start, and start throws if that order is broken. Cancel only dismisses
 * the dialog. Confirm dismisses it, shows a non-cancelable spinner fragment on the current
 * activity, clears earlier pairings and starts a pairing-only workflow from that activity.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.common.utility.FragmentActivityExtensionKt;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingWorkflowDispatcher;
import com.galvemex.mobileapps.userinterface.settings.SettingsSpinnerFragment;

public final class ManageDevicesDialogViewModel extends ViewModelBase {

  // region Variables

  private ActivityManager activityManager;
  private PairingWorkflowDispatcher pairingWorkflowDispatcher;

  /**
   * Set only through initializeViews; both button handlers dismiss it, so they rely on that call
   * having happened.
   */
  private DialogFragment dialogFragment;

  private boolean areViewsInitialized;

  // endregion

  // region Initialization

  public ManageDevicesDialogViewModel(ActivityManager activityManager, PairingWorkflowDispatcher pairingWorkflowDispatcher) {
    this.activityManager = activityManager;
    this.pairingWorkflowDispatcher = pairingWorkflowDispatcher;
  }

  // endregion

  // region ViewModelBase Overrides

  @Override
  public void start() {
    super.start();

    // Start fails fast with a RuntimeException when the dialog reference was never supplied.
    ensureViewsAreInitialized();
  }

  // endregion

  // region Public Methods

  public void initializeViews(DialogFragment dialogFragment) {
    this.dialogFragment = dialogFragment;

    this.areViewsInitialized = true;
  }

  // endregion

  // region Helper Methods

  private void ensureViewsAreInitialized() {
    if (!this.areViewsInitialized) {
      throw new RuntimeException("initializeViews must be called before the viewModel is started");
    }
  }

  private void showSpinnerFragment() {
    ManageDevicesActivity currentActivity = (ManageDevicesActivity)activityManager.getCurrentActivity();
    FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
    // The tag lookup prevents stacking a second spinner when confirm fires again while one is
    // still attached.
    if (fragmentManager.findFragmentByTag(SettingsSpinnerFragment.class.getSimpleName()) == null) {
      SettingsSpinnerFragment settingsSpinner = new SettingsSpinnerFragment();
      // Non-cancelable, so the user cannot dismiss the spinner while pairing begins.
      settingsSpinner.setCancelable(false);
      // The spinner is shown only on a valid activity; otherwise it is created and dropped.
      if (currentActivity != null && FragmentActivityExtensionKt.isValid(currentActivity)) {
        settingsSpinner.show(fragmentManager, SettingsSpinnerFragment.class.getSimpleName());
      }
    }
  }

  // endregion

  // region Event Handlers

  public void onConfirmButtonClicked(View view) {
    dialogFragment.dismiss();
    showSpinnerFragment();

    // Earlier pairings are removed before the new pairing starts, so the workflow begins without
    // them.
    pairingWorkflowDispatcher.removePreviousPairings();
    pairingWorkflowDispatcher.startPairingOnly(activityManager.getCurrentActivity());
  }

  public void onCancelButtonClicked(View view) {
    dialogFragment.dismiss();
  }

  // endregion
}
