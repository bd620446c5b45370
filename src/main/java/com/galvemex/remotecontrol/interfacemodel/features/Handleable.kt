package com.galvemex.remotecontrol.interfacemodel.features

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wrapper to be used as a 'Handle Once' value for singular events (or callback values) that must not be re-handled.
 * The wrapped value can always be read through peek, independent of the singular event functionality.
 * Use get to access the value only if it has not been handled before; later reads return null.
 */
data class Handleable<out T>(private val init: T) {
    /**
     * Not a constructor property, so equals and copy ignore it; a copy starts unhandled.
     */
    private val handled = AtomicBoolean(false)

    val get: T?
        get() {
            return when {
                // compareAndSet lets only the first caller flip the flag, so one reader gets the
                // value even under concurrent reads.
                handled.compareAndSet(false, true) -> init
                else -> null
            }
        }

    val peek: T
        get() = init

}
