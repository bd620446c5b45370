/*
 * Declares two notification kinds, RATING_RESPONSE and UNKNOWN, as enum constants.
 */
package com.galvemex.mobileapps.userinterface.firebase

enum class NotificationType {
    RATING_RESPONSE,
    UNKNOWN
}
