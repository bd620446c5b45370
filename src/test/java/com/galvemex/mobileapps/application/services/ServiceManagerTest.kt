/*
 * Checks that an exception thrown by the downstream collector of
 * ServiceManager.serviceStartingFlow reaches the caller of collect with its message intact. The
 * provider hands out a started service whose properties flow emits 1 and then 2.
 */
package com.galvemex.mobileapps.application.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ServiceManagerTest {

    private class Started : StartedService<Flow<Int>, Unit> {
        override val properties = flowOf(1, 2)
        override val actions = Unit
        override suspend fun stop() = Unit
    }

    @Test
    fun anExceptionOfTheCollectorReachesTheCollector() {
        val manager = ServiceManager(object : ServiceProvider<Flow<Int>, Unit, Started> {
            override suspend fun getStartedService() = Started()
        })

        val thrown = runCatching {
            // The collector throws on the first value, so collection stops there and the expected
            // message names 1, not 2.
            runBlocking { manager.serviceStartingFlow { this }.collect { throw IllegalStateException("value $it refused") } }
        }.exceptionOrNull()

        assertEquals("value 1 refused", thrown?.message)
    }
}
