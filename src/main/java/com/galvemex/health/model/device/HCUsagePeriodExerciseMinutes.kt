/*
 * Holds moderate and vigorous exercise minutes, each split automatic and manual; seqNo defaults to
 * -1.
 */
package com.galvemex.health.model.device

data class HCUsagePeriodExerciseMinutes(
    val moderateAutomatic: Int,
    val moderateManual: Int,
    val vigorousAutomatic: Int,
    val vigorousManual: Int,
    override val seqNo: Int = -1
): Sequential
