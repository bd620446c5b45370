/*
 * Defines work that runs after the user confirms forgetting devices, just before unpairing and the
 * onboarding restart.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices

interface PostUnpairWorker {
    fun doWork()
}
