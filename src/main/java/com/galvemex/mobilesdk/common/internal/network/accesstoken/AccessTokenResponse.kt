/*
 * Holds the token and its lifetime, decoded from the JSON fields access_token and expires_in.
 */
package com.galvemex.mobilesdk.common.internal.network.accesstoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AccessTokenResponse (
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("expires_in")
    val expiresIn: Int
)
