/*
 * Groups an ambient balance byte value with its nominal step and allowed discrete range.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.features.model.DiscreteRange

internal data class AmbientBalanceRange(
    val value: Byte,
    val nominalStep: Byte,
    val range: DiscreteRange<Byte>
)
