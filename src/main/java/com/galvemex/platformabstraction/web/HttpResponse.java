package com.galvemex.platformabstraction.web;

/**
 * Immutable value class encapsulating an HTTP response triplet with a status, response message and data.
 */
public final class HttpResponse {
    /**
     * The HTTP response status, indicating the request's outcome.
     */
    final HttpStatusCode mStatus;

    /**
     * The response message, likely containing the error message.
     */
    final String mResponseMessage;

    /**
     * The response payload, likely containing the response data that has been requested.
     */
    final String mResponseData;

    /**
     * Initializes an immutable {@code HttpResponse} class from the given arguments.
     *
     * @param status The {@code HttpStatusCode} that has to be provided.
     * @param responseMessage The response message, which can be empty or {@code null} according to response state.
     * @param responseData The response data, which can be empty or {@code null} according to response state.
     */
    public HttpResponse(HttpStatusCode status, String responseMessage, String responseData) {
        // No argument is checked. Message and data may be null, and toString() prints them as
        // "null".
        this.mStatus = status;
        this.mResponseMessage = responseMessage;
        this.mResponseData = responseData;
    }

    @Override
    public String toString() {
        // The full payload is printed, so logging this object writes the response body.
        return "HttpResponse{" +
                "mStatus=" + mStatus +
                ",mResponseMessage=" + mResponseMessage +
                ",mResponseData=" + mResponseData +
                "}";
    }

    public String getResponseData() {
        return mResponseData;
    }

    public String getResponseMessage() {
        return mResponseMessage;
    }

    public HttpStatusCode getStatus() {
        return mStatus;
    }
}
