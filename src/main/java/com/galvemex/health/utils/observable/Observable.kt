package com.galvemex.health.utils.observable

import android.os.Handler
import com.galvemex.health.utils.assertIsCurrent
import com.galvemex.health.utils.asyncCond
import com.galvemex.health.utils.syncCond
import java.lang.ref.WeakReference
import java.util.UUID

abstract class Observable<T>(private var _value: T, protected val handler: Handler) {

  /**
   * The map holds only weak references to tokens, so an observer whose token has been collected is
   * dropped at the next notification.
   */
  protected val observers: MutableMap<UUID, Pair<WeakReference<ObserverToken>, (T) -> Unit>> =
    HashMap()

  protected abstract fun onRegister(observer: (T) -> Unit, notifyOnRegistration: Boolean = true)

  protected abstract fun onUnregister(observer: UUID)

  @set:JvmName("assignValue")
  var value: T
    get() = syncCond(handler) { _value }
    internal set(newValue) = setValue(newValue)

  /** access the value unsafe without taking the handler thread. use only in closures which are only called from the handler */
  internal fun getValueUnsafe() = _value

  internal fun setValueWithoutNotification(newValue: T) {
    _value = newValue
  }

  /**
   * Must run on the handler thread. An equal value is stored nowhere new and notifies no one.
   */
  internal fun setValue(newValue: T) {
    handler.assertIsCurrent()
    if (_value != newValue) {
      _value = newValue
      notifyObservers()
    }
  }

  /**
   * Import: If you keep the return token alive, the observable will stay active. Once the token gets
   * de-allocated, the observable will unregister from the watched value/flow.
   */
  fun register(observer: (T) -> Unit, notifyOnRegistration: Boolean = true): ObserverToken =
    syncCond(handler) {
      // The token's removal closure captures the uuid, so unregistering removes exactly this
      // entry.
      val (uuid, token) = generateUuidToken()

      // we should use a weak reference here to allow the subscriber to end this
      observers[uuid] = WeakReference(token) to observer

      // allow manager to configure its backends
      onRegister(observer, notifyOnRegistration)

      // initial call to the observer so the view fetches the initial value
      if (notifyOnRegistration) {
        // Posted rather than called inline, so the observer runs after register has returned its
        // token.
        asyncCond(handler) { observer(value) }
      }
      token
    }

  private fun generateUuidToken(): Pair<UUID, ObserverToken> {
    val uuid = UUID.randomUUID()
    return uuid to ObserverToken(handler) { unregister(uuid) }
  }

  /**
   * Removes the entry before onUnregister, so subclasses see the updated observer map.
   */
  private fun unregister(uuid: UUID) = syncCond(handler) {
    observers.remove(uuid)

    // can be freeded by observers
    onUnregister(uuid)
  }

  private fun notifyObservers() {
    // as this is called on a handler, we need a shallow copy of the observer set, so we could remove observers on notify
    for ((uuid, weakObserver) in HashMap(observers)) {
      val (weakToken, observerClosure) = weakObserver
      if (weakToken.get() == null) {
        unregister(uuid)
        continue
      }
      // Every observer receives the current value rather than a per-iteration snapshot.
      observerClosure.invoke(value)
    }
  }
}
