/*
 * Lists the server lock states with their numeric wire values, used both as serial names and for
 * lookup by value.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ServerLockState(public val `value`: Short) {
  @SerialName("0")
  UNLOCKED(0),
  @SerialName("1")
  LOCKED(1);

  public companion object {
    /**
     * An unmatched value, such as 2, makes first throw NoSuchElementException.
     */
    public fun createFromValue(`value`: Short): ServerLockState =
            values().first { it.`value` == `value` }

    public fun createFromValues(values: Array<Short>): Array<ServerLockState> =
            values.map { createFromValue(it) }.toTypedArray()
  }
}
