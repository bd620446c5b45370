package com.galvemex.health.model.log

/**
 * Heart rate samples stored as a generic health log.
 */
typealias HeartRateLog = HealthLog<HeartRate>
