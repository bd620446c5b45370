/*
 * Mirrors a native monitoring feature as the public accept-end-call-or-accept-stream feature,
 * using Observables built with the given handler and logger. Construction launches two coroutines
 * on the given dispatcher that collect the native feature-state and per-device state flows through
 * FeatureStateCollector and StatesCollector, which write back into this object's featureState and
 * states. enable and disable each launch a coroutine that awaits the native call and hands its
 * converted result to the caller's callback. dispose cancels the shared Job, which stops both
 * collectors and any enable or disable still in flight.
 */
package com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.extensions.toAsyncResult
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamFeature
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class AcceptEndCallOrAcceptStreamFeatureImpl(
    private val acceptEndCallOrAcceptStream: com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamFeature,
    internal val pairedDevices: Set<PairedDevice>,
    dispatcher: CoroutineDispatcher,
    handler: Handler,
    logger: Logger,
) : AcceptEndCallOrAcceptStreamFeature, CoroutineScope {
    /**
     * The private Job makes this a standalone scope, so dispose can cancel every coroutine
     * launched here without touching the dispatcher's other users.
     */
    override val coroutineContext: CoroutineContext = dispatcher + Job()

    /**
     * Stays NOT_SUPPORTED until the native feature-state flow first emits.
     */
    override val featureState = Observable(FeatureState.NOT_SUPPORTED, handler, logger)

    /**
     * Empty until the native states flow first emits; each emission replaces the whole map.
     */
    override val states = Observable<Map<PairedDevice, AcceptEndCallOrAcceptStreamState>>(mapOf(), handler, logger)

    /**
     * Runs after the properties above are initialised, so the collectors never write to a null
     * Observable even if the dispatcher starts them at once.
     */
    init {
        observeStates()
        observeFeatureStates()
    }

    private fun observeFeatureStates() {
        launch {
            acceptEndCallOrAcceptStream.featureState
                .collect(FeatureStateCollector(this@AcceptEndCallOrAcceptStreamFeatureImpl))
        }
    }

    private fun observeStates() {
        launch {
            acceptEndCallOrAcceptStream.states
                .collect(StatesCollector(this@AcceptEndCallOrAcceptStreamFeatureImpl))
        }
    }

    /**
     * The callback runs on the dispatcher's thread, not through the handler; if dispose has
     * already run, the coroutine is cancelled and the callback is never called.
     */
    override fun enable(result: (AsyncResult<Unit, SMError>) -> Unit) {
        launch {
            result(acceptEndCallOrAcceptStream.enable().toAsyncResult { })
        }
    }

    override fun disable(result: (AsyncResult<Unit, SMError>) -> Unit) {
        launch {
            result(acceptEndCallOrAcceptStream.disable().toAsyncResult { })
        }
    }

    /**
     * Maps ENABLED and DISABLED one to one; StatesCollector calls it for every entry it converts.
     */
    internal fun toAcceptEndCallOrAcceptStreamState(state: com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState) = when (state) {
        com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState.ENABLED -> AcceptEndCallOrAcceptStreamState.ENABLED
        com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState.DISABLED -> AcceptEndCallOrAcceptStreamState.DISABLED
    }

    /**
     * After this, new enable or disable calls launch into a cancelled scope, so their callbacks
     * never fire.
     */
    fun dispose() {
        cancel()
    }
}
