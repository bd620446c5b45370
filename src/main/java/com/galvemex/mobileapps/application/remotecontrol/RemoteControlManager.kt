/*
 * Pairs observable remote control properties with a scoped way to run actions.
 */
package com.galvemex.mobileapps.application.remotecontrol

interface RemoteControlManager : RemoteControlProperties {

    suspend fun <T> whileStarted(performActions: suspend RemoteControlActions.() -> T): T
}
