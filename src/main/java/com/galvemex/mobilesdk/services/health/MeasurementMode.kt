package com.galvemex.mobilesdk.services.health

/**
 * The mode in which a measurement is recorded.
 */
public enum class MeasurementMode {
    /**
     * A normal background periodic measurement, as opposed to periodic resting.
     * The heart rate range of this mode is usually much wider than periodic resting.
     */
    PERIODIC_NORMAL,

    /**
     * A periodic heart rate automatically measured by the device while the user
     * is sedentary.  In contrast to normal periodic measurements, the heart rate
     * range of this mode is much narrower.
     */
    PERIODIC_RESTING,

    /**
     * This is an automated algorithm-triggered exercise mode used to measure a user
     * working out continuously for a certain period.
     */
    EXERCISE_AUTOMATIC,

    /**
     * This is a manually-triggered exercise mode used to measure a user working out
     * continuously for a certain period.
     */
    EXERCISE_MANUAL,

    /**
     * A live heart rate measured at the request of a remote device.
     * The value may be unreliable.
     */
    LIVE,

    /**
     * Minimal daily resting.
     */
    MINIMAL_DAILY_RESTING,
}
