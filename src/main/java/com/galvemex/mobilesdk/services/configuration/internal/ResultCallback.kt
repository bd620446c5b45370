package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.services.common.AsyncResult

/**
 * The callback a device feature's request reports its [AsyncResult] through.
 */
internal typealias ResultCallback<T, E> = (AsyncResult<T, E>) -> Unit
