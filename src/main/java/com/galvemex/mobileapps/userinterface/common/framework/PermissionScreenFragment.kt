/*
 * Permission fragment base that adds screen reporting: on every resume, after the parent class has
 * handled it, the fragment reports itself and its manualScreenName to the analytics logger taken
 * from ViewModelResolver.
 */
package com.galvemex.mobileapps.userinterface.common.framework

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionFragmentBase
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver

/**
 * A screen with permissions that reports itself to analytics under its [manualScreenName] each
 * time it is shown.
 */
abstract class PermissionScreenFragment<T> : PermissionFragmentBase<T>() where T : PermissionViewModelBase, T : PermissionProvider {

    /**
     * The name under which this screen is reported; null reports the class name only.
     */
    abstract val manualScreenName: ManualScreenName?

    override fun onResume() {
        super.onResume()
        // Reporting in onResume repeats the report each time the screen returns to the foreground,
        // for example after a system permission prompt closes.
        ViewModelResolver.analyticsLogger.setCurrentScreen(this, manualScreenName, null)
    }
}
