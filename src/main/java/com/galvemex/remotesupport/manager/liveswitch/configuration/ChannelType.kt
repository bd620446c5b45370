/*
 * Kinds of channel. Communication is the only value defined here.
 */
package com.galvemex.remotesupport.manager.liveswitch.configuration

enum class ChannelType { Communication }
