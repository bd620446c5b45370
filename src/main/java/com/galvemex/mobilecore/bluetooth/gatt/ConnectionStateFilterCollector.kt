/*
 * Forwards only ConnectionStateChanged values downstream, and drops any other value without error.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateFilterCollector<T>(private val downstream: FlowCollector<ConnectionStateChanged>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is ConnectionStateChanged) {
            downstream.emit(value)
        }
    }
}
