/*
 * Formats a 16-byte array as a dash-separated GUID string, wrapped in a Result. The first three
 * groups are written with their bytes reversed and the last two keep their stored order, with each
 * byte written as its hex text.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.nativemonitoring.common.MonitoringError

import java.nio.ByteBuffer
import java.nio.ByteOrder

private const val GUID_ARRAY_LENGTH = 16

internal fun ByteArray.getGuid(): Result<String> {
  // Any length other than 16 fails with MonitoringError.Internal instead of throwing.
  if ( size != GUID_ARRAY_LENGTH ) return Result.failure(
    MonitoringError.Internal("ByteArray length ${size} different from the expected $GUID_ARRAY_LENGTH!")
  )

  // Swap the order of positions 0-3
  val guidPart1 = sliceArray(0..3).sortAndJoinToString( byteOrder = ByteOrder.LITTLE_ENDIAN )

  // Swap the order of positions 4-5
  val guidPart2 = sliceArray(4..5).sortAndJoinToString( byteOrder = ByteOrder.LITTLE_ENDIAN )

  // Swap the order of positions 6-7
  val guidPart3 = sliceArray(6..7).sortAndJoinToString( byteOrder = ByteOrder.LITTLE_ENDIAN )

  // Leave the order of positions 8-9
  val guidPart4 = sliceArray(8..9).sortAndJoinToString( byteOrder = ByteOrder.BIG_ENDIAN )

  // Leave the order of positions 10-15
  val guidPart5 = sliceArray(10..15).sortAndJoinToString( byteOrder = ByteOrder.BIG_ENDIAN )

  val result = listOf( guidPart1, guidPart2, guidPart3, guidPart4, guidPart5 ).joinToString( "-" )

  return Result.success(result)
}

/**
 * Only the byteOrder argument decides the output: LITTLE_ENDIAN reverses the byte texts, so bytes
 * at positions 0, 1, 2, 3 appear in order 3, 2, 1, 0.
 */
private fun ByteArray.sortAndJoinToString( byteOrder: ByteOrder ): String {
  val byteOrderArray = mutableListOf<String>()

  for ( byte in this ) {
    ByteBuffer.wrap( byteArrayOf( byte ) )
      .order( byteOrder )

    byteOrderArray.add( byte.toHexString() )
  }

  val byteOrderSortedArray = when ( byteOrder ) {
    ByteOrder.BIG_ENDIAN -> byteOrderArray
    ByteOrder.LITTLE_ENDIAN -> byteOrderArray.reversed()
    else -> byteOrderArray
  }

  return byteOrderSortedArray.joinToString( separator = "" )
}

/**
 * Java callers see the getter as guidOf. Each access calls getGuid again.
 */
@get:JvmName("guidOf")
internal val ByteArray.guid: Result<String> get() = getGuid()
