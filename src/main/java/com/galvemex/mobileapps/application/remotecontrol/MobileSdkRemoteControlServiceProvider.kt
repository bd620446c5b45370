/*
 * Gets the basic remote control service from the mobile SDK through getStartedMobileSdkService,
 * passing the GalvemexMobile getter, and wraps the result in MobileSdkRemoteControlService for the
 * app.
 */
package com.galvemex.mobileapps.application.remotecontrol

import com.galvemex.mobileapps.application.util.getStartedMobileSdkService
import com.galvemex.mobilesdk.GalvemexMobile

class MobileSdkRemoteControlServiceProvider : RemoteControlServiceProvider {

    override suspend fun getStartedService(): StartedRemoteControlService {
        val mobileSdkBasicRemoteControlService = getStartedMobileSdkService(GalvemexMobile::getBasicRemoteControlService)

        return MobileSdkRemoteControlService(mobileSdkBasicRemoteControlService)
    }
}
