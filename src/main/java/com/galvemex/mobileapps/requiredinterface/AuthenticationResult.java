/*
 * Immutable pair of a token string and an AuthenticationError; toString prints both fields and
 * shows null as "null".
 */
package com.galvemex.mobileapps.requiredinterface;

public final class AuthenticationResult {
    /**
     * Package-private final fields, also readable through the getters.
     */
    final String token;

    final AuthenticationError error;

    public AuthenticationResult(String token, AuthenticationError error) {
        this.token = token;
        this.error = error;
    }

    @Override
    public String toString() {
        return "AuthenticationResult{" +
                "token=" + token +
                "," + "error=" + error +
                "}";
    }

    public AuthenticationError getError() {
        return error;
    }

    public String getToken() {
        return token;
    }
}
