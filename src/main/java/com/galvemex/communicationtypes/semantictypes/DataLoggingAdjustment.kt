/*
 * Wraps a Double held as UQ16.8 fixed point in a UInt24; both constructors pass through one range
 * check, and rawValue is always recomputed from value.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import com.galvemex.communicationtypes.semantictypes.qformat.UQ16_8FormatDescriptor
import kotlinx.serialization.Serializable

@Serializable
data class DataLoggingAdjustment(val value: Double) {
  companion object {
    internal val converter = QFormatConverter(UQ16_8FormatDescriptor())
    val max = converter.maxLimitSaturated
    val min = converter.minLimit
  }

  constructor(rawValue: UInt24) : this(converter.qToDouble(rawValue.get()))

  init {
    if (value !in min..max) {
      throw IllegalArgumentException("Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)")
    }
  }

  @kotlinx.serialization.Transient
  internal val rawValue: UInt24 = UInt24(converter.doubleToQ(value))
}
