package com.galvemex.platformabstraction.web;

/**
 * Immutable value class encapsulating an HTTP header with its header name & and value.
 */
public final class HttpHeader {

    /**
     * The header name.
     */
    final String mHeaderName;

    /**
     * The header value.
     */
    final String mHeaderValue;

    /**
     * Initializes an immutable {@code HttpHeader} class configuring its header name and value.
     *
     * @param headerName The name of the header that has to be provided.
     * @param headerValue The value of the header that has to be provided.
     */
    public HttpHeader(String headerName, String headerValue) {
        // Neither argument is checked, so null is kept as given.
        this.mHeaderName = headerName;
        this.mHeaderValue = headerValue;
    }

    @Override
    public String toString() {
        // The value is printed in full, so authorization headers show up in any log of this
        // string.
        return "HttpHeader{" +
                "mHeaderName=" + mHeaderName +
                ",mHeaderValue=" + mHeaderValue +
                "}";
    }

    public String getHeaderName() {
        return mHeaderName;
    }

    public String getHeaderValue() {
        return mHeaderValue;
    }
}
