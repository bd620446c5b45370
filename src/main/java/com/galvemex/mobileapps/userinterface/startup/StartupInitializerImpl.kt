package com.galvemex.mobileapps.userinterface.startup

/** Initializer for startup logic */
class StartupInitializerImpl : StartupInitializer {

    /**
     * Intentionally does nothing; no startup work is performed here.
     */
    override fun doWork() {
    }
}
