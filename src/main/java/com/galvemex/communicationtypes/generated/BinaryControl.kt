package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Operations to be performed on program parameters with binary controls.
 */
@Serializable
public enum class BinaryControl(public val value: Short) {
  /**
   * Activates if not activated, otherwise nothing.
   */
  @SerialName("0")
  ACTIVATE(value = 0.toShort()),
  /**
   * Deactivates if activated, otherwise nothing.
   */
  @SerialName("1")
  DEACTIVATE(value = 1.toShort()),
  /**
   * Activates if not activated, deactivates if activated.
   */
  @SerialName("2")
  TOGGLE(value = 2.toShort()),
  /**
   * Does nothing.
   */
  @SerialName("3")
  IGNORE(value = 3.toShort());

  public companion object {
    /**
     * first throws NoSuchElementException when no constant has this value, e.g. 4.
     */
    public fun createFromValue(`value`: Short): BinaryControl = BinaryControl.values().first {
      it.value == value
    }

    /**
     * Keeps input order; one unknown element fails the whole call, and an empty array yields an
     * empty array.
     */
    public fun createFromValues(`values`: Array<Short>): Array<BinaryControl> = values.map {
      createFromValue(it)
    }.toTypedArray()
  }
}
