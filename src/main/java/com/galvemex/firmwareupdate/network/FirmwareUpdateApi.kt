/*
 * Declares three Retrofit endpoints and builds their client in create. Every call's response body
 * is decoded through ApiResponseAdapter, so each method returns an ApiResponseResult chosen by the
 * body's shape. The OkHttp client adds authentication headers only when the server challenges a
 * request, logs traffic through v, and disables caching.
 */
package com.galvemex.firmwareupdate.network

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.galvemex.firmwareupdate.LogService
import com.galvemex.firmwareupdate.helpers.v
import com.galvemex.firmwareupdate.model.UpdateConfiguration
import com.galvemex.firmwareupdate.model.firmwareavailability.FirmwareUpdateAvailability
import com.galvemex.firmwareupdate.model.firmwareupdatedata.CurrentFirmwareData
import com.galvemex.firmwareupdate.model.firmwareupdatedata.NewFirmwareUpdateData
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FirmwareUpdateApi {

    /**
     * All eight filters are required non-null strings and are sent as query parameters under the
     * names shown.
     */
    @GET("firmware-update/availability")
    suspend fun checkLatestFirmware(
        @Query("HiType") hiType: String,
        @Query("CurrentHiVersion") currentHiVersion: String,
        @Query("MaxSupportedHiVersion") maxSupportedHiVersion: String,
        @Query("LanguageCode") languageCode: String,
        @Query("CountryCode") countryCode: String,
        @Query("Distributor") distributor: String,
        @Query("Brand") brand: String,
        @Query("PrivateLabel") privateLabel: String,
    ): ApiResponseResult<FirmwareUpdateAvailability>

    /**
     * Retrofit URL-encodes both path values before substituting them.
     */
    @GET("fitting-processing/firmwareupdate/{privateLabel}/{firmwareUpdateId}")
    suspend fun downloadFirmWare(
        @Path("privateLabel") privateLabel: String,
        @Path("firmwareUpdateId") firmwareUpdateId: String,
    ): ApiResponseResult<NewFirmwareUpdateData>

    /**
     * The body is serialised with the same Gson, pretty-printed.
     */
    @POST("fitting-processing/firmwareupdate")
    suspend fun triggerNewFirmwareDownload(
        @Body body: CurrentFirmwareData
    ): ApiResponseResult<NewFirmwareUpdateData>

    companion object {
        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
        private val CONNECT_TIMEOUT: Duration = Duration.ofMinutes(1)
        private const val TAG = "FirmwareUpdateApi:"

        fun create(
            backendConfiguration: UpdateConfiguration.BackendConfiguration,
            logService: LogService
        ): FirmwareUpdateApi {
            // Retrofit rejects a base URL whose path does not end in a slash.
            val baseUrl = backendConfiguration.baseEndpoint.toString()
            val apiKey = backendConfiguration.apiKey
            val userAgent = backendConfiguration.userAgent

            // As an application interceptor, it logs the first request and the final response, not
            // the retries the authenticator adds; the BODY level includes headers and bodies.
            val httpLoggingInterceptor = HttpLoggingInterceptor { v(logService, "$TAG $it") }.apply {
                level = HttpLoggingInterceptor.Level.BODY
            }

            // OkHttp calls the authenticator on 401 responses, so the first attempt of every call
            // is sent without these headers.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT)
                .authenticator(
                    FirmwareUpdateAuthenticator(
                        backendConfiguration.authToken,
                        apiKey,
                        userAgent,
                    )
                )
                .addInterceptor(httpLoggingInterceptor)
                .cache(null) // No cache
                .build()

            // Because the adapter is registered on the raw class, it also serves the parameterised
            // return types above.
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .registerTypeAdapter(ApiResponseResult::class.java, ApiResponseAdapter())
                .setPrettyPrinting()
                .create()

            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
                .create(FirmwareUpdateApi::class.java)
        }
    }
}
