/*
 * Pairs a participant's id with its role as two plain strings.
 */
package com.galvemex.remotesupport.manager.liveswitch.configuration

data class ParticipantResponse(val id: String, val role: String)
