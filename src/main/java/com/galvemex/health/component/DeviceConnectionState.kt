/*
 * The two connection states a device can report: connected or disconnected.
 */
package com.galvemex.health.component

enum class DeviceConnectionState {
    CONNECTED,
    DISCONNECTED
}
