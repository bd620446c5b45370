package com.galvemex.remotecontrol.interfacemodel.features.exceptionlog

/**
 * Represents an exception log item of an exception log.
 *
 * @param logItemSequenceNumber The sequence number of item in the log.
 * @param bootCycleId The identifier of the boot cycle.
 * @param timeSinceBoot The time since boot at which the event occurred.
 * @param bootLevel Boot mode where the exception occurred.
 * @param taskId Id of that task in which the exception occurred.
 * @param osError Identifier for OS Errors.
 * @param exception The error code of the exception.
 * @param dspErrorStatus The DSP error status.
 * @param shannonSysErrorClass The error class of the shannon system error.
 * @param shannonSysErrorCode The error code of the shannon system error.
 * @param shannonSysErrorParam The error parameter of the shannon system error.
 */
public data class ExceptionLogItemInfo(
    val logItemSequenceNumber: Long,
    val bootCycleId: Long,
    val timeSinceBoot: Long,
    val bootLevel: Short,
    val taskId: Short,
    val osError: Short,
    val exception: DeviceObjectErrorCode,
    val dspErrorStatus: Long,
    val shannonSysErrorClass: Short,
    val shannonSysErrorCode: Short,
    val shannonSysErrorParam: Int,
)
