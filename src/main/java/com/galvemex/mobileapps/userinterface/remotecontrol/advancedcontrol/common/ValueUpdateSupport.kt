/*
 * Contract through which an implementer receives each new value either as a volatile update or as
 * a persistent update.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common

interface ValueUpdateSupport<T> {

    fun onVolatileUpdateValue(newValue: T)

    fun onPersistentUpdateValue(newValue: T)
}
