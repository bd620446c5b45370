package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

/**
 * Defines the category of the gesture.
 */
@Serializable(with = GestureActionCategorySerializer::class)
public data class GestureActionCategory (
  /**
   * Provides the integer value - used for serialization for example.
   */
  public val `value`: Short
) : BitSet() {
  init {
    set(value)
  }

  /**
   * Categories are single bits (1, 2, 4) so they can be combined. ALL sets all eight low bits,
   * beyond the defined ones.
   */
  public companion object {
    /**
     * None
     */
    public val NONE: GestureActionCategory = GestureActionCategory(0)

    /**
     * Program navigation
     */
    public val PROGRAM_NAVIGATION: GestureActionCategory = GestureActionCategory(1)

    /**
     * End user adjustments
     */
    public val END_USER_ADJUSTMENT: GestureActionCategory = GestureActionCategory(2)

    /**
     * Dynamic activations (one-shot commands)
     */
    public val DYNAMIC_ACTIVATION: GestureActionCategory = GestureActionCategory(4)

    /**
     * All categories
     */
    public val ALL: GestureActionCategory = GestureActionCategory(255)

    /**
     * Accepts any value unchecked, so combinations work: 6 is END_USER_ADJUSTMENT plus
     * DYNAMIC_ACTIVATION.
     */
    public fun createFromValue(`value`: Short): GestureActionCategory = GestureActionCategory(value)

    public fun createFromValues(values: Array<Short>): Array<GestureActionCategory> = values.map { createFromValue(it) }.toTypedArray()
  }
}
