/*
 * Exposes a selector pair for each logged data type, together with the last-read sequence numbers.
 */
package com.galvemex.health.device.dto

internal interface DataSelectorsProvider {
    val chargingPeriodsSelector: Pair<Int, Int>
    val usagePeriodsSelector: Pair<Int, Int>
    val intervalLoggingSelector: Pair<Int, Int>
    val heartRateLogStatusSelector: Pair<Int, Int>
    val seqNumbers: LastSeqNumbers
}
