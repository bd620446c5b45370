package com.galvemex.mobileapps.userinterface.settings.appsettings.appearance

/**
 * Carousel display styles, persisted as a boolean that is true only for PICTURES.
 */
enum class Appearance {
    PICTURES, ICONS
}
