/*
 * Maps connection onto feature availability: connected is available, disconnected is not
 * available, and any new connection state must be added to this when.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.nativemonitoring.device.DeviceConnectionState
import com.galvemex.nativemonitoring.feature.FeatureState

/**
 * Converts [DeviceConnectionState] to [FeatureState].
 */
internal fun DeviceConnectionState.toFeatureState(): FeatureState {
    return when (this) {
        DeviceConnectionState.CONNECTED -> FeatureState.AVAILABLE
        DeviceConnectionState.DISCONNECTED -> FeatureState.NOT_AVAILABLE
    }
}
