/*
 * Forwards every list collected from the upstream flow to the given collector unchanged,
 * suspending until the upstream flow completes.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun Flow<List<DeviceObject>>.subscribeToObjectsTransform(collector: FlowCollector<List<DeviceObject>>) = collect { value -> collector.emit(value) }
