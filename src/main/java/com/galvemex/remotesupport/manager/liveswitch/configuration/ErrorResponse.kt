/*
 * Error details inside a GenericError: a text message, backend errors parsed from a JSON array,
 * and an optional payload.
 */
package com.galvemex.remotesupport.manager.liveswitch.configuration

data class ErrorResponse(
    val backendErrorResponse: Array<BackendErrorResponse> = arrayOf(),
    val message: String = "",
    val payload: Any? = null
        ) {
    // Equality and hash only consider the backend error array contents.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ErrorResponse

        if (!backendErrorResponse.contentEquals(other.backendErrorResponse)) return false

        return true
    }

    /**
     * contentHashCode matches the contentEquals check, so instances with equal arrays share a hash
     * even when message or payload differ.
     */
    override fun hashCode(): Int {
        return backendErrorResponse.contentHashCode()
    }
}
