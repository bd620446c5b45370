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
    @Serializable
    enum class Exception(val value: Int) {
        /**
         * Decoding any name not listed here throws a SerializationException and fails the whole
         * entry. Every code the log can report must have an entry.
         */
        _0(0),
        _1(1),
        _2(2),
        _3(3),
        _4(4),
        _5(5),
        _6(6),
        _7(7),
        _8(8),
        _9(9),
        _10(10),
        _11(11),
        _129(129),
        _130(130),
        _131(131),
        _132(132),
        _133(133),
        _134(134),
        _135(135),
        _136(136),
        _137(137),
        _138(138),
        _139(139),
        _140(140),
        _141(141),
        _142(142),
        _143(143),
        _144(144),
        _145(145),
        _146(146),
        _147(147),
        _148(148),
        _149(149),
        _150(150),
        _151(151),
        _152(152),
        _153(153),
        _154(154),
        _155(155),
        _156(156),
        _157(157),
        _158(158),
        _159(159),
        _160(160),
        _161(161),
        _162(162),
        /**
         * Codes 12 to 128, 163, 164 and 175 are absent, so they fail to decode.
         */
        _165(165),
        _166(166),
        _167(167),
        _168(168),
        _169(169),
        _170(170),
        _171(171),
        _172(172),
        _173(173),
        _174(174),
        _176(176),
        _177(177),
        _178(178),
        _179(179),
        _180(180),
        _181(181),
        _182(182),
        _183(183),
        _184(184),
        _185(185),
        _186(186),
        _187(187),
        _188(188),
        _189(189),
        _190(190),
        _191(191),
        _192(192),
        _193(193),
        _194(194),
        _195(195),
        _196(196),
        _197(197),
        _198(198),
        _199(199),
        _200(200),
        _201(201),
        _202(202),
        /**
         * 255 is the only code above 202.
         */
        _255(255);
    }
}
