package com.galvemex.mobileapps.userinterface.navigation

import androidx.navigation.NavController

/**
 * Interface to provide a [NavController].
 */
interface NavControllerSource {
    /**
     * Implementations may resolve this on each access, so callers should read it when needed
     * rather than keep it.
     */
    val navController: NavController
}
