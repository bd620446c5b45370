package com.galvemex.mobilesdk.services.remotesupport

/**
 * rendezvousIds is the only nullable field, so every other value must be supplied when the
 * configuration is built.
 */
public data class RemoteSupportConfiguration(
    /**
     * The signalling URL of the conference.
     */
    val signalingUrl: String,

    /**
     * The API key of the conference.
     */
    val apiKey: String,

    /**
     * The rendezvous URL of the conference.
     */
    val rendezvousUrl: String,

    /**
     * The rendezvous IDs of the conference.
     */
    val rendezvousIds: List<String>?,

    /**
     * The authorization token of the user at configuration.
     */
    val authorizationToken: String
)
