/*
 * Immutable pair of an authentication token and a PIAuthenticationError, read through getters or
 * directly within the package.
 */
package com.galvemex.mobileapps.patientinsights.requiredinterface;

public final class PIAuthenticationResult {

    /*package*/ final String token;

    /*package*/ final PIAuthenticationError error;

    /**
     * Stores both values without any check, so either may be null.
     */
    public PIAuthenticationResult(
            String token,
            PIAuthenticationError error) {
        this.token = token;
        this.error = error;
    }

    public String getToken() {
        return token;
    }

    public PIAuthenticationError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "PIAuthenticationResult{" +
                "token=" + token +
                "," + "error=" + error +
        "}";
    }
}
