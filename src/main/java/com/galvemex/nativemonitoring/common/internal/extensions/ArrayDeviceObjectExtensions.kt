/*
 * Helpers that turn analytics requests into SAM read requests and group streamed
 * ArrayDeviceObjects into size-bounded batches that share one DeviceObjectId. bufferBy relies on
 * canStoreArrayDeviceObject to split batches at id changes, and the deviceObjectId property then
 * reads a batch's common id back. Other helpers wrap an object with a sequence number from
 * RollingLogState, or read the UUID of the last content item for the three log object types.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.EventLogTableDeviceObject
import com.galvemex.communicationtypes.generated.ExceptionLogBlobDeviceObject
import com.galvemex.communicationtypes.generated.ExceptionLogDeviceObject
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.device.samaccess.ArraySamReadRequest
import com.galvemex.nativemonitoring.services.analytics.internal.AnalyticsArrayDeviceObject
import com.galvemex.nativemonitoring.services.analytics.internal.ArrayDeviceObjectRequest
import com.galvemex.nativemonitoring.services.analytics.internal.RollingLogState

import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * toUShort keeps only the low 16 bits, so a startIndex or count above 65535 wraps around instead
 * of failing.
 */
internal fun ArrayDeviceObjectRequest.toArraySAMReadRequest(): ArraySamReadRequest =
  ArraySamReadRequest(
    id = objectId,
    startingAt = startIndex.toUShort(),
    numberOfElementsToRead = count.toUShort(),
  )

/**
 * Sizes are counted in content elements. Example: payloadSize 10 and same-id inputs of sizes 4, 4
 * and 3 emit [a, b] when c arrives (8 + 3 > 10), and then [c] at the end.
 */
internal fun <T: ArrayDeviceObject<*>> Flow<T>.bufferBy( payloadSize: Int ): Flow<List<T>> = flow {

  // The buffer and its running size are local to each collection, so each collector gets its own
  // batches.
  val buffer = mutableListOf<T>()
  var bufferSize = 0

  collect { currentValue ->

    val ExceedingFlushConditions = currentValue.content.size + bufferSize > payloadSize

    // If the buffer contains elements and the given element is not of the same component
    // OR if the given element exceeds the buffer's capacity -> flush buffer
    val shouldFlushBuffer = !buffer.canStoreArrayDeviceObject( currentValue )
      || ExceedingFlushConditions

    if ( shouldFlushBuffer ) {
      // A copy is emitted because the buffer is cleared and reused straight after.
      emit( buffer.toList() ) // emitting a COPY of the buffer
      buffer.clear()
      bufferSize = 0
    }

    buffer += currentValue
    bufferSize += currentValue.content.size
  }

  // After upstream completes, the final partial batch still goes out; an empty buffer emits
  // nothing.
  if ( buffer.isNotEmpty() ) {
    emit( buffer.toList() ) // emitting a COPY of the buffer
    buffer.clear()
    bufferSize = 0
  }
}

/**
 * Ids are compared by reference (===). An empty list accepts any object.
 */
internal fun List<ArrayDeviceObject<*>>.canStoreArrayDeviceObject( arrayDeviceObject: ArrayDeviceObject<*> ): Boolean {
  val arrayDeviceObjectNotEmpty = this.isNotEmpty()

  return if ( arrayDeviceObjectNotEmpty ) {
    this.all { it.id === arrayDeviceObject.id }
  } else {
    true
  }
}

/**
 * Returns null for an empty list and throws if ids differ, so only batches built by bufferBy are
 * expected here.
 */
internal val <T: ArrayDeviceObject<*>> List<T>.deviceObjectId: DeviceObjectId?
  get() {
    val deviceObjectId = this.firstOrNull()?.id

    if ( this.all { it.id === deviceObjectId }.not() ) {
      throw IllegalStateException( "All ArrayDeviceObjects must have the same DeviceObjectId" )
    }

    return deviceObjectId
  }

internal fun <T: StructureType> ArrayDeviceObject<T>.toAnalyticsArrayDeviceObject(
  rollingLogState: RollingLogState,
): AnalyticsArrayDeviceObject<T> {
  // The sequence number is looked up by the selector's offset.
  val sequenceNumber = rollingLogState.sequenceNumber( selector.offset )

  return AnalyticsArrayDeviceObject(sequenceNumber, this)
}

internal fun <T: ArrayDeviceObject<*>> T.newestItemUUID(): UUID? {
  // Smart casts make each branch call the type-specific overload below, not this generic function
  // again.
  return when (this) {
    is EventLogTableDeviceObject -> this.newestItemUUID()
    is ExceptionLogDeviceObject -> this.newestItemUUID()
    is ExceptionLogBlobDeviceObject -> this.newestItemUUID()
    else -> {

      throw MonitoringError.Internal(
        "Cannot extract UUID from ${this}." +
        " Make sure that newestItemUUID is implemented for the called object."
      )
    }
  }
}

/**
 * The last content item is treated as the newest; empty content yields null.
 */
internal fun EventLogTableDeviceObject.newestItemUUID() = content.lastOrNull()?.convertToUUID()
internal fun ExceptionLogDeviceObject.newestItemUUID() = content.lastOrNull()?.convertToUUID()
internal fun ExceptionLogBlobDeviceObject.newestItemUUID() = content.lastOrNull()?.convertToUUID()
