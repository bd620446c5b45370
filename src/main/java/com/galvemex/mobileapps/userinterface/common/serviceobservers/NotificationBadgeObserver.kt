/*
 * Implements NotificationBadgeServiceBase.NotificationBadgeObserver with a state callback that
 * accepts any NotificationBadgeState, null included, and returns without side effects.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.userinterface.common.NotificationBadgeServiceBase

class NotificationBadgeObserver(
    private val onAdsUnreadMessageChanged: ((Boolean) -> Unit)? = null,
) : NotificationBadgeServiceBase.NotificationBadgeObserver {

    override fun onNotificationBadgeStateChanged(notificationBadgeState: NotificationBadgeServiceBase.NotificationBadgeState?) {
        // Badge state changes are not handled here.
    }
}
