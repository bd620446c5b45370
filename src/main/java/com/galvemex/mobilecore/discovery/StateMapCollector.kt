/*
 * Unwraps each Result: success values go to the wrapped collector, and a failure is rethrown so
 * collection ends with that exception.
 */
package com.galvemex.mobilecore.discovery

import kotlinx.coroutines.flow.FlowCollector

internal class StateMapCollector<T : Any>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        collector.emit(value.getOrThrow())
    }
}
