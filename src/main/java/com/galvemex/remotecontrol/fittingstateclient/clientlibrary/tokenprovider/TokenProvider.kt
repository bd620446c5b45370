/*
 * Abstracts getting an access token string, so callers need not know where it comes from.
 */
package com.galvemex.remotecontrol.fittingstateclient.clientlibrary.tokenprovider

interface TokenProvider {

    fun getToken(): String

}
