/*
 * Holds one decoded exception log record for kotlinx.serialization, with each property bound to a
 * capitalised JSON key via SerialName. None of the constructor parameters has a default, so every
 * key must be present when decoding. The Long fields accept 64-bit numbers, while the Int fields
 * reject values outside the 32-bit range. The exception code is decoded into the nested enum, so
 * only the listed codes are accepted.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Entry of the hearing device exception log table
@Serializable
data class ComponentsHearingDeviceExceptionLogTable011ExceptionLogTableEntryExceptionLogTableEntryData(
    @SerialName("LogItemSeqNr") val logItemSeqNr: Long,
    @SerialName("BootCycleId") val bootCycleId: Long,
    @SerialName("TimeSinceBoot") val timeSinceBoot: Long,
    @SerialName("BootLevel") val bootLevel: Int,
    @SerialName("TaskId") val taskId: Int,
    @SerialName("OsError") val osError: Int,
    @SerialName("Exception") val exception: Exception,
    @SerialName("DspErrorStatus") val dspErrorStatus: Long,
    @SerialName("ShannonSysErrorClass") val shannonSysErrorClass: Int,
    @SerialName("ShannonSysErrorCode") val shannonSysErrorCode: Int,
    @SerialName("ShannonSysErrorParam") val shannonSysErrorParam: Int
) {
    /**
     * Each constant is matched by its SerialName, so the wire form is a numeric string: _129 reads
     * and writes as "129". The value property repeats the same number as an Int for program code,
     * but the serializer does not use it.
     */
    @Serializable
    enum class Exception(val value: Int) {
        /**
         * Codes 0 through 11 form one contiguous block. The next listed code is 129, so an input
         * such as "12" has no matching constant.
         */
        @SerialName("0") _0(0),
        @SerialName("1") _1(1),
        @SerialName("2") _2(2),
        @SerialName("3") _3(3),
        @SerialName("4") _4(4),
        @SerialName("5") _5(5),
        @SerialName("6") _6(6),
        @SerialName("7") _7(7),
        @SerialName("8") _8(8),
        @SerialName("9") _9(9),
        @SerialName("10") _10(10),
        @SerialName("11") _11(11),
        /**
         * From 129 the codes run without gaps up to 162. Codes 163 and 164 are absent.
         */
        @SerialName("129") _129(129),
        @SerialName("130") _130(130),
        @SerialName("131") _131(131),
        @SerialName("132") _132(132),
        @SerialName("133") _133(133),
        @SerialName("134") _134(134),
        @SerialName("135") _135(135),
        @SerialName("136") _136(136),
        @SerialName("137") _137(137),
        @SerialName("138") _138(138),
        @SerialName("139") _139(139),
        @SerialName("140") _140(140),
        @SerialName("141") _141(141),
        @SerialName("142") _142(142),
        @SerialName("143") _143(143),
        @SerialName("144") _144(144),
        @SerialName("145") _145(145),
        @SerialName("146") _146(146),
        @SerialName("147") _147(147),
        @SerialName("148") _148(148),
        @SerialName("149") _149(149),
        @SerialName("150") _150(150),
        @SerialName("151") _151(151),
        @SerialName("152") _152(152),
        @SerialName("153") _153(153),
        @SerialName("154") _154(154),
        @SerialName("155") _155(155),
        @SerialName("156") _156(156),
        @SerialName("157") _157(157),
        @SerialName("158") _158(158),
        @SerialName("159") _159(159),
        @SerialName("160") _160(160),
        @SerialName("161") _161(161),
        @SerialName("162") _162(162),
        /**
         * Codes 165 through 174 follow, and 175 is skipped.
         */
        @SerialName("165") _165(165),
        @SerialName("166") _166(166),
        @SerialName("167") _167(167),
        @SerialName("168") _168(168),
        @SerialName("169") _169(169),
        @SerialName("170") _170(170),
        @SerialName("171") _171(171),
        @SerialName("172") _172(172),
        @SerialName("173") _173(173),
        @SerialName("174") _174(174),
        /**
         * Codes 176 through 202 run without gaps.
         */
        @SerialName("176") _176(176),
        @SerialName("177") _177(177),
        @SerialName("178") _178(178),
        @SerialName("179") _179(179),
        @SerialName("180") _180(180),
        @SerialName("181") _181(181),
        @SerialName("182") _182(182),
        @SerialName("183") _183(183),
        @SerialName("184") _184(184),
        @SerialName("185") _185(185),
        @SerialName("186") _186(186),
        @SerialName("187") _187(187),
        @SerialName("188") _188(188),
        @SerialName("189") _189(189),
        @SerialName("190") _190(190),
        @SerialName("191") _191(191),
        @SerialName("192") _192(192),
        @SerialName("193") _193(193),
        @SerialName("194") _194(194),
        @SerialName("195") _195(195),
        @SerialName("196") _196(196),
        @SerialName("197") _197(197),
        @SerialName("198") _198(198),
        @SerialName("199") _199(199),
        @SerialName("200") _200(200),
        @SerialName("201") _201(201),
        @SerialName("202") _202(202),
        /**
         * Code 255 stands alone after 202. Decoding any name not listed here throws a
         * SerializationException instead of producing an entry.
         */
        @SerialName("255") _255(255);
    }
}
