package com.galvemex.mobileapps.userinterface.asyncds.dialogs

import androidx.fragment.app.FragmentActivity

import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider

/**
 * Notification service for ADS adjustments. This service is responsible to show any kind of
 * modal information related to any new adjustment.
 */
class AdsNotificationDialogService : AdsNotificationDialogServiceBase() {
    /**
     * Overrides the base behaviour so that nothing is shown when a new adjustment becomes
     * available.
     */
    override fun showNewAdjustmentAvailableDialog(fragmentActivity: FragmentActivity, sessionProvider: SessionProvider) {
        // noop - no dialog is shown
    }
}
