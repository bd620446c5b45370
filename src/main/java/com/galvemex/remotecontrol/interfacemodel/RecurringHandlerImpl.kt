package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A handler stack which executes only upon a changed property and will register the
 * corresponding handlers to the respective handler on target.
 */
internal class RecurringHandlerImpl<H, T : Cascadeable<P, out RecurringEvent<P>>, P : Any>(
    private val host: H,
    private val target: T?,
    initializer: RecurringHandler<H, T, P>.() -> Unit
) : RecurringHandler<H, T, P> {

    /** Only access these lists while holding the [handlerLock]. */
    private val generalHandlers = mutableListOf<SubCascade<H, T, P, RecurringEvent<P>>>()
    private val specificHandlers = mutableListOf<SubCascade<H, T, P, RecurringEvent<P>>>()
    private val handlerLock = ReentrantLock()

    /**
     * The subscription is made during construction, before the initializer below has added any
     * handler, so an event arriving in between finds empty lists and triggers nothing.
     */
    private val handlerToken =
        target?.propertyChanged?.addRecurringHandler { runMatchingHandlers(it) }

    init {
        // Runs after the lists and lock exist, because the initializer calls the handle methods,
        // which take the lock and add to the lists.
        initializer()
    }

    override fun handle(event: P, handler: RegistrationCascade<H, T>.() -> Unit) {
        specificHandlers.threadSafeHandle({ handler() }, setOf(event))
    }

    override fun handle(
        firstEvent: P,
        secondEvent: P,
        vararg otherEvents: P,
        handler: RegistrationCascade<H, T>.(Set<P>) -> Unit
    ) {
        // Duplicate events collapse in the set, so handle(A, A) matches only A.
        specificHandlers.threadSafeHandle(handler, setOf(firstEvent, secondEvent, *otherEvents))
    }

    override fun handleAny(handler: RegistrationCascade<H, T>.(Set<P>) -> Unit) {
        generalHandlers.threadSafeHandle(handler)
    }

    override fun handleNullable(event: P, handler: RegistrationCascade<H, T>.() -> Unit) {
        specificHandlers.threadSafeHandleNullable({ handler() }, setOf(event))
    }

    override fun handleNullable(
        firstEvent: P,
        secondEvent: P,
        vararg otherEvents: P,
        handler: RegistrationCascade<H, T>.(Set<P>) -> Unit
    ) {
        specificHandlers.threadSafeHandleNullable(handler, setOf(firstEvent, secondEvent, *otherEvents))
    }

    override fun handleAnyNullable(handler: RegistrationCascade<H, T>.(Set<P>) -> Unit) {
        generalHandlers.threadSafeHandleNullable(handler)
    }

    /**
     * This function checks for every registered handler if it matches the passed in [properties]
     * and registers it via [SubCascade.register] with the matching properties. Handlers added via
     * [RecurringHandler.handleAny] are registered irrespective of what changed.
     */
    private fun runMatchingHandlers(properties: Set<P>) = handlerLock.withLock {
        // Handlers from handleAny receive the full changed set, even when it is empty.
        generalHandlers.forEach { it.register(properties) }
        specificHandlers.forEach { handler ->
            val matchedProperties = properties.intersect(handler.properties)
            // A specific handler runs only for the properties it registered, e.g. changes {A, B,
            // C} against a handler for {B, D} register it with {B}; with no overlap it is skipped.
            if (matchedProperties.isNotEmpty()) handler.register(matchedProperties)
        }
    }

    fun unregister() {
        // Removing the subscription first keeps runMatchingHandlers from registering handlers
        // while they are being unregistered under the lock.
        handlerToken?.remove()
        handlerLock.withLock {
            generalHandlers.forEach { it.unregister() }
            specificHandlers.forEach { it.unregister() }
        }
    }

    override fun toString(): String {
        return "RecurringHandler(host=$host, target=$target, noOfSpecificHandlers=${specificHandlers.size}, noOfGenericHandlers=${generalHandlers.size})"
    }


    /** Add a [SubCascade] for this handler, regardless of whether the `target` is null. */
    private fun MutableList<SubCascade<H, T, P, RecurringEvent<P>>>.threadSafeHandleNullable(
        handler: RegistrationCascade<H, T>.(Set<P>) -> Unit,
        events: Set<P> = emptySet()
    ) {
        handlerLock.withLock {
            SubCascade<H, T, P, RecurringEvent<P>>(
                host = host,
                target = target,
                properties = events,
                initializer = handler
            ).let { add(it) }
        }
    }

    /** Like [threadSafeHandleNullable], but the handler is only called if the cascade's `target`
     * is NOT null. */
    private fun MutableList<SubCascade<H, T, P, RecurringEvent<P>>>.threadSafeHandle(
        handler: RegistrationCascade<H, T>.(Set<P>) -> Unit,
        events: Set<P> = emptySet()
    ) = threadSafeHandleNullable(
        {
            // Checks the target of the receiving cascade, so the plain handle variants skip their
            // handler when it is null, while the nullable variants still call theirs.
            if (this.target != null) {
                handler(it)
            }
        },
        events
    )
}
