/*
 * Ends a registration at most once: through asyncCond on the handler, unregister calls the removal
 * closure only the first time, the callback every time.
 */
package com.galvemex.health.utils.observable

import android.os.Handler
import com.galvemex.health.utils.asyncCond

class ObserverToken(

  private val handler: Handler,

  private val removalClosure: () -> Unit,
) {

  private var isUnregistered = false

  fun unregister(callback: (() -> Unit)? = null) {
    asyncCond(handler) {
      if (!isUnregistered) {
        removalClosure()
      }
      isUnregistered = true
      callback?.invoke()
    }
  }
}
