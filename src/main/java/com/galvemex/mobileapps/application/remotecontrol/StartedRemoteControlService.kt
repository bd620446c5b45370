/*
 * Lets one implementer of both interfaces act as a StartedService, because the properties and
 * actions getters each return the object itself.
 */
package com.galvemex.mobileapps.application.remotecontrol

import com.galvemex.mobileapps.application.services.StartedService

interface StartedRemoteControlService: RemoteControlProperties, RemoteControlActions, StartedService<RemoteControlProperties, RemoteControlActions> {
    override val properties: RemoteControlProperties
        get() = this
    override val actions: RemoteControlActions
        get() = this
}
