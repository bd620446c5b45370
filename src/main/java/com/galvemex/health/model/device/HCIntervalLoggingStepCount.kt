/*
 * Holds low, medium and high activity step counts; seqNo defaults to -1.
 */
package com.galvemex.health.model.device

data class HCIntervalLoggingStepCount(
    val lowActivity: Int,
    val mediumActivity: Int,
    val highActivity: Int,
    override val seqNo: Int = -1
): Sequential
