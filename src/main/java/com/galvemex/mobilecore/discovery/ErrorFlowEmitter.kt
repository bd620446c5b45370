/*
 * Wraps the throwable in Result.failure and emits it to this collector.
 */
package com.galvemex.mobilecore.discovery

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<List<DiscoveredDeviceImpl>>>.emitError(throwable: Throwable) {
    emit(Result.failure(throwable))
}
