/*
 * Two states of a coach message, with Unread declared before Read.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

/**
 * Whether the user has opened a coach message.
 */
enum class CoachHistoryStatus {
    Unread,
    Read
}
