/*
 * Enumerates tap gesture actions with short codes, serialized as the code's string through
 * SerialName, and rebuilds actions from raw codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class TapGestureAction(
  public val `value`: Short,
) {
  @SerialName("0")
  NONE(0.toShort()),
  @SerialName("1")
  VOICE_ASSISTANT(1.toShort()),
  @SerialName("2")
  STREAM_PAUSE_RESUME(2.toShort()),
  ;

  public companion object {
    /**
     * Scans every constant and throws NoSuchElementException for an unknown code such as 3.
     */
    public fun createFromValue(`value`: Short): TapGestureAction = TapGestureAction.values().first {
      it.value == `value`
    }

    /**
     * Converts element by element, so one unknown code makes the whole call throw.
     */
    public fun createFromValues(values: Array<Short>): Array<TapGestureAction> =
        values.map(TapGestureAction::createFromValue).toTypedArray()
  }
}
