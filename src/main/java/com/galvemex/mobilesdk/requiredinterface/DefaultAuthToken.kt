/*
 * Hands out OAuth2 client-credentials access tokens, caching the last fetched response and its
 * fetch time and reusing them until AccessTokenExpirationValidator reports the token expired.
 * getAccessToken answers at once when a fetch is already running (failure) or the cache is still
 * valid (success). Otherwise it launches fetchAndUpdateAccessToken on the scope's dispatcher and
 * passes that result to the callback. A fetch either replaces the cache with the new response and
 * the current time, or clears both on failure. The public constructor builds a Handler-backed
 * dispatcher and a Retrofit-based repository, while the internal one lets tests inject them.
 */
package com.galvemex.mobilesdk.requiredinterface

import android.os.Handler

import androidx.annotation.VisibleForTesting

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.network.RetrofitManager
import com.galvemex.mobilesdk.common.internal.network.accesstoken.AccessTokenRepository
import com.galvemex.mobilesdk.common.internal.network.accesstoken.AccessTokenRepositoryImpl
import com.galvemex.mobilesdk.common.internal.network.accesstoken.AccessTokenResponse
import com.galvemex.mobilesdk.common.internal.network.accesstoken.AccessTokenRetrofitApiService
import com.galvemex.mobilesdk.requiredinterface.internal.AccessTokenExpirationValidator
import com.galvemex.mobilesdk.requiredinterface.internal.DefaultLogger
import com.galvemex.mobilesdk.services.common.AsyncResult

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDateTime

/**
 * Default [AuthToken] implementation reaching for a valid access token from a [AccessTokenRepository]
 */
class DefaultAuthToken @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) internal constructor(
    dispatcher: CoroutineDispatcher,
    private val userAgent: UserAgent,
    private val tokenConfiguration: OAuth2ClientCredentialsTokenConfiguration,
    private val logger: Logger = DefaultLogger(),
    private val accessTokenExpirationValidator: AccessTokenExpirationValidator,
    private val accessTokenRepository: AccessTokenRepository
) : AuthToken, CoroutineScope {

    /**
     * Time the cached response was fetched. It is always written together with accessTokenResponse
     * and is passed, with the response's expiresIn, to the expiration validator.
     */
    private var accessTokenFetchDate: LocalDateTime? = null

    private var accessTokenResponse: AccessTokenResponse? = null

    /**
     * The most recently launched fetch; while it is unfinished, further getAccessToken calls are
     * refused.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var getAccessTokenJob: Job? = null

    /**
     * SupervisorJob keeps one failed fetch coroutine from cancelling the scope, so later launches
     * still run.
     */
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob()

    /**
     * Creates an instance running its requests on the given [Handler]
     */
    constructor(
        handler: Handler,
        userAgent: UserAgent,
        tokenConfiguration: OAuth2ClientCredentialsTokenConfiguration
    ) : this(
        dispatcher = handler.asCoroutineDispatcher(AUTH_TOKEN_DISPATCHER_NAME),
        userAgent = userAgent,
        tokenConfiguration = tokenConfiguration,
        logger = DefaultLogger(),
        accessTokenExpirationValidator = AccessTokenExpirationValidator,
        accessTokenRepository = AccessTokenRepositoryImpl(
            RetrofitManager(baseUrl = GALVEMEX_URL)
                .retrofit
                .create(AccessTokenRetrofitApiService::class.java)
        )
    )

    override fun getAccessToken(result: (AsyncResult<AccessToken, SMError>) -> Unit) {
        // True only for an existing, unfinished job. With no job yet, null == false is false, and
        // a finished job gives true == false, which is also false.
        val isExistingGetAccessTokenRequestFetchingRemote = getAccessTokenJob?.isCompleted == false

        if (isExistingGetAccessTokenRequestFetchingRemote) {
            val message = "An existing getAccessToken request is in progress, please try again later"
            logger.debug(this.TAG, text = message)
            result.invoke(
                AsyncResult.Failure(
                    error = SMError.InvalidRequest(
                        reason = InvalidRequestReason.InvalidState(message = message)
                    )
                )
            )
            return
        }

        accessTokenResponse?.let {
            // A cached token is returned only while the validator judges it unexpired; an expired
            // or absent response falls through to a new fetch.
            if (!accessTokenExpirationValidator.hasAccessTokenExpired(accessTokenFetchDate, it.expiresIn)) {
                logger.debug(tag = this.TAG, text = "getAccessToken success. Returning an existing token")
                result.invoke(
                    AsyncResult.Success(result = it.toAccessToken())
                )
                return
            }
        }

        // Storing the job lets later calls see that a fetch is still running; the callback is then
        // invoked from the coroutine on the scope's dispatcher.
        getAccessTokenJob = launch {
            result.invoke(fetchAndUpdateAccessToken())
        }
    }

    private suspend fun fetchAndUpdateAccessToken(): AsyncResult<AccessToken, SMError> {
        return try {
            val fetchAccessTokenResult: AsyncResult<AccessTokenResponse, SMError> = accessTokenRepository.getAccessToken(
                url = tokenConfiguration.tokenServerUrl,
                userAgent = userAgent,
                clientId = tokenConfiguration.clientID,
                clientSecret = tokenConfiguration.clientSecret,
                grantType = tokenConfiguration.grantType,
                scope = tokenConfiguration.scopes
            )

            when (fetchAccessTokenResult) {
                is AsyncResult.Failure -> {
                    logger.debug(this.TAG, "fetchAndUpdateAccessToken result: Failure")
                    // Clearing both fields on failure makes the next call fetch again rather than
                    // reuse an older token.
                    updateAccessTokenResponseAndFetchDate(null, null)
                    AsyncResult.Failure(fetchAccessTokenResult.error)
                }
                is AsyncResult.Success -> {
                    val responseWrapper: AccessTokenResponse = fetchAccessTokenResult.result
                    logger.debug(this.TAG, "fetchAndUpdateAccessToken result: Success")
                    // The fetch date is taken when the response arrives, not when the request was
                    // sent.
                    updateAccessTokenResponseAndFetchDate(responseWrapper, LocalDateTime.now())
                    AsyncResult.Success(responseWrapper.toAccessToken())
                }
            }

        } catch (exception: Exception) {
            // Any exception from the repository call becomes an InternalError carrying its text,
            // and the cached fields are left unchanged on this path.
            val errorMessage = "fetchAndUpdateAccessToken exception $exception"
            logger.debug(this.TAG, errorMessage)
            AsyncResult.Failure(error = SMError.InternalError(reason = errorMessage))
        }
    }

    private fun updateAccessTokenResponseAndFetchDate(
        responseWrapper: AccessTokenResponse?,
        fetchDate: LocalDateTime?
    ) {
        accessTokenResponse = responseWrapper
        accessTokenFetchDate = fetchDate
    }

    /**
     * Only the token string is carried over; expiresIn stays in the cached response for expiry
     * checks.
     */
    private fun AccessTokenResponse.toAccessToken(): AccessToken {
        return AccessToken(
            value = this.accessToken
        )
    }

    companion object {
        private const val AUTH_TOKEN_DISPATCHER_NAME = "AuthToken_dispatcher"
    }
}

/**
 * Base URL for the Retrofit instance built by the Handler constructor; each token request passes
 * tokenServerUrl separately as its url argument.
 */
const val GALVEMEX_URL = "https://www.vendor.example/"
