package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.mobilesdk.services.remotesupport.RemoteSupportConfiguration

/**
 * Both URLs come from rendezvousUrl by text replacement, so every occurrence of "rendezvous" in
 * it, host included, gets the RID and suffix inserted.
 */
internal object RemoteSupportServiceURLProvider {
    /**
     * Builds the URL for transferring the RID to the server.
     * @return the transfer and rendezvous transfer URL.
     */
    fun transferRID(rid: String, config: RemoteSupportConfiguration): String =
        config.rendezvousUrl.replace("rendezvous", "rendezvous/$rid/phone")

    /**
     * Builds the URL to validate the RID to the server.
     * @return The validate URL.
     */
    fun validateRID(rid: String, config: RemoteSupportConfiguration): String =
        config.rendezvousUrl.replace("rendezvous", "rendezvous/$rid/valid")
}
