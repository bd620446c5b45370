package com.galvemex.datalake.client.infrastructure

/**
 * Exception in client request.
 * @property statusCode HTTP status code
 * @property response Optional response object.
 */
open class ClientException(
    message: String? = null,
    val statusCode: Int = -1,
    val response: Response? = null
) : RuntimeException(message) {

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized exceptions readable across builds of this
         * class.
         */
        private const val serialVersionUID = 123L
    }

}
