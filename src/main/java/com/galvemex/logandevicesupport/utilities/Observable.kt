package com.galvemex.logandevicesupport.utilities

import com.galvemex.logandevicesupport.generateUUID
import kotlin.properties.Delegates

/**
Use `Observable` to listen to changes in an entity instance ("watch" properties).

`Observable` can be used to observe changes in these properties and receive notifications.
*/
class Observable<T>(
    initialValue: T,
    allowSameValues: Boolean = true,
    notifyUpdates: Boolean = true
) {
    /**
     * Keyed by a generated UUID string so each token removes only its own entry; an inert token is
     * stored beside its callback so the caller's token is not kept alive by this map.
     */
    private var observers: MutableMap<String, Pair<ObserverToken, (T) -> Unit>> = mutableMapOf()

    /**
    The current value being watched.

    If `notifyUpdates` is set, changing the value notifies all observers; unless `allowSameValues`
    is set, only a value that differs from the previous one does so.
     */
    var value: T by Delegates.observable(initialValue) { _, oldValue, newValue ->
        if (notifyUpdates) {
            if (allowSameValues) {
                notifyObservers(newValue)
            } else {
                // With allowSameValues off, equality uses equals(), so a new but equal instance
                // notifies nobody.
                if (oldValue != newValue) {
                    notifyObservers(newValue)
                }
            }
        }
    }

    /**
    Notifies all registered observers with the current value.
     */
    fun notifyObservers() {
        // Iterates a copy so an observer that unregisters or registers during the callback does
        // not modify the map being walked.
        HashMap(observers).forEach { it.value.second.invoke(value) }
    }

    /**
    Register a listener for property changes

    - Parameter notifyOnRegistration: if set to true will send off a notification immediately-upon-registration.
    - Parameter observer: the callback block to be executed upon property change

    - Returns: ObserverToken to be retained by the listener. Releasing the token will also destroy the listening
    callback. For it to be released it is important to ensure the token leaves the same Scope as the callback
     */
    fun register(notifyOnRegistration: Boolean, observer: ((T) -> Unit)): ObserverToken {
        val (uuid, token) = generateUuidToken()
        // The map keeps a strong reference to the callback until the token unregisters it.
        observers[uuid] = Pair(ObserverToken { }, observer)

        if (notifyOnRegistration) {
            // Only the new observer is called here, with the current value; others are not
            // notified.
            observer(value)
        }
        return token
    }

    private fun notifyObservers(newValue: T) {
        HashMap(observers).forEach { it.value.second.invoke(newValue) }
    }

    private fun generateUuidToken(): Pair<String, ObserverToken> {
        val uuid = generateUUID()
        // The token captures only the key, so unregistering twice just removes an absent entry.
        val token = ObserverToken { unregister(uuid) }

        return Pair(uuid, token)
    }

    fun finalize() {
    }

    private fun unregister(observer: String) {
        observers.remove(observer)
    }
}


