/*
 * Emits each change event's value as a UByteArray, so a signed byte of -1 reads there as 255u.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import kotlinx.coroutines.flow.FlowCollector

class ValueCopyCollector<T>(private val downstream: FlowCollector<UByteArray>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val changed = value as CharacteristicChanged

        downstream.emit(changed.value.toUByteArray())
    }
}
