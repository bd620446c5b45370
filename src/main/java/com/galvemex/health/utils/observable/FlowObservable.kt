/*
 * Feeds an Observable from a Flow. The first registration launches one collector on the handler's
 * dispatcher, which satisfies setValue's current-thread check. Collection is cancelled once the
 * last observer unregisters, and a later registration starts it again.
 */
package com.galvemex.health.utils.observable

import android.os.Handler
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class FlowObservable<T>(
  value: T,
  handler: Handler,
  private val observeFlow: Flow<T>,
) : Observable<T>(value, handler), CoroutineScope {

  private var job: Job? = null

  override val coroutineContext: CoroutineContext
    get() = handler.asCoroutineDispatcher() + SupervisorJob()

  override fun onRegister(observer: (T) -> Unit, notifyOnRegistration: Boolean) {
    if (job == null) {
      job = launch {
        observeFlow.collect { setValue(it) }
      }
    }
  }

  override fun onUnregister(observer: UUID) {
    // Observable removes the observer from the map before calling this, so an empty map means the
    // last observer has just left.
    if (observers.isEmpty() && job?.isCancelled == false) {
      job?.cancel()
      job = null
    }
  }
}
