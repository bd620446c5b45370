/*
 * Lists the five status classes an HTTP answer falls into, one per leading digit.
 */
package com.galvemex.datalake.client.infrastructure

/**
 * The class of an HTTP answer, by status code range: 1xx Informational, 2xx Success,
 * 3xx Redirection, 4xx ClientError, 5xx ServerError.
 */
enum class ResponseType {
    Success, Informational, Redirection, ClientError, ServerError
}
