package com.galvemex.mobilecore.device.memory

/** The request was performed with no objects */
class MemoryAccessNoElementsError : MemoryAccessBadRequestError() {
    /**
     * Classed as a bad request, not a communication error.
     */
    override val message = "The request was performed with no objects"
}
