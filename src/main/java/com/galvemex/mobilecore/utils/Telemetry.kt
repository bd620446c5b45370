package com.galvemex.mobilecore.utils

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Creates a [Telemetry] that keeps track of execution times for a given tag.
 */
@Singleton
internal class Telemetry @Inject constructor(
    private val systemTime: SystemTime
) {

    /**
     * The map is not synchronized, so concurrent start() and end() calls on this singleton may
     * race.
     */
    private val telemetries = mutableMapOf<String, Long>()

    /**
     * Begins the telemetry for the given tag.
     * @param tag The tag to begin the telemetry for.
     */
    fun start(tag: String) {
        // Starting a tag again overwrites its earlier start time.
        telemetries[tag] = systemTime.currentTimeMillis()
    }

    /**
     * Ends the telemetry for the given tag and returns the elapsed time in milliseconds.
     * @param tag The tag to end the telemetry for.
     */
    fun end(tag: String) =
        telemetries
            .remove(tag)
            ?.let { startTime ->
                systemTime.currentTimeMillis() - startTime
            }
}
