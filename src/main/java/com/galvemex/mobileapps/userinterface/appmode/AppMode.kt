package com.galvemex.mobileapps.userinterface.appmode

/**
 * Enum which represent different App Modes available
 */
enum class AppMode {
    NOT_SPECIFIED,
    ADVANCED,
    CLASSIC,
}
