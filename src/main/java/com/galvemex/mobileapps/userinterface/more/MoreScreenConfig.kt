package com.galvemex.mobileapps.userinterface.more

/**
 * Per-screen settings for the More screen.
 */
data class MoreScreenConfig(
    /**
     * Whether to display the FDA warning title.
     */
    val displayFdaWarningTitle: Boolean
)
