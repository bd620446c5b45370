/*
 * Describes one event log entry as the data lake JSON holds it: a Long time since boot, a numeric
 * event type and a Long event code, all three required because none has a default. The nested
 * EventType enum maps the JSON text of the type to a constant through its serial names, and its
 * Int value repeats the same number for code that needs it as a number.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One event of the hearing device's event log: when it happened since boot, its type and its
 * device specific code.
 */
@Serializable
data class ComponentsHearingDeviceEventLogTable011EventLogTableEntryEventLogTableEntryData(
    @SerialName("TimeSinceBoot")
    val timeSinceBoot: Long,
    @SerialName("EventType")
    val eventType: EventType,
    @SerialName("EventCode")
    val eventCode: Long,
) {
    /**
     * The event type as the device numbers it, grouped by hundreds: 0 system, 100 Kraftwerk,
     * 200 security, 300 sensor, 400 ShannonP, 500 Minsky. The number is written as text.
     */
    @Serializable
    enum class EventType(val value: Int) {
        /**
         * JSON carries the type as the text "0", not the number; a type missing from this list,
         * such as 9 or 103, makes decoding of the whole entry fail.
         */
        @SerialName("0")
        _0(0),

        @SerialName("1")
        _1(1),

        @SerialName("2")
        _2(2),

        @SerialName("3")
        _3(3),

        @SerialName("4")
        _4(4),

        @SerialName("5")
        _5(5),

        @SerialName("6")
        _6(6),

        @SerialName("7")
        _7(7),

        @SerialName("8")
        _8(8),

        /**
         * This group holds only 100 to 102.
         */
        @SerialName("100")
        _100(100),

        @SerialName("101")
        _101(101),

        @SerialName("102")
        _102(102),

        @SerialName("200")
        _200(200),

        @SerialName("201")
        _201(201),

        @SerialName("202")
        _202(202),

        @SerialName("203")
        _203(203),

        @SerialName("204")
        _204(204),

        @SerialName("205")
        _205(205),

        @SerialName("206")
        _206(206),

        @SerialName("207")
        _207(207),

        @SerialName("208")
        _208(208),

        @SerialName("209")
        _209(209),

        @SerialName("210")
        _210(210),

        @SerialName("211")
        _211(211),

        /**
         * 300 is the only constant in its group.
         */
        @SerialName("300")
        _300(300),

        @SerialName("400")
        _400(400),

        @SerialName("401")
        _401(401),

        @SerialName("402")
        _402(402),

        @SerialName("403")
        _403(403),

        @SerialName("404")
        _404(404),

        @SerialName("405")
        _405(405),

        @SerialName("406")
        _406(406),

        @SerialName("407")
        _407(407),

        @SerialName("408")
        _408(408),

        @SerialName("409")
        _409(409),

        @SerialName("500")
        _500(500),

        /**
         * 501 is the highest type; any larger number has no constant.
         */
        @SerialName("501")
        _501(501);
    }
}
