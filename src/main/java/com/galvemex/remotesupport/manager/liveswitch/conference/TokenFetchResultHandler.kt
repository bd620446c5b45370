/*
 * Completes a token request using a freshly fetched configuration. It always tells the callback
 * whether the fetch succeeded.
 */
package com.galvemex.remotesupport.manager.liveswitch.conference

import com.galvemex.remotesupport.manager.liveswitch.configuration.ConfigurationResponse
import com.galvemex.remotesupport.manager.liveswitch.configuration.Result

/**
 * It is a function type, so it can be passed directly to fetchConfiguration.
 */
internal class TokenFetchResultHandler(private val clientId: String,
                                       private val manager: ConferenceManager,
                                       private val roomId: String,
                                       private val callback: TokenCallback) :
        (Result<ConfigurationResponse>) -> Unit {
    override fun invoke(result: Result<ConfigurationResponse>) {
        val ok = when (result) {
            is Result.Success -> {
                val config = result.value

                // If the participant id matches, only the token is replaced. If it differs, the
                // whole configuration is applied and the channel is joined again, with no text
                // chat handler.
                if (config.participant.id == clientId) {
                    // Same participant, just update the token
                    manager.app.token = config.token
                } else {
                    // Different participant: apply the new configuration and join again
                    manager.log.e(manager.TAG, "fetchToken() roomId: $roomId, " +
                            "clientId: $clientId, " +
                            "participantId: ${config.participant.id}")

                    manager.setConfiguration(config)

                    manager.app.joinAsync(null)
                            .then({
                                manager.log.i(manager.TAG, "start() Join successful")
                            }, { ex: Exception ->
                                manager.log.e(manager.TAG, "start() Could not join: ${ex.message}")
                            })
                }

                // Success is reported as soon as the configuration arrives, even if the
                // asynchronous rejoin fails later.
                true
            }
            else -> {
                manager.log.e(manager.TAG, "fetchToken() roomId: $roomId, result: $result")
                false
            }
        }

        manager.log.i(manager.TAG, "fetchToken() ok: $ok")

        // invoke does not post to the manager's handler, so the callback runs on the thread that
        // delivers the result.
        callback.fetchTokenCompleted(ok)
    }
}
