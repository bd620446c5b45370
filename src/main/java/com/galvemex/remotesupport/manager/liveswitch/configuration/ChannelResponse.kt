/*
 * Pairs a channel identifier string with its ChannelType value.
 */
package com.galvemex.remotesupport.manager.liveswitch.configuration

data class ChannelResponse(
  val channelId: String,
  val channelType: ChannelType,
)
