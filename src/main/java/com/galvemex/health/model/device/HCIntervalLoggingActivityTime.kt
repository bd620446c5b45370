package com.galvemex.health.model.device

/**
 * Interval Logging activity time.
 */
data class HCIntervalLoggingActivityTime(
        /** Time of low activity level detection. */
        val lowActivity: Int,
        /** Time of medium activity level detection. */
        val mediumActivity: Int,
        /** Time of high activity level detection. */
        val highActivity: Int,
        /** Time of no activity level detection. */
        val noActivity: Int,
        /** Time of upright position detection. */
        val uprightPosition: Int,
        /** Time of recumbent position detection. */
        val recumbentPosition: Int,
        /** Time of off-body detections. */
        val offBodyDetection: Int,
        override val seqNo: Int = -1
) : Sequential
