/*
 * A shared zero-byte request body for requests that send no content.
 */
package com.galvemex.datalake.client.infrastructure

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

val EMPTY_REQUEST: RequestBody = ByteArray(0).toRequestBody()
