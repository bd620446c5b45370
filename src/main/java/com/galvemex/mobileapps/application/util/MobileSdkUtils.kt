/*
 * Turns the SDK's callback-based AsyncResult and Observable APIs into coroutine calls and Flows,
 * and maps paired devices to DeviceKey values. suspendForAsyncResult waits for one callback and
 * either returns the success value or throws an SMException; getStartedMobileSdkService uses it to
 * start a service built for the currently paired devices. asFlow keeps an observer registered
 * while the flow is being collected and removes it when collection stops.
 */
package com.galvemex.mobileapps.application.util

import android.util.Log
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Service
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the action calls its callback; a Failure is rethrown as an SMException that
 * carries its SMError.
 */
suspend fun <T> suspendForAsyncResult(actionWithCallback: (callback: (asyncResult: AsyncResult<T, SMError>) -> Unit) -> Unit): T {
    val asyncResult = suspendCancellableCoroutine<AsyncResult<T, SMError>> { continuation ->
        actionWithCallback {asyncResult ->
            continuation.resume(asyncResult)
        }
    }
    return when (asyncResult) {
        is AsyncResult.Success<T, *> -> {
            asyncResult.result
        }

        is AsyncResult.Failure<*, SMError> -> {
            throw SMException(asyncResult.error)
        }
    }
}

suspend fun DeviceService.stop() {
    val stopResult = suspendCancellableCoroutine<AsyncResult<Unit, SMError>> { continuation ->
        stop { asyncResult ->
            dispose()
            continuation.resume(asyncResult)
        }
    }
    // A failed stop is only logged and the caller is never told about it.
    if (stopResult is AsyncResult.Failure) {
        Log.e("MobileSdkConfigurationService", "Failed to stop ConfigurationService")
    }
}

fun <T> Observable<T>.asFlow(): Flow<T> {
    return callbackFlow {
        val observableDisposable = register({
            // When the channel buffer is full, trySendBlocking blocks the observer's thread
            // instead of dropping the value.
            trySendBlocking(it)
        })
        awaitClose {
            // Block until the observer has actually been unregistered
            runBlocking {
                // awaitClose blocks the closing thread until unregister calls back.
                suspendCoroutine<Unit> { continuation ->
                    observableDisposable.unregister { continuation.resume(Unit) }
                }
            }
        }
    }
}

fun <T> Map<PairedDevice, T>.withDeviceKeys(): Map<DeviceKey, T> {
    // If two devices share a serial number and side, associate keeps the value of the later entry.
    return entries.associate { (pairedDevice, value) -> pairedDevice.deviceKey() to value }
}

fun <T> Observable<Map<PairedDevice, T>>.asDeviceKeyFlow(): Flow<Map<DeviceKey, T>> {
    return asFlow().map { it.withDeviceKeys() }
}

fun PairedDevice.deviceKey(): DeviceKey {
    return DeviceKey(serialNumber, side)
}

suspend fun <SERVICE : Service> getStartedMobileSdkService(getService: GalvemexMobile.(pairedDevice: Set<PairedDevice>) -> SERVICE): SERVICE {
    val galvemexMobile = GalvemexMobile.shared
    // The !! throws a NullPointerException when no devices are paired, so the service is never
    // built.
    val service = galvemexMobile.getService(galvemexMobile.getPairingService().pairedDevices.value.takeIf { it.isNotEmpty() }!!)
    // Returns only once start reports success; its second argument gets an empty lambda.
    suspendForAsyncResult { cb -> service.start(cb, {}) }
    return service
}
