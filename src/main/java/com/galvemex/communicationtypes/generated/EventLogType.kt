/*
 * Maps each numeric event code to a named event type, with codes grouped by hundreds per source:
 * 0–8 system, 100s Kraftwerk, 200s security, 300 sensor, 400s ShannonP, 500s Minsky. Serialization
 * uses each entry's SerialName, the code as decimal text, and not the entry name. The companion
 * converts raw integer codes back to entries.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/** Enumeration of event types that can be recorded in the event log. */
enum class EventLogType(val value: Int) {
    /**
     * Each SerialName string must equal the entry's Int value so both forms agree; for example "4"
     * decodes to SYSTEM_EXCEPTION and 4 maps to it through createFromValue.
     */
    @SerialName("0")
    SYSTEM_INTERNAL(0),
    @SerialName("1")
    SYSTEM_BOOTUP(1),
    @SerialName("2")
    SYSTEM_SHUTDOWN(2),
    @SerialName("3")
    SYSTEM_REBOOT(3),
    @SerialName("4")
    SYSTEM_EXCEPTION(4),
    @SerialName("5")
    SYSTEM_POWERED_INTERNALLY(5),
    @SerialName("6")
    SYSTEM_POWERED_EXTERNALLY(6),
    @SerialName("7")
    SYSTEM_ASSERTION_VIOLATION(7),
    @SerialName("8")
    SYSTEM_ENTER_FLIGHT_MODE(8),

    /** Charging error occurred (Kraftwerk). */
    @SerialName("100")
    KRAFTWERK_CHARGING_ERROR(100),
    @SerialName("101")
    KRAFTWERK_CHARGING_ISSUE(101),
    @SerialName("102")
    KRAFTWERK_BATTERY_ISSUE(102),

    @SerialName("200")
    SECURITY_SSMP_ERROR(200),
    @SerialName("201")
    SECURITY_IMAGE_SIGNATURE_VERIFICATION_FAILED(201),
    @SerialName("202")
    SECURITY_GESTURE_REQUESTED(202),
    @SerialName("203")
    SECURITY_GESTURE_PERFORMED(203),
    @SerialName("204")
    SECURITY_GESTURE_TIMEOUT(204),
    @SerialName("205")
    SECURITY_GESTURE_USER_ERROR(205),
    @SerialName("206")
    SECURITY_ASSOCIATION_REQUESTED(206),
    @SerialName("207")
    SECURITY_ASSOCIATION_SUCCESS(207),
    @SerialName("208")
    SECURITY_SECURE_SESSION_REQUESTED(208),
    @SerialName("209")
    SECURITY_SECURE_SESSION_SUCCESS(209),
    @SerialName("210")
    SECURITY_NLW2_TRIGGER_SUCCESS(210),
    @SerialName("211")
    SECURITY_NLW2_TRIGGER_ERROR(211),

    @SerialName("300")
    SENSOR_ISSUE(300),

    /** Charging error occurred (ShannonP). */
    @SerialName("400")
    SHANNONP_CHARGING_ERROR(400),
    @SerialName("401")
    SHANNONP_BATTERY_ISSUE(401),
    @SerialName("402")
    SHANNONP_CHARGING_INFO(402),
    @SerialName("403")
    SHANNONP_FULLY_CHARGED(403),
    @SerialName("404")
    SHANNONP_AUTO_RECHARGE(404),
    @SerialName("405")
    SHANNONP_CAPACITY_UPDATE(405),
    @SerialName("406")
    SHANNONP_PMIC_START_CAUSE(406),
    @SerialName("407")
    SHANNONP_WALL_CLOCK_TIME_NOT_SYNCHRONIZED(407),
    @SerialName("408")
    SHANNONP_WALL_CLOCK_TIME_BEST_EFFORT(408),
    @SerialName("409")
    SHANNONP_WALL_CLOCK_TIME_SYNCHRONIZED(409),

    @SerialName("500")
    MINSKY_UNEXPECTED_RESET(500),
    @SerialName("501")
    MINSKY_SURVEILLANCE_EXCEPTION(501),
    /**
     * This semicolon ends the entry list and is required before the companion object.
     */
    ;

    companion object {
        /**
         * Scans values() in declaration order, so codes must stay unique. first throws
         * NoSuchElementException for an unlisted code such as 9 or 600.
         */
        fun createFromValue(value: Int): EventLogType = values().first { it.value == value }
        /**
         * Converts in input order and keeps duplicates. A single unknown code makes the whole call
         * throw, with no partial array; an empty input gives an empty array.
         */
        fun createFromValues(values: Array<Int>): Array<EventLogType> = values.map { createFromValue(it) }
            .toTypedArray()
    }
}
