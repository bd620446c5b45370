package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

/**
 * The callback a remote control feature's request reports its [AsyncResult] through.
 */
internal typealias Callback<T, E> = (AsyncResult<T, E>) -> Unit

/**
 * The service's callback for errors that no request reports (e.g. a failure the device signals on
 * its own).
 */
internal typealias ErrorCallback = (SMError) -> Unit
