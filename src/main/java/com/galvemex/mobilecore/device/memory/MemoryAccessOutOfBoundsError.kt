package com.galvemex.mobilecore.device.memory

/** Out of bounds error - can not read memory at locations larger than `UInt32.max` */
class MemoryAccessOutOfBoundsError : MemoryAccessBadRequestError() {
    /**
     * Raised when a request's last byte would lie beyond UInt.MAX_VALUE.
     */
    override val message =
        "The requested memory is out of bounds (can not read memory at locations " +
            "larger than `UInt32.max`)"
}
