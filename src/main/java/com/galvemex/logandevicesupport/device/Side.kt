/*
 * Names the two sides a device can be associated with.
 */
package com.galvemex.logandevicesupport.device

enum class Side {
    LEFT,
    RIGHT,
}
