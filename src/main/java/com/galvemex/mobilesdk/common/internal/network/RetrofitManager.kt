/*
 * Lazily builds one Retrofit for a base URL normalized by RetrofitBaseUrlValidator, with a Kotlin
 * serialization converter. Callers may inject an OkHttpClient; the default client sets 30-second
 * connect, read and write timeouts.
 */
package com.galvemex.mobilesdk.common.internal.network

import com.galvemex.mobilesdk.common.internal.network.kotlinserializationfactory.KotlinSerializationFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * This module is responsible for an initialization of retrofit and provides it
 */
internal class RetrofitManager(
    private val baseUrl: String,
    private val httpClient: OkHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(THIRTY_SECONDS, TimeUnit.MILLISECONDS)
        .readTimeout(THIRTY_SECONDS, TimeUnit.MILLISECONDS)
        .writeTimeout(THIRTY_SECONDS, TimeUnit.MILLISECONDS)
        .build()
) {
    /**
     * Built on first read under lazy's default synchronization; later reads share it.
     */
    val retrofit: Retrofit by lazy {
        Retrofit
            .Builder()
            .baseUrl(RetrofitBaseUrlValidator.validatedBaseUrl(baseUrl))
            .addConverterFactory(KotlinSerializationFactory.provideConverter())
            .client(httpClient)
            .build()
    }

    companion object {
        /**
         * 30_000 ms is 30 seconds, matching the TimeUnit.MILLISECONDS used above.
         */
        private const val THIRTY_SECONDS = 30_000L
    }
}
