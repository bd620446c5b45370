package com.galvemex.mobileapps.platformabstraction;

public enum HttpStatusCode {
    /** NOTE: Wherever possible, please add the HTTP code as a comment behind the value! */
    OK,
    MULTIPLE_CHOICES,
    MOVED_PERMANENTLY,
    BAD_REQUEST,
    UNAUTHORIZED,
    NOT_FOUND,
    METHOD_NOT_ALLOWED,
    FORBIDDEN,
    CONFLICT,
    PAYLOAD_TOO_LARGE,
    /**
     * The only value that is not tied to one specific status.
     */
    UNSPECIFIED,
    ;

}
