package com.galvemex.firmwareupdate.errors

/**
 * These errors never carry a cause; only the message describes what went wrong.
 */
sealed class DeviceDateReaderError constructor(message: String) : Error(message, null) {

    /**
     * When date could not be read from DataLogging.MemoryDevice
     */
    class MemoryDeviceDateReader(message: String) : DeviceDateReaderError(message)

    /**
     * When number of entries does not match the required number
     */
    class NumberOfEntriesDoesNotMatch(message: String) : DeviceDateReaderError(message)

    /**
     * When the date-time table is invalid
     */
    class TableInvalid(message: String) : DeviceDateReaderError(message)
}
