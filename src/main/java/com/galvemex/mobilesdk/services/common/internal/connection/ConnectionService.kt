/*
 * Defines the connection service contract: it exposes observable service-level and per-device
 * connection states plus client handles per device, and `start` reports its outcome through one
 * callback and errors through another.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice

internal interface ConnectionService {
    val state: Observable<ServiceConnectionState>
    val deviceStates: Observable<Map<PairedDevice, DeviceConnectionState>>
    val clientHandles: Map<PairedDevice, Int>

    fun start(resultCallback: (AsyncResult<Unit, SMError>) -> Unit, error: (SMError) -> Unit)
    fun stop()
}
