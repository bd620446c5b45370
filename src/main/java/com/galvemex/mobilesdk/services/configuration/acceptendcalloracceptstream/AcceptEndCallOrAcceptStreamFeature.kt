/*
 * Declares the Accept/End-Call/Accept/Stream toggle: enable and disable each report completion
 * through a callback taking an AsyncResult of Unit or SMError, while states publishes a map from
 * each PairedDevice to its enabled or disabled value.
 */
package com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.MonitoringSideIndependentFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * Success carries only Unit, so callers read the resulting per-device state from states rather
 * than from the callback.
 */
interface AcceptEndCallOrAcceptStreamFeature : MonitoringSideIndependentFeature {

    /**
     * Enables the Accept/End-Call/Accept/Stream feature.
     */
    fun enable(result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Disables the Accept/End-Call/Accept/Stream feature.
     */
    fun disable(result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Observes if Accept/End-Call/Accept/Stream is enabled or disabled.
     */
    val states: Observable<Map<PairedDevice, AcceptEndCallOrAcceptStreamState>>
}
