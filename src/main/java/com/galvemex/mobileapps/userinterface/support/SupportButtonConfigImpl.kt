package com.galvemex.mobileapps.userinterface.support

/**
 * Every optional support entry is off in this configuration.
 */
object SupportButtonConfigImpl : SupportButtonConfig {

    /** true if videos should be displayed */
    override val showVideos: Boolean = false

    /** true if coach history should be displayed */
    override val showCoach: Boolean = false

    /** true if works with unitron info should be displayed */
    override val showWorksWithUnitron: Boolean = false

}
