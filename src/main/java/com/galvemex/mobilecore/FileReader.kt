package com.galvemex.mobilecore

/**
 * Interface implemented by the MDP's that support reading files.
 */
interface FileReader {
    /**
     * A failure is reported through the result's failure reason rather than by throwing, so data
     * may be incomplete when that reason is set.
     */
    fun readFile(name: FileName): FileReadResult
    fun readFile(id: Int): FileReadResult
    /**
     * The result echoes start and length, letting a caller who issues several slices match each
     * returned chunk to its offset.
     */
    fun readPartialFile(name: FileName, start: Int, length: Int): FilePartialReadResult
    fun readPartialFile(id: Int, start: Int, length: Int): FilePartialReadResult
    fun registerObserver(observer: Observer)
    fun unregisterObserver(observer: Observer)

    /**
     * Each read is reported twice, once at its start and once at its end, with the end carrying
     * the error if any.
     */
    interface Observer {
        fun onFileReadStart(name: FileName)
        // Data and error arrive together, so an observer must check error before trusting data.
        fun onFileReadEnd(name: FileName, data: ByteArray, error: CommunicationFailureReason?)
    }

    /**
     * The result of a File Read operation.
     *
     * @property[data] The read data.
     * @property[communicationFailureReason] The error that happened during File Read, if any.
     */
    data class FileReadResult(
            val data: ByteArray,
            val communicationFailureReason: CommunicationFailureReason?
    )

    /**
     * The result of a Partial File Read operation.
     *
     * @property[data] The read data.
     * @property[start] The start offset to read the file from.
     * @property[length] The number of bytes that were read.
     * @property[communicationFailureReason] The error that happened during File Read, if any.
     */
    data class FilePartialReadResult(
            val data: ByteArray,
            val start: Int,
            val length: Int,
            val communicationFailureReason: CommunicationFailureReason?
    )
}
