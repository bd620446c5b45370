package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * Controls accepting or ending a GSM call and accepting an audio stream by tapping the hearing
 * instruments, which treat both as one feature. Progress and outcome are reported per paired
 * device through states, not through the result callback alone.
 */
interface AcceptEndCallOrAcceptStreamDeviceFeature : DeviceFeature {
    /**
     * Maps each paired device to its own state, so the two instruments can report different
     * states, for example one ENABLED and one ERROR.
     */
    val states: Observable<Map<PairedDevice, AcceptEndCallOrAcceptStreamState>>

    /**
     * Enable accepting/ending the GSM call or accepting the audio stream by tapping on product.
     *
     * Use [states] to get the current state.
     *
     * Note: Accepting/ending the GSM call or accepting the audio stream can't be enabled/disabled separately. It is handled as a single feature by hearing instruments.
     */
    @Throws(SMException::class)
    fun enable(result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Disable accepting/ending the GSM call or accepting the audio stream by tapping on product.
     *
     * Use [states] to get the current state.
     *
     * Note: Accepting/ending the GSM call or accepting the audio stream can't be enabled/disabled separately. It is handled as a single feature by hearing instruments.
     */
    @Throws(SMException::class)
    fun disable(result: (AsyncResult<Unit, SMError>) -> Unit)
}
