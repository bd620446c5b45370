/*
 * Base for API results: a response category plus a status code and headers.
 */
package com.galvemex.datalake.client.infrastructure

abstract class ApiResponse<T>(val responseType: ResponseType) : Response {
    abstract val statusCode: Int

    abstract val headers: Map<String, List<String>>
}
