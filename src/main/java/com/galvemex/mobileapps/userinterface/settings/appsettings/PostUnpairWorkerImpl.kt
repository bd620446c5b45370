/*
 * Implements PostUnpairWorker with a doWork that performs no action when called.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings

import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.PostUnpairWorker

internal class PostUnpairWorkerImpl: PostUnpairWorker {
    override fun doWork() {
    }
}
