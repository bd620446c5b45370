/*
 * Providers a configuration may name; by default Gson maps each JSON string to the constant with
 * that name.
 */
package com.galvemex.remotesupport.manager.liveswitch.configuration

enum class IceProvider {
    Unknown,
    Twilio,
    Xirsys,
    LiveSwitch,
}
