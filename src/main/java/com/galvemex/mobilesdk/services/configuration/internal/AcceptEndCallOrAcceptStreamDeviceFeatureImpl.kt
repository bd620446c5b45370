/*
 * Exposes the accept/end-call-or-accept-stream feature by passing every property and call straight
 * to the shared DoubleTapCoordinator. The states, the per-device feature availability and the
 * enable/disable results all come from that coordinator, and this class keeps no state of its own.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamDeviceFeature
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState

internal class AcceptEndCallOrAcceptStreamDeviceFeatureImpl(private val doubleTapCoordinator: DoubleTapCoordinator) :
    AcceptEndCallOrAcceptStreamDeviceFeature {

    /**
     * This holds the coordinator's own observable reference, so anything registered here sees the
     * coordinator's updates directly.
     */
    override val states: Observable<Map<PairedDevice, AcceptEndCallOrAcceptStreamState>> =
        doubleTapCoordinator.acceptEndCallOrAcceptStreamStates

    override val featureStates: Observable<Map<PairedDevice, DeviceFeatureState>> =
        doubleTapCoordinator.featureStates

    override fun enable(result: (AsyncResult<Unit, SMError>) -> Unit) {
        doubleTapCoordinator.enableAcceptEndCallOrAcceptStream(result)
    }

    override fun disable(result: (AsyncResult<Unit, SMError>) -> Unit) {
        doubleTapCoordinator.disableAcceptEndCallOrAcceptStream(result)
    }
}
