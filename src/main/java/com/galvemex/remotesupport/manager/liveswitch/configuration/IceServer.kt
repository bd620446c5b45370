/*
 * Holds the URLs, optional username and credentials of one ICE server.
 */
package com.galvemex.remotesupport.manager.liveswitch.configuration

data class IceServer(val urls: List<String>, val username: String?, val credentials: String)
