/*
 * Immutable holder for the outcome of a session-info request, pairing an error code with a session
 * group id. Both fields are stored as given, and the boxed Long may be null.
 */
package com.galvemex.mobileapps.patientinsights.requiredinterface;

public final class AsyncDSSessionInfoResult {
    final AsyncDSSessionInfoErrorCode error;
    final Long sessionGroupId;

    public AsyncDSSessionInfoResult(
            AsyncDSSessionInfoErrorCode error,
            Long sessionGroupId) {
        this.error = error;
        this.sessionGroupId = sessionGroupId;
    }

    @Override
    public String toString() {
        // With error NOT_CONNECTED and a null id, this yields
        // AsyncDSSessionInfoResult{error=NOT_CONNECTED,sessionGroupId=null}.
        return "AsyncDSSessionInfoResult{"
                + "error=" + error
                + ",sessionGroupId=" + sessionGroupId
                + "}";
    }


    public AsyncDSSessionInfoErrorCode getError() {
        return error;
    }

    public Long getSessionGroupId() {
        return sessionGroupId;
    }
}
