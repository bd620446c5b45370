/*
 * Two delete modes: All, which carries a reboot flag, and the stateless UnknownStartDate.
 */
package com.galvemex.health.log

sealed class DeleteHealthLogOptions {
    class All(
        val shouldRebootDevices: Boolean
    ) : DeleteHealthLogOptions()

    object UnknownStartDate : DeleteHealthLogOptions()
}
