/*
 * ICE setup from the configuration: the named provider and its server list.
 */
package com.galvemex.remotesupport.manager.liveswitch.configuration

data class IceConfigurationResponse(val provider: IceProvider, val servers: List<IceServer>)
