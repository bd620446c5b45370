package com.galvemex.mobilecore.device.memory

/** The request was performed with a zero memory size */
class MemoryAccessZeroSizeError : MemoryAccessBadRequestError() {
    /**
     * Used both for read sizes of 0 and for empty write data.
     */
    override val message = "The request was performed with a zero memory size"
}
