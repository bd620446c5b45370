/*
 * Lists three action types, each serialized as its numeric code and recoverable from a Short.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class AaActionType(public val `value`: Short) {
 @SerialName("0")
 START_P_WRITE(0),
 @SerialName("1")
 START_OTHER(1),
 @SerialName("2")
 END(2),
;

 public companion object {
  /**
   * An unknown code such as 3 makes first throw NoSuchElementException.
   */
  public fun createFromValue(`value`: Short): AaActionType =
      values().first { it.value == value }

  /**
   * Fails on the first unknown code.
   */
  public fun createFromValues(`values`: Array<Short>): Array<AaActionType> = values.map {
      createFromValue(it)
    }.toTypedArray()
 }
}
