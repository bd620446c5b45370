/*
 * Immutable result of an HttpClient request, holding the status as an enum value, the status
 * message and the body as a string.
 */
package com.galvemex.mobileapps.platformabstraction;

public final class HttpResponse {
    final HttpStatusCode status;
    /** the standard HTTP message for the given status code. */
    final String responseMessage;
    final String responseData;

    public HttpResponse(
            HttpStatusCode status,
            String responseMessage,
            String responseData) {
        // All three values are stored without checks, so any of them may be null.
        this.status = status;
        this.responseMessage = responseMessage;
        this.responseData = responseData;
    }

    @Override
    public String toString() {
        // Embeds responseData verbatim, so printing or logging this object writes out the entire
        // response body.
        return "HttpResponse{"
                + "status=" + status
                + ",responseMessage=" + responseMessage
                + ",responseData=" + responseData
                + "}";
    }


    public String getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public HttpStatusCode getStatus() {
        return status;
    }
}
