/*
 * Maps a screen name to a navigation target. fromString ignores case, so "usage" gives USAGE,
 * while null or an unmatched name gives UNKNOWN.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx

import java.util.Locale

enum class FxNavigation(val screen: String) {
    HOME("Home"),
    RATING("Rating"),
    USAGE("Usage"),
    TIPS("Tips"),
    UNKNOWN("Unknown");

    companion object {
        fun fromString(json: String?): FxNavigation {
            return values().find { it.screen.uppercase(Locale.ROOT) == json?.uppercase(Locale.ROOT) } ?: UNKNOWN
        }
    }

}
