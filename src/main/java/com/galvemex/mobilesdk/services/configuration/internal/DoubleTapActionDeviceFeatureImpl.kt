/*
 * Implements the double-tap action feature by forwarding everything to DoubleTapCoordinator. Both
 * state properties are the coordinator's own, and update passes the device, action and callback
 * through unchanged.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.DoubleTapActionDeviceFeature

internal class DoubleTapActionDeviceFeatureImpl(private val doubleTapCoordinator: DoubleTapCoordinator) :
    DoubleTapActionDeviceFeature {

    override val states = doubleTapCoordinator.doubleTapActionStates

    override val featureStates = doubleTapCoordinator.featureStates

    override fun update(
        device: PairedDevice,
        action: DoubleTapAction,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {

        // Validation and reporting of the result are left entirely to the coordinator.
        doubleTapCoordinator.updateDoubleTapAction(device, action, result)
    }
}
