/*
 * The two states a device connection can report: connected or disconnected.
 */
package com.galvemex.logandevicesupport.requiredInterface

enum class DeviceConnectionState {
    CONNECTED, DISCONNECTED
}
