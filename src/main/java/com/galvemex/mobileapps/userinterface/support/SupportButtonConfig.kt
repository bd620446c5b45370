package com.galvemex.mobileapps.userinterface.support

/**
 * Flags that decide which optional support entries the screen offers.
 */
interface SupportButtonConfig {

    /** true if videos should be displayed */
    val showVideos: Boolean

    /** true if coach history should be displayed */
    val showCoach: Boolean

    /** true if works with unitron info should be displayed */
    val showWorksWithUnitron: Boolean

}
