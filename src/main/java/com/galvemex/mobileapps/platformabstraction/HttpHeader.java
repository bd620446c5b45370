/*
 * Keeps a header name and value exactly as passed, with no validation, trimming or encoding, in
 * final package-private fields read through the getters. Only toString is overridden, so two
 * headers compare equal only when they are the same object.
 */
package com.galvemex.mobileapps.platformabstraction;

/**
 * One HTTP header, name and value, handed to HttpClient.executeRequest.
 */
public final class HttpHeader {
    final String headerName;
    final String headerValue;

    public HttpHeader(
            String headerName,
            String headerValue) {
        this.headerName = headerName;
        this.headerValue = headerValue;
    }

    @Override
    public String toString() {
        return "HttpHeader{"
                + "headerName=" + headerName
                + ",headerValue=" + headerValue
                + "}";
    }


    public String getHeaderName() {
        return headerName;
    }

    public String getHeaderValue() {
        return headerValue;
    }
}
