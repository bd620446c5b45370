/*
 * Maps stored Short codes to fitting states. createFromValue scans the entries and throws
 * NoSuchElementException for any code other than 0, the only defined value.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class FittingState (
  public val `value`: Short
) {
  @SerialName("0")
  STD_FITTING(0);

  public companion object {
    public fun createFromValue(`value`: Short): FittingState = values().first { it.`value` == `value` }

    public fun createFromValues(values: Array<Short>): Array<FittingState> = values.map { createFromValue(it) }.toTypedArray()
  }
}
