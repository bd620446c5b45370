/*
 * Maps each receiver sensor code to an enum constant, with 255 as UNKNOWN; SerialName makes text
 * serialization write the number rather than the constant name.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ReceiverSensorIdentification(public val `value`: kotlin.Short) {
  @SerialName(value = "0")
  SI1143_KX127(value = 0),
  @SerialName(value = "1")
  SI1143_LIS2DW12(value = 1),
  @SerialName(value = "255")
  UNKNOWN(value = 255);

  public companion object {
    /**
     * A code with no constant, such as 2, throws NoSuchElementException instead of yielding
     * UNKNOWN.
     */
    public fun createFromValue(`value`: kotlin.Short): ReceiverSensorIdentification =
        values().first { it.value == `value` }

    public fun createFromValues(`values`: Array<kotlin.Short>): Array<ReceiverSensorIdentification>
        = values.map { createFromValue(it) }.toTypedArray()
  }
}
