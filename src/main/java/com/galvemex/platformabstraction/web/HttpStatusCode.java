package com.galvemex.platformabstraction.web;

/**
 * Defintion of an HTTP status code.
 */
public enum HttpStatusCode {
    /**
     * The request has succeeded.
     */
    OK,
    /**
     * The requested resource corresponds to any one of a set of representations, each with its own specific location.
     */
    MULTIPLE_CHOICES,
    /**
     * The requested resource has been assigned a new permanent URI and any future references to this resource SHOULD use one of the returned URIs.
     */
    MOVED_PERMANENTLY,
    /**
     * The request could not be understood by the server due to malformed syntax.
     * The client SHOULD NOT repeat the request without modifications.
     */
    BAD_REQUEST,
    /**
     * The request requires user authentication.
     * If the request already included Authorization credentials, then the 401 response indicates that authorization has been refused for those credentials.
     */
    UNAUTHORIZED,

    /**
     * The server has not found anything matching the Request-URI.
     */
    NOT_FOUND,
    /**
     * The method specified in the Request-Line is not allowed for the resource identified by the Request-URI.
     * The response MUST include an Allow header containing a list of valid methods for the requested resource.
     */
    METHOD_NOT_ALLOWED,
    /**
     * The server understood the request, but is refusing to fulfill it.
     * Authorization will not help and the request SHOULD NOT be repeated.
     * If the request method was not HEAD and the server wishes to make public why the request has not been fulfilled, it SHOULD describe the reason for the refusal in the entity.
     * If the server does not wish to make this information available to the client, the status code 404 (Not Found) can be used instead.
     */
    FORBIDDEN,
    /**
     * The server is refusing to process a request because the request entity is larger than the server is willing or able to process.
     * If the condition is temporary, the server SHOULD include a Retry-After header field to indicate that it is temporary and after what time the client MAY try again.
     */
    PAYLOAD_TOO_LARGE,
    /**
     * Unspecified.
     */
    UNSPECIFIED
}
