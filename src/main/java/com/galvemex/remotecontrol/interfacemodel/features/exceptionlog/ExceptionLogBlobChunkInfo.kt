package com.galvemex.remotecontrol.interfacemodel.features.exceptionlog

/**
 * Represents a chunk of the exception log blob of the connected hearing instrument.
 *
 * @param chunks Information in form of chunks which includes the binary representation of the exception log.
 */
public data class ExceptionLogBlobChunkInfo(
    var chunks: List<Short>
)
