/*
 * Holds the last logging reset time and the average operating hours since then, and both can be
 * null.
 */
package com.galvemex.remotecontrol.interfacemodel.features.wearingtime

import java.util.Date

data class WearingTime(val lastLoggingResetTime: Date?, val averageHoursOfOperationSinceLastLoggingReset: Double?)
