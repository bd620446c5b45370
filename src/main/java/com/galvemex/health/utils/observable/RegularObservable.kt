package com.galvemex.health.utils.observable

import android.os.Handler
import java.util.UUID

class RegularObservable<T>(
  // even though this could be int8 in a getter, this would mean the getter would be called, whenever something happens internally
  // by using this internal value, all changes are being processed synchronously and only triggered if the value changes
  // additionally if we register for the observable right before the registration, the initial call to the registrant is called in sync without missing anything
  value: T,
  // consumer configures the notification handler
  handler: Handler,
) : Observable<T>(value, handler) {

  /**
   * No backend to start; values change only through setValue.
   */
  override fun onRegister(observer: (T) -> Unit, notifyOnRegistration: Boolean) {}

  /**
   * Nothing to release when an observer leaves.
   */
  override fun onUnregister(observer: UUID) {}
}
