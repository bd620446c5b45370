/*
 * Creates a resource with a JSON POST, then polls the URL from the reply's Location header with
 * GETs until the resource stops being pending or a total timeout passes. Every createAndAwait
 * overload ends in the POST and hands its reply to interpretCreateResponse, which loops over
 * getResource and interpretGetResponse. Failures come back as a Response carrying a
 * WebResourceAccessError instead of being thrown, and asynchronous callbacks run on a newly
 * started thread.
 */
package com.galvemex.remotecontrol.fittingstateclient.clientlibrary.awaitedresource

import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.WebResourceAccessError
import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.tokenprovider.TokenProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/**
 * Awaited resource by polling the resource server for existence of the resource
 *
 * The resource is first created server-side, and the returned URL is used to poll for the existence
 */

class PollingAwaitedResource(val configuration : PollingAwaitedResourceConfiguration) :
    AwaitedResource {
    interface FittingStateApi{
        @Headers("Content-Type:application/json")
        @POST
        fun sendRequest(@Header("Authorization") token: String, @Header("apikey") apiKey: String,
                        @Header("user-Agent") userAgent: String, @Url url: String, @Body jsonObject: RequestBody): Call<Response>

        @GET
        @Headers("Content-Type:application/json")
        fun sendRequest(@Header("Authorization") token: String,  @Header("apikey") apiKey: String,
                        @Header("user-Agent") userAgent: String, @Url url: String): Call<Response>
    }

    /**
     * singleTimeout is in seconds and is converted to microseconds for both the read and connect
     * timeouts, so 2.5 gives 2,500,000 µs. It bounds each single request, while totalTimeout
     * bounds the whole polling loop.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .readTimeout((configuration.singleTimeout * 1e6).toLong(), TimeUnit.MICROSECONDS)
        .connectTimeout((configuration.singleTimeout * 1e6).toLong(), TimeUnit.MICROSECONDS)
        .build()

    /**
     * Retrofit requires a base URL that ends in a slash, hence the appended "/". Gson parses each
     * reply body into a Response.
     */
    private var service: FittingStateApi =
        Retrofit.Builder()
            .baseUrl(configuration.resourceContainerUrl+"/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build().create(FittingStateApi::class.java)

    override fun createAndAwait(params: JSONObject, token: String): Response {
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),params.toString())
        val pending = service.sendRequest(getTokenHeaderContent(token), configuration.apiKey,configuration.userAgent,configuration.resourceContainerUrl, body)
        val response = pending.execute()
        return interpretCreateResponse(response, token)
    }

    override fun createAndAwait(params: JSONObject, token: String, callback: (Response) -> Unit) {
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),params.toString())
        service.sendRequest(getTokenHeaderContent(token), configuration.apiKey,configuration.userAgent,configuration.resourceContainerUrl, body).enqueue(object: Callback<Response> {
            override fun onFailure(call: Call<Response>, t: Throwable) {
                 // A transport failure of the POST is reported as INTERNAL_ERROR with the
                 // throwable's message, and no polling happens.
                 callback(Response(WebResourceAccessError(WebResourceAccessError.ErrorKind.INTERNAL_ERROR, t.message)))
            }

            override fun onResponse(call: Call<Response>, response: retrofit2.Response<Response>) {
                // Polling blocks, so it runs off the callback thread
                Thread( Runnable {
                    callback(interpretCreateResponse(response, token))
                }).start()

            }
        })
    }
    override fun createAndAwait(params: JSONObject, tokenProvider: TokenProvider): Response {
        val token = tokenProvider.getToken()
        // If the token is null, a GENERAL_SERVER_ERROR Response is returned and no request is
        // sent.
        if (token != null)
            return createAndAwait(params,token)
        return Response(WebResourceAccessError(WebResourceAccessError.ErrorKind.GENERAL_SERVER_ERROR, "Token not properly retrieved"))
    }

    override fun createAndAwait(params:JSONObject, tokenProvider: TokenProvider, callback: (Response) -> Unit) {
        // Runs the blocking token-provider overload on a new thread, so token retrieval also
        // happens off the caller's thread.
        Thread(Runnable {
            callback(createAndAwait(params,tokenProvider))
        }).start()
    }

    internal fun interpretCreateResponse(previousResponse: retrofit2.Response<Response>, token: String): Response {
        var nextResponse = Response(WebResourceAccessError(WebResourceAccessError.ErrorKind.INTERNAL_ERROR, "Error"))
        try {
            // Codes 400 through 403 all become UNAUTHORIZED here, which takes precedence over
            // codeToKind.
            if (previousResponse.code() in 400..403)
                throw WebResourceAccessError(
                    WebResourceAccessError.ErrorKind.UNAUTHORIZED,
                    "Unauthorized"
                )

            val timeoutInSeconds = configuration.totalTimeout
            // The Location header is checked before success, so a failed reply without one is
            // reported as a missing header rather than by its status.
            val locationUrl = previousResponse.headers().get("Location") ?: throw WebResourceAccessError(
                WebResourceAccessError.ErrorKind.GENERAL_SERVER_ERROR,
                "PollingAwaitedResource Location header missing in response."
            )
            if (!previousResponse.isSuccessful)
                throw WebResourceAccessError(
                    WebResourceAccessError.codeToKind(previousResponse.code()),
                    previousResponse.message()
                )

            val ms = System.currentTimeMillis()
            var waitingForResponse = true
            // Elapsed milliseconds are compared with totalTimeout seconds; for example, a
            // totalTimeout of 10 allows polling until more than 10000 ms have passed.
            val didExceedTimeout = { -> System.currentTimeMillis() - ms > timeoutInSeconds * 1000 }

            // This function captures waitingForResponse, so passing it down through getResource
            // lets interpretGetResponse end the loop.
            fun resourcePolledCallback() {
                waitingForResponse = false
            }

            // interpretGetResponse calls the callback once the resource is no longer pending, so
            // polling goes on every pollingInterval seconds until then or until the time is exceeded.
            while (!didExceedTimeout() && waitingForResponse) {
                nextResponse = getResource(locationUrl, token, ::resourcePolledCallback)
                // pollingInterval is in seconds, so 0.5 sleeps 500 ms between GETs; no sleep
                // follows the final GET.
                if (waitingForResponse) Thread.sleep((configuration.pollingInterval * 1000).toLong())
            }
            // Running out of time replaces whatever the last GET returned with a REQUEST_TIMEOUT
            // Response.
            if (didExceedTimeout())
                throw WebResourceAccessError(
                    WebResourceAccessError.ErrorKind.REQUEST_TIMEOUT,
                    "Request timeout"
                )
        }
        catch (e: WebResourceAccessError) {
            nextResponse = Response(e)
        }
        catch (e: Exception){
            nextResponse = Response(
                WebResourceAccessError(
                    WebResourceAccessError.ErrorKind.GENERAL_SERVER_ERROR,
                    e.message
                )
            )
        }
        return nextResponse
    }
    private fun interpretGetResponse(previousResponse: retrofit2.Response<Response>, resourcePolled: () -> Unit): Response {
        var state: Response
        try {
            // A successful reply with a body, or any 202, is taken as the resource state; other
            // replies become an error whose kind comes from codeToKind.
            if (previousResponse.isSuccessful && previousResponse.body() != null || previousResponse.code() == 202) {
                state = previousResponse.body()!!
            } else {
                throw WebResourceAccessError(
                    WebResourceAccessError.codeToKind(previousResponse.code()),
                    previousResponse.message()
                )
            }
        }
        catch (e: WebResourceAccessError) {
            state = Response(e)
        }
        catch (e: Exception){
            state = Response("", 0, 0, "", e.message)
        }


        // A 202 or a resource still only created is pending, so waiting goes on; any other outcome
        // ends it.
        if (previousResponse.code() != 202 && state.resourceStatus != Response.RESOURCE_STATUS_CREATED)
            resourcePolled()
        return state
    }

    /**
     * If execute throws, the error Response is returned without invoking the callback, so the loop
     * keeps polling until the total timeout.
     */
    private fun getResource(url: String, token: String, callback: () -> Unit): Response {
        val pending = service.sendRequest(getTokenHeaderContent(token), configuration.apiKey,configuration.userAgent, url)
        val response: retrofit2.Response<Response>
        try {
            response = pending.execute()
        }
        catch (e: Exception){
            return Response("", 0, 0, "", e.message)
        }
        return interpretGetResponse(response, callback)
    }

    /**
     * For example, the token abc becomes "Bearer abc".
     */
    private fun getTokenHeaderContent(token: String) = "Bearer $token"
}
