/*
 * Fixes the ServiceProvider type parameters to remote control properties, actions and started
 * service.
 */
package com.galvemex.mobileapps.application.remotecontrol

import com.galvemex.mobileapps.application.services.ServiceProvider

interface RemoteControlServiceProvider : ServiceProvider<RemoteControlProperties, RemoteControlActions, StartedRemoteControlService>
