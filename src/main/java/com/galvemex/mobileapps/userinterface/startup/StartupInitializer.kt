package com.galvemex.mobileapps.userinterface.startup

/** Interface for startup logic */
interface StartupInitializer {

    /**
     * Performs the startup work.
     */
    fun doWork()
}
