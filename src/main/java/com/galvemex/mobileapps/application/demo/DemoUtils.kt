/*
 * Bridges DemoService observer callbacks into a StateFlow and turns feature-availability enums
 * into SMException failures. With eager sharing, the flow registers its observer as soon as
 * stateIn runs in the given scope and unregisters it when that scope is cancelled. Both check
 * functions follow one pattern: they map the state to an InvalidRequestReason, where null means
 * usable, and otherwise throw SMError.InvalidRequest carrying that reason.
 */
package com.galvemex.mobileapps.application.demo

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.FeatureState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Adapter to turn a DemoService (register/unregister) into a StateFlow
 */
fun DemoService.isDemoModeEnabledStateFlow(
    scope: CoroutineScope
) : StateFlow<Boolean> =
    callbackFlow<Boolean>{
        val observer = object : DemoServiceObserver() {
            override fun onStateChanged(isDemoEnabled: Boolean, setIsDemoEnabledCanExecute: SetEnabledCanExecute?) {
                // trySendBlocking may block the callback thread until the channel accepts the
                // value, and it fails once the flow is closed. Its result is ignored.
                trySendBlocking(isDemoEnabled)
            }
        }

        // Registering inside the producer ties the observer's lifetime to the flow collection.
        registerObserverAsync(observer)

        // Keeps the producer suspended; the block runs on cancellation and removes the observer.
        awaitClose {
            unregisterObserverAsync(observer)
        }
    }
    .stateIn(scope, SharingStarted.Eagerly, false)

/**
 * Throws for NOT_AVAILABLE (Unavailable) and NOT_SUPPORTED (Unsupported), and returns normally for
 * AVAILABLE.
 */
internal fun checkFeatureState(featureState: FeatureState) {
    val invalidRequestReason = featureState.invalidRequestReason
    if (invalidRequestReason != null) {
        throw SMException(SMError.InvalidRequest(reason = invalidRequestReason))
    }
}

/**
 * With no else branch, this when must cover every FeatureState case to compile.
 */
private val FeatureState.invalidRequestReason: InvalidRequestReason? get() =
    when (this) {
        FeatureState.NOT_AVAILABLE -> InvalidRequestReason.Unavailable()
        FeatureState.NOT_SUPPORTED -> InvalidRequestReason.Unsupported()
        FeatureState.AVAILABLE -> null
    }

/**
 * Only NOT_SUPPORTED throws here, with an Unsupported reason, and SUPPORTED passes.
 */
@Throws(SMException::class)
fun checkDeviceFeatureState(deviceFeatureState: DeviceFeatureState) {
    val invalidRequestReason = deviceFeatureState.invalidRequestReason
    if (invalidRequestReason != null) {
        throw SMException(SMError.InvalidRequest(reason = invalidRequestReason))
    }
}

private val DeviceFeatureState.invalidRequestReason: InvalidRequestReason? get() =
    when (this) {
        DeviceFeatureState.SUPPORTED -> null
        DeviceFeatureState.NOT_SUPPORTED -> InvalidRequestReason.Unsupported()
    }
