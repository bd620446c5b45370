package com.galvemex.mobileapps.userinterface.asyncds.dialogs

import androidx.fragment.app.FragmentActivity

import com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogFragment
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider

/**
 * Notification service for ADS adjustments. This service is responsible to show any kind of
 * modal information related to any new adjustment.
 */
abstract class AdsNotificationDialogServiceBase {
    /**
     * By default this shows the message-available dialog for the session. Subclasses may override
     * it, as AdsNotificationDialogService does to suppress it.
     */
    open fun showNewAdjustmentAvailableDialog(fragmentActivity: FragmentActivity, sessionProvider: SessionProvider) {
        MessageAvailableDialogFragment.showMessageAvailableDialog(fragmentActivity, sessionProvider)
    }
}
