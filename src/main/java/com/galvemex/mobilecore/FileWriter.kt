/*
 * Declares writing of whole files or byte slices, each addressed by FileName or by numeric id,
 * with every write returning a nullable CommunicationFailureReason; Observer declares start and
 * end callbacks, the end one carrying the failure reason.
 */
package com.galvemex.mobilecore

/**
 * Interface implemented by the MDP's that support writing into files.
 */
interface FileWriter {
    fun writeFile(name: FileName, data: ByteArray): CommunicationFailureReason?
    fun writeFile(id: Int, data: ByteArray): CommunicationFailureReason?
    fun writeFileSlice(name: FileName, data: ByteArray, start: Int, length: Int): CommunicationFailureReason?
    fun writeFileSlice(id: Int, data: ByteArray, start: Int, length: Int): CommunicationFailureReason?
    fun registerObserver(observer: Observer)
    fun unregisterObserver(observer: Observer)

    interface Observer {
        // Receives the bytes about to be written, before any outcome exists.
        fun onFileWriteStart(name: FileName, data: ByteArray)
        fun onFileWriteEnd(name: FileName, error: CommunicationFailureReason?)
    }
}
