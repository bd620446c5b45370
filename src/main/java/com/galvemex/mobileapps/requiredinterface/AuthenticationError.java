/*
 * Error kinds that an AuthenticationResult carries alongside its token.
 */
package com.galvemex.mobileapps.requiredinterface;

public enum AuthenticationError {
    NONE,
    CLIENT_SECRET_MISSING,
    END_USER_ID_MISSING,
    NETWORK_NOT_AVAILABLE,
    HTTP_ERROR,
    RESPONSE_PARSING_ERROR
}
