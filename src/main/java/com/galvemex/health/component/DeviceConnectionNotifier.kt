/*
 * Lets observers subscribe to, and unsubscribe from, device connection events.
 */
package com.galvemex.health.component

internal interface DeviceConnectionNotifier {
    fun registerObserver(observer: DeviceConnectionObserver)

    fun unregisterObserver(observer: DeviceConnectionObserver)
}
