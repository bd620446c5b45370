/*
 * Carries the token, gateway URL and application, client and rendezvous IDs together.
 */
package com.galvemex.remotesupport.manager.liveswitch.configuration

internal data class LiveSwitchConfiguration(val token: String, val gatewayUrl: String, val applicationId: String, val clientId: String, val rendezvousId: String) {
}
