package com.galvemex.remotecontrol.interfacemodel.features.exceptionlog

/**
 * Represents the whole exception log of the connected hearing instrument.
 *
 * @param items The exception log item infos of the log.
 * @param blob The exception log blob chunk infos of the log.
 */
public data class ExceptionLog(
    val items: List<ExceptionLogItemInfo>,
    val blob: List<ExceptionLogBlobChunkInfo>
)
