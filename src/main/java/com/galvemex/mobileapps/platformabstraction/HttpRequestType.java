/*
 * The four HTTP methods an HttpClient request can use.
 */
package com.galvemex.mobileapps.platformabstraction;

public enum HttpRequestType {
    POST,
    PUT,
    GET,
    DELETE,
    ;

}
