/*
 * Shows the privacy policy in a single-fragment toolbar activity, titled with the privacy policy
 * string from the app settings strings.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings;

import com.galvemex.mobileapps.analytics.ManualScreenName;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase;

public final class PrivacyPolicyActivity extends SingleFragmentToolbarActivityBase {

  // region Initialization

  public PrivacyPolicyActivity() {
    // Each activity instance gets its own fragment, with the privacy policy screen name passed for
    // analytics.
    super(new PrivacyPolicyFragment(), ManualScreenName.PRIVACY_POLICY);
  }

  // endregion

  // region SingleFragmentToolbarActivityBase Overrides

  @Override
  public int getActivityTitleResourceId() {
    return R.string.appsettings_privacypolicy;
  }

  // endregion
}
