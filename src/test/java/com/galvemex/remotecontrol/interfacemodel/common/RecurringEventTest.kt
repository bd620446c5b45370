/*
 * A handler that removes its own token while being notified runs once. The handler added after it
 * still runs on that notification and again on the next, giving once, always, always.
 */
package com.galvemex.remotecontrol.interfacemodel.common

import org.junit.Assert.assertEquals
import org.junit.Test

class RecurringEventTest {

    @Test
    fun handlerRemovingItselfLeavesTheOtherHandlersRunning() {
        val event = RecurringEvent<Int>()
        val calls = mutableListOf<String>()
        lateinit var token: RecurringEvent<Int>.EventHandlerToken
        token = event.addRecurringHandler { calls += "once"; token.remove() }
        event.addRecurringHandler { calls += "always" }

        event.notify(1)
        event.notify(2)

        assertEquals(listOf("once", "always", "always"), calls)
    }
}
