package com.galvemex.mobilesdk.common

import android.os.Handler
import com.galvemex.mobilesdk.common.internal.assertIsCurrent
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.UUID

/**
 * # Observables
 * Several values in the Mobile SDK can change over time. To get informed about the most recent status, you can observe an instance of the `Observable` class by registering an observer closure with `register`. It's good practice to perform the UI update parts of your closure on the Main thread. Registration can be canceled at any time. Upon closure registration, the `value` property yields the current/latest value and, unless disabled, the observer closure is called.
 *
 * ## Async handlers and observables
 * Observer closures are executed on the handler of the `Observable`.
 *
 * ## Unregistration
 * When any `ObserverToken` is garbage collected and not previously unregistered, then an error message is issued and it will be unregistered. It is recommended to unregister `ObserverToken`s explicitly when the corresponding observer is no longer needed.
 *
 */
class Observable<T>(
    initialValue: T,
    private val handler: Handler,
    private val logger: Logger
) {
    /**
     * Only written on the handler thread; readers go through `value`.
     */
    private var _value: T = initialValue
    /**
     * Tokens are held weakly, so a token the caller drops can be collected and its entry is pruned
     * on the next notification.
     */
    private val observers = HashMap<UUID, Pair<WeakReference<ObserverToken>, (T) -> Unit>>()

    var value: T
        get() = handler.syncCond { _value }
        @JvmName("assignValue")
        internal set(newValue) = setValue(newValue)

    /**
     * Equal values are ignored, so observers only hear about real changes.
     */
    internal fun setValue(newValue: T) {
        handler.assertIsCurrent()
        if (_value != newValue) {
            _value = newValue
            notifyObservers()
        }
    }

    /**
     * Registers an observer which is called back upon changes of the observed value.
     *
     * @param observer A function which takes the observed value as its argument and returns nothing
     * @param notifyOnRegistration Specifies whether the observer should be called immediately after the registration
     * @return An ObserverToken corresponding to the registered observer
     */
    fun register(observer: (T) -> Unit, notifyOnRegistration: Boolean = true): ObserverToken {
        return handler.syncCond {
            val (uuid, token) = generateUuidToken()
            // The caller must keep the returned token referenced, otherwise the observer is
            // dropped at the next notification.
            observers[uuid] = WeakReference(token) to observer

            if (notifyOnRegistration) {
                // Posted rather than called directly, so the observer never runs inside `register`
                // and reads the value current when it runs.
                handler.asyncCond { observer(value) }
            }

            token
        }
    }

    internal fun notifyObservers() {
        handler.assertIsCurrent()
        // Iterates over a copy because observers and `unregister` may change the map during the
        // loop.
        val observersCopy = HashMap(observers)
        for ((uuid, entry) in observersCopy) {
            val (weakToken, observer) = entry
            if (weakToken.get() != null) {
                observer(value)
            } else {
                // The ObserverToken was garbage collected, but is not unregistered.
                logger.logMessage(
                    MessageSeverity.ERROR,
                    this.TAG,
                    "ObserverToken was garbage collected, but is not unregistered. Unregister now."
                )
                // Runs on the handler, so `syncCond` presumably runs inline and removes the entry
                // at once.
                unregister(uuid)
            }
        }
    }

    private fun generateUuidToken(): Pair<UUID, ObserverToken> {
        val uuid = UUID.randomUUID()
        // The closure captures only the UUID, so unregistering after the entry is gone is a
        // harmless no-op.
        val token = ObserverToken(handler, logger) {
            unregister(uuid)
        }
        return uuid to token
    }

    private fun unregister(observer: UUID) {
        handler.syncCond {
            observers.remove(observer)
        }
    }

}
