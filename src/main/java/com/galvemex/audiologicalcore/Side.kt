/*
 * A single side with no combined value; ActionSide and Sides add the combinations.
 */
package com.galvemex.audiologicalcore

enum class Side {
    LEFT,
    RIGHT
}
