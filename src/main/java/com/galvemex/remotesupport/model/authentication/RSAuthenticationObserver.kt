package com.galvemex.remotesupport.model.authentication

import com.galvemex.remotesupport.common.error.RemoteSupportError

/**
 * Callbacks from RSAuthentication; the token argument is non-null only when the state is STARTED
 * and a token was set.
 */
interface RSAuthenticationObserver {

    /**
     * Initializes the authentication state.
     *
     * @param authenticationState the authentication state.
     * @param authenticationToken the authentication token. It is only available in the case of
     * the state being STARTED.
     * @return true if the initialization was successful and consumed.
     */
    fun initializeAuthenticationState(authenticationState: RSAuthenticationState,
                                      authenticationToken: String?): Boolean

    /**
     * Notifies that the authentication state changed.
     *
     * @param authenticationState the authentication state.
     * @param authenticationToken the authentication token. It is only available in the case of
     * the state being STARTED.
     * @param error the possible error.
     */
    fun didChangeAuthenticationState(authenticationState: RSAuthenticationState,
                                     authenticationToken: String?,
                                     error: RemoteSupportError?)
}
