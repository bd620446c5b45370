/*
 * Session configuration parsed by Gson; remoteSessionClientId is var so ConfigurationManager can
 * overwrite it with the sent id.
 */
package com.galvemex.remotesupport.manager.liveswitch.configuration

data class ConfigurationResponse
    (
    val applicationId: String,
    val token: String,
    val gatewayUrl: String,
    val channels: List<ChannelResponse>,
    val iceConfiguration: IceConfigurationResponse,
    var remoteSessionClientId: String,
    val participant: ParticipantResponse,
        )
