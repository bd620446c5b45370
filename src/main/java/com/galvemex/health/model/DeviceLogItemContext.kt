package com.galvemex.health.model

import com.galvemex.health.model.log.ReconstructedTime
import java.time.Instant

/**
 * Marks an interval whose boot cycle start has not been set; the no-argument Interval constructor
 * uses it.
 */
private const val DEFAULT_BOOT_CYCLE_START_TIME = -1

/**
 * Marks an interval with no known boot cycle; the no-argument Interval constructor uses it.
 */
private const val DEFAULT_BOOT_CYCLE_ID = -1L

/**
 * Provides additional context for a one-off cache log value.
 *
 * The timing context is provided by using [sequenceNumber] against [reconstructedTime] otherwise [interval]
 * can be used.
 */
data class DeviceLogItemContext(
    val interval: Interval,

    /** @see ReconstructedTime */
    val reconstructedTime: ReconstructedTime,

    val sequenceNumber: Int?,

    val deviceInfo: DeviceInfo
) {

    /**
     * Leaves sequenceNumber null, so timing comes from the interval rather than a position within
     * the reconstructed time.
     */
    constructor(interval: Interval, reconstructedTime: ReconstructedTime, deviceInfo: DeviceInfo) : this(
        interval = interval,
        reconstructedTime = reconstructedTime,
        sequenceNumber = null,
        deviceInfo = deviceInfo
    )

    /**
     * Create a default log context with uninitialized values for the boot cycle and
     * reconstructed time and an empty right-side device info.
     */
    constructor() : this(
        interval = Interval(),
        reconstructedTime = ReconstructedTime(
            Instant.MIN,
            Instant.MAX,
            ReconstructedTime.Accuracy.APPROXIMATE
        ),
        sequenceNumber = 0,
        deviceInfo = DeviceInfo("", Side.RIGHT, false)
    )

    /**
     * Create a default log context with uninitialized values for the boot cycle and
     * reconstructed time, fill the device info.
     */
    internal constructor(deviceInfo: DeviceInfo) : this(
        interval = Interval(),
        reconstructedTime = ReconstructedTime(
            Instant.MIN,
            Instant.MAX,
            ReconstructedTime.Accuracy.APPROXIMATE
        ),
        sequenceNumber = 0,
        deviceInfo = deviceInfo
    )

    /** To group multiple log entries belonging to the same cycle of uninterrupted operation,
     *  i.e. not having experienced a reboot. */
    data class Interval(
        val bootCycleId: Long,
        val startTime: Int,
        val duration: Int
    ) {
        // Used when a boot cycle has started but no duration is known yet, so duration is 0.
        internal constructor(
            bootCycleId: Long,
            startTime: Int
        ) : this(
            bootCycleId = bootCycleId,
            startTime = startTime,
            duration = 0
        )

        // Placeholder interval with -1 for both boot cycle id and start time and zero duration.
        internal constructor(): this(
            bootCycleId = DEFAULT_BOOT_CYCLE_ID,
            startTime = DEFAULT_BOOT_CYCLE_START_TIME,
            duration = 0
        )

    }
}


