/*
 * Runs an initializer that registers recurring handlers for a host, and lets callers tear those
 * handlers down and run the initializer again. Construction runs it once, while register and
 * BaseCascade.reRegister first unregister every handler and then rerun it. Handlers are added and
 * cleared under one lock, and executionCounter counts initializer runs.
 */
package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal abstract class Cascade<H, T, P, PS, out I : (RegistrationCascade<H, T>, PS) -> Unit>(override val host: H,
                              override val target: T,
                              val properties: PS,
                              protected val initializer: I)
    : RegistrationCascade<H, T> {

    override var executionCounter: Int = 0
        protected set

    override var isRegistering = true
        protected set

    protected val handlers: MutableList<RecurringHandlerImpl<H, *, *>> = mutableListOf()

    private val handlerLock = ReentrantLock()

    /**
     * This runs during construction, so a new instance has executionCounter 1 and isRegistering
     * false.
     */
    init {
        doAsRegistration {
            countedRun(properties)
        }

    }

    protected fun countedRun(properties: PS) {
        executionCounter++
        initializer(this, properties)
    }

    protected fun doAsRegistration(block: () -> Unit) {
        isRegistering = true
        block()
        isRegistering = false
    }

    /**
     * Unlike construction, this does not use doAsRegistration, so isRegistering is not set to true
     * while the initializer runs.
     */
    fun register(properties: PS) {
        unregister()
        countedRun(properties)
    }

    fun unregister() {
        handlerLock.withLock {
            handlers.forEach { it.unregister() }
            handlers.clear()
        }
    }

    override fun <T : Cascadeable<P, out RecurringEvent<P>>, P : Any> recurring(target: T?, handler: RecurringHandler<H, T, P>.() -> Unit) {
        handlerLock.withLock {
            handlers.add(RecurringHandlerImpl(host, target, handler))
        }
    }

    /**
     * Shorthand for recurring with a body that calls handleAny. recurringAnyNullable does the same
     * with handleAnyNullable.
     */
    override fun <T : Cascadeable<P, out RecurringEvent<P>>, P : Any> recurringAny(target: T?, handler: RegistrationCascade<H, T>.(Set<P>) -> Unit) {
        recurring(target) {
            handleAny(handler)
        }
    }

    override fun <T : Cascadeable<P, out RecurringEvent<P>>, P : Any> recurringAnyNullable(target: T?, handler: RegistrationCascade<H, T>.(Set<P>) -> Unit) {
        recurring(target) {
            handleAnyNullable(handler)
        }
    }

    override fun toString(): String {
        return "${javaClass.simpleName}(properties=$properties, target=$target, noOfHandlers=${handlers.size})"
    }

}
