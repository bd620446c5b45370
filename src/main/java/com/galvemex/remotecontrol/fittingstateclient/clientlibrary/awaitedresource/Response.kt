/*
 * Models an awaited-resource reply that Gson deserializes by the annotated field names, or a
 * placeholder reply built from a WebResourceAccessError, so callers handle one type either way.
 */
package com.galvemex.remotecontrol.fittingstateclient.clientlibrary.awaitedresource

import com.google.gson.annotations.SerializedName
import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.WebResourceAccessError

class Response(
        @field:SerializedName("id")
        val id: String,
        @field:SerializedName("resourceStatus")
        val resourceStatus: Int,
        @field:SerializedName("timestamp")
        val timestamp: Long,
        @field:SerializedName("binary")
        val binary: String,
        @field:SerializedName("error")
        val error: String?
) {
    /**
     * Stays null for deserialized replies and is set by the secondary constructor, so a non-null
     * value marks a locally built error reply.
     */
    var exception: WebResourceAccessError? = null

    override fun toString(): String {
        return "Response{" +
                "id='" + id + '\''.toString() +
                ", resourceStatus='" + resourceStatus + '\''.toString() +
                ", timestamp='" + timestamp + '\''.toString() +
                ", binary='" + binary + '\''.toString() +
                ", error='" + error + '\''.toString() +
                '}'.toString()
    }

    /**
     * Fills the required fields with empty or zero values and stores the error's string form in
     * error; with a null argument, error becomes the text "null".
     */
    constructor(webResourceAccessError : WebResourceAccessError?) : this(
            id = "",
            resourceStatus = 0,
            timestamp = 0,
            binary = "",
            error = webResourceAccessError.toString()
    ) {
        this.exception = webResourceAccessError
    }

    companion object {
        /**
         * Codes compared against resourceStatus; the placeholder's 0 matches none of them.
         */
        const val RESOURCE_STATUS_CREATED = 1
        const val RESOURCE_STATUS_READY = 2
        const val RESOURCE_STATUS_ERROR = 3
    }
}
