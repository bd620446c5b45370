/*
 * Lists the notification content kinds by their type string. fromString uppercases with
 * Locale.ROOT on both sides, so "promptresponse" yields PROMPT_RESPONSE regardless of device
 * locale, while null or any unrecognized string yields UNKNOWN.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx

import java.util.Locale

enum class NotificationContentType(val type: String) {
    RATING_RESPONSE("RatingResponse"),
    PROMPT_RESPONSE("PromptResponse"),
    SUPPORT_MEDIA_PROMPT_RESPONSE("SupportMediaPromptResponse"),
    LINK_PROMPT_RESPONSE("LinkPromptResponse"),
    NAVIGATION_PROMPT_RESPONSE("NavigationPromptResponse"),
    UNKNOWN("Unknown");


    companion object {
        fun fromString(json: String?): NotificationContentType {
            return values().find { it.type.uppercase(Locale.ROOT) == json?.uppercase(Locale.ROOT) } ?: UNKNOWN
        }
    }
}
