/*
 * Holds the error field decoded from a failed token response body.
 */
package com.galvemex.mobilesdk.common.internal.network.accesstoken

import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorResponse(val error: String)
