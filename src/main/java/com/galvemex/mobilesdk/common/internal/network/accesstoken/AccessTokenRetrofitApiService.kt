/*
 * Declares the Retrofit call that fetches an OAuth2 access token. The caller supplies the token
 * URL, the user agent and the credential fields, and Retrofit builds the form-encoded POST from
 * them.
 */
package com.galvemex.mobilesdk.common.internal.network.accesstoken

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit service of the OAuth2 token server: a client-credentials grant, sent as form fields to
 * the token server's full URL, answered with an [AccessTokenResponse].
 */
internal interface AccessTokenRetrofitApiService {
    @FormUrlEncoded
    @POST
    @Suppress("FunctionParameterNaming")
    suspend fun getAccessToken(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Field("client_id") client_id: String,
        @Field("client_secret") client_secret: String,
        @Field("grant_type") grant_type: String,
        @Field("scope") scope: String,
    ): Response<AccessTokenResponse>
}
