/*
 * Adds nothing to ViewModelBase; it is the type that SettingsSpinnerFragment resolves.
 */
package com.galvemex.mobileapps.userinterface.settings;

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;

public class SettingsSpinnerViewModel extends ViewModelBase {
}
