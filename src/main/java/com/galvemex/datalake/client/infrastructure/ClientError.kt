/*
 * Client-error result with an optional message and body, where the status defaults to -1 and the
 * headers default to empty.
 */
package com.galvemex.datalake.client.infrastructure

class ClientError<T>(val message: String? = null, val body: Any? = null, override val statusCode: Int = -1, override val headers: Map<String, List<String>> = mapOf()) : ApiResponse<T>(
    ResponseType.ClientError
)
