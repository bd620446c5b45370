package com.galvemex.monitoring

// Serial numbers must not be written into the log; each one is replaced by a stable redacted ID.
object LogMessageSerialNumberMatcher {
    private const val REDACTION_PREFIX = "SerialNumber"
    /**
     * Insertion order gives each serial number a fixed index for the life of the process; entries
     * are never removed.
     */
    private val serialNumbers = LinkedHashSet<String>()

    fun addAndRedact(serialNumber: String): String {
        // The add and the index lookup must happen under one lock so concurrent callers see
        // consistent indexes.
        synchronized(this) {
            serialNumbers.add(serialNumber)
            // indexOf walks the set, so cost grows linearly with the number of distinct serial
            // numbers seen.
            return "$REDACTION_PREFIX${serialNumbers.indexOf(serialNumber)}"
        }
    }
}
