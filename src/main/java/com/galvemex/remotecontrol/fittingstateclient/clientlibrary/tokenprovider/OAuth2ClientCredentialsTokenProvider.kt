/*
 * Fetches an OAuth2 access token with the client-credentials grant by posting a form to the
 * configured token server. The init block builds one OkHttp client and Retrofit service from the
 * configuration at construction, so assigning a new configuration later does not change the
 * timeout or base URL. getToken still reads the credentials, scopes and token URL from the current
 * configuration on every call.
 */
package com.galvemex.remotecontrol.fittingstateclient.clientlibrary.tokenprovider

import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.OAuth2ClientCredentialsTokenConfiguration
import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.WebResourceAccessError
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

class OAuth2ClientCredentialsTokenProvider
    (var configuration: OAuth2ClientCredentialsTokenConfiguration): TokenProvider {

    private var service: OAuth2Api
    private val okHttpClient: OkHttpClient

    // Blocks the calling thread via execute(); returns access_token on success, throws
    // WebResourceAccessError when an error body is present, and otherwise returns an empty string.
    override fun getToken(): String {

        val parameters = mutableMapOf<String, String>()
        parameters["grant_type"] = "client_credentials"
        parameters["client_id"] = configuration.clientId
        parameters["client_secret"] = configuration.clientSecret
        parameters["scope"] = configuration.scopes
        
        val response = service.sendRequest(configuration.tokenServerUrl, parameters).execute()
        var token = ""
        if(response.isSuccessful && response.body() != null) {
            token = response.body()!!.accessToken
        }else if(response.errorBody() != null){
            throw WebResourceAccessError(WebResourceAccessError.codeToKind(response.code()), response.message())
        }
        return token
    }

    init {
        // timeout is given in seconds
        okHttpClient = OkHttpClient.Builder()
                .readTimeout((configuration.timeout * 1000000).toLong(), TimeUnit.MICROSECONDS)
                .connectTimeout((configuration.timeout * 1000000).toLong(), TimeUnit.MICROSECONDS)
                .build()

        // The trailing slash satisfies Retrofit's base-URL rule; the actual target is supplied per
        // call through @Url.
        service = Retrofit.Builder()
                .baseUrl(configuration.tokenServerUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(OAuth2Api::class.java)

    }

    interface OAuth2Api {
        @Headers("Content-Type:application/x-www-form-urlencoded")
        @FormUrlEncoded
        @POST
        fun sendRequest(@Url url: String, @FieldMap parameters: Map<String, String>): Call<Response>

    }
}
