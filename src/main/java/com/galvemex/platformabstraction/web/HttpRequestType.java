package com.galvemex.platformabstraction.web;

/**
 * Indicates the HTTP request type to be used for invoking a web service.
 */
public enum HttpRequestType {
    /**
     * Indicates a POST request.
     */
    POST,
    /**
     * Indicates a GET request.
     */
    GET
}
