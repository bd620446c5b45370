/*
 * Represents security mechanisms as a bit set built from a Short; the named flags are powers of
 * two, so they can be combined, and ALL covers the low eight bits.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

@Serializable(with = SecurityMechanismSerializer::class)
data class SecurityMechanism internal constructor(
  val value: Short
) : BitSet() {

  /**
   * Runs for every instance, including the companion constants, handing value to the inherited
   * set.
   */
  init {
    set(value)
  }

  companion object {
    val NONE = SecurityMechanism(0)
    val FW_SIGNATURE_VERIFICATION = SecurityMechanism(1)
    val PERMITTED_SECURITY_LEVEL_CHECK = SecurityMechanism(2)
    val REDUCED_SECURITY_LEVELS_WITHOUT_SECURE_SESSION = SecurityMechanism(4)
    val PROTECTED_BREACH_OF_MEDICAL_SAFETY = SecurityMechanism(8)
    val FILE_AUTHENTICITY_CHECK = SecurityMechanism(16)
    val ALL = SecurityMechanism(255)

    /**
     * Public factory, since the constructor is internal; any Short is accepted, not only the named
     * flags.
     */
    fun createFromValue(value: Short) = SecurityMechanism(value)

    /**
     * Maps each value in order; an empty array yields an empty array.
     */
    fun createFromValues(values: Array<Short>) = values.map { createFromValue(it) }.toTypedArray()
  }

}
