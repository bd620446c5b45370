/*
 * Holds one running distance value; seqNo defaults to -1 when not passed.
 */
package com.galvemex.health.model.device

data class HCIntervalLoggingRunningDistance(
    val distance: Int,
    override val seqNo: Int = -1
): Sequential
