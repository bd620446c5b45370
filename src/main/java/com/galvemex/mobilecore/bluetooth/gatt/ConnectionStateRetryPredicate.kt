/*
 * Yields true only when the throwable is an IllegalArgumentException, whatever the collector and
 * Long arguments are.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.FlowCollector

public suspend fun connectionStateRetryPredicate(
        collector: FlowCollector<GattConnectionStates>,
        e: Throwable, l: Long) = e is IllegalArgumentException
