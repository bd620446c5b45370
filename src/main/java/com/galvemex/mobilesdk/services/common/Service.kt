/*
 * Contract for a component that can be started and stopped. Its lifecycle phase is published
 * through an observable ServiceState, and start and stop report completion through optional
 * callbacks.
 */
package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError

interface Service {
    fun start(
        result: ((AsyncResult<Unit, SMError>) -> Unit)?,
        error: ((SMError) -> Unit)?
    )

    fun stop(result: ((AsyncResult<Unit, SMError>) -> Unit)?)

    val serviceState: Observable<ServiceState>
}
