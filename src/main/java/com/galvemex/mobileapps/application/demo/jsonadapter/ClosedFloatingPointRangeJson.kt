/*
 * Plain JSON shape of a Double closed range, with both bounds inclusive.
 */
package com.galvemex.mobileapps.application.demo.jsonadapter

data class ClosedFloatingPointRangeJson(
    val start: Double,
    val endInclusive: Double,
)
