/*
 * Moshi adapter that converts Double closed ranges to and from a two-field JSON object holding
 * start and endInclusive.
 */
package com.galvemex.mobileapps.application.demo.jsonadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ClosedFloatingPointRangeAdapter {

    @ToJson
    fun toJson(range: ClosedFloatingPointRange<Double>): ClosedFloatingPointRangeJson {
        return ClosedFloatingPointRangeJson(range.start, range.endInclusive)
    }

    @FromJson
    fun fromJson(json: ClosedFloatingPointRangeJson): ClosedFloatingPointRange<Double> {
        // A start greater than the end gives an empty range rather than an error.
        return json.start..json.endInclusive
    }

}
