/*
 * Maps each direction to a Short code, and serialization uses that code written as a string
 * through SerialName, so NONE is written as "0". The companion object turns raw codes back into
 * entries.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Direction(val value: Short) {
 /**
 * None.
 */
@SerialName("0")
NONE(0),

 /**
 * Automatic.
 */
@SerialName("1")
AUTO(1),

 /**
 * Left.
 */
@SerialName("2")
LEFT(2),

 /**
 * Right.
 */
@SerialName("3")
RIGHT(3),

 /**
 * Front / forward.
 */
@SerialName("4")
FRONT(4),

 /**
 * Back / rear.
 */
@SerialName("5")
BACK(5),

 /**
 * Neutral.
 */
@SerialName("6")
NEUTRAL(6)
;
  companion object {

    /**
     * Searches the entries in order; a code with no entry, such as 7, makes first throw
     * NoSuchElementException.
     */
    fun createFromValue(value: Short): Direction = Direction.values().first { it.value == value }

    /**
     * Keeps the input order, and a single unknown code makes the whole conversion throw.
     */
    fun createFromValues(values: Array<Short>): Array<Direction> = values.map { createFromValue(it) }.toTypedArray()

  }
}
