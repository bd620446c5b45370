/*
 * Wraps a Double bounded by the Q0_15 converter's limits and keeps its SInt16 raw form alongside
 * it; a raw SInt16 is first converted to a Double and then checked like any other value.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_15FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AcclimatizationSpeed(val value: Double) {

  companion object {
    internal val converter = QFormatConverter(Q0_15FormatDescriptor())
    val max = converter.maxLimitSaturated
    val min = converter.minLimit
  }

  internal constructor(rawValue: SInt16): this(converter.qToDouble(rawValue.get()))

  init {
    // Out-of-range values throw IllegalArgumentException, so rawValue is only ever computed from
    // an in-range value.
    require(value in min..max) { "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)" }
  }

  @Transient
  internal val rawValue: SInt16 = SInt16(converter.doubleToQ(value))

}
