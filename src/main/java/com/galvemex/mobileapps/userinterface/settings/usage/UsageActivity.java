/*
 * Wraps the usage screen in a single-fragment toolbar activity with the usage title string.
 */
package com.galvemex.mobileapps.userinterface.settings.usage;

import com.galvemex.mobileapps.analytics.ManualScreenName;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase;

public final class UsageActivity extends SingleFragmentToolbarActivityBase {

  // region Initialization

  public UsageActivity() {
    // The usage screen is reported under the statistics screen name.
    super(new UsageFragment(), ManualScreenName.STATISTICS);
  }

  // endregion

  // region SingleFragmentToolbarActivityBase Overrides

  @Override
  public int getActivityTitleResourceId() {
    return R.string.usage_title;
  }

  // endregion
}
