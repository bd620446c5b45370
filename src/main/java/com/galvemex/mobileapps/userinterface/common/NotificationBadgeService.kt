/*
 * A badge service with nothing to listen to, so it always reports null and no badge appears.
 */
package com.galvemex.mobileapps.userinterface.common

class NotificationBadgeService : NotificationBadgeServiceBase() {

    override fun getNotificationBadgeState(): NotificationBadgeState? {
        return null
    }

    override fun listenToStatesOfInterest() {}

    override fun stopListeningToStatesOfInterest() {}
}
