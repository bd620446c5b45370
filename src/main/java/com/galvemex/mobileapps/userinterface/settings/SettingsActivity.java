/*
 * Hosts the settings screen as a single fragment inside a toolbar activity, with the settings
 * title and the settings screen name from the analytics package.
 */
package com.galvemex.mobileapps.userinterface.settings;

import com.galvemex.mobileapps.analytics.ManualScreenName;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase;

public final class SettingsActivity extends SingleFragmentToolbarActivityBase {

  // region Initalization

  public SettingsActivity() {
    // A fresh fragment is created for each activity instance and handed to the base class along
    // with the screen name.
    super(new SettingsFragment(), ManualScreenName.SETTINGS);
  }

  // endregion

  // region SingleFragmentToolbarActivityBase Overrides

  @Override
  public int getActivityTitleResourceId() {
    return R.string.settings_title;
  }

  @Override
  public boolean getIsCloseActionMenuVisible() {
    // Returning false keeps the close action out of the toolbar menu on this screen.
    return false;
  }

  // endregion
}
