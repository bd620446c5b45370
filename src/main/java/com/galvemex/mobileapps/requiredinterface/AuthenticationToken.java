/*
 * Holds an authentication token string together with an authentication error, exposes both through
 * getters and prints both in toString.
 */
package com.galvemex.mobileapps.requiredinterface;

public final class AuthenticationToken {

    /**
     * Gets the token string (ASCII).
     * <p>
     */
    public String getToken() {
        return mToken;
    }

    /**
     * Gets authentication error.
     * <p>
     */
    public AuthenticationError getError() {
        return mError;
    }

    public AuthenticationToken(
            String token,
            AuthenticationError error) {
        this.mToken = token;

        this.mError = error;
    }

    @Override
    public String toString() {
        return "AuthenticationToken{" +
                "mToken=" + mToken +
                "," + "mError=" + mError +
                "}";
    }

    /**
     * Package-private and final, set once in the constructor with no checks, so either field may
     * be null if null is passed.
     */
    final String mToken;
    final AuthenticationError mError;
}
