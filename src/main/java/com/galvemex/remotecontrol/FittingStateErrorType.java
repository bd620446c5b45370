package com.galvemex.remotecontrol;

/**
 * NONE means success; all other values describe why the fitting state request failed.
 */
public enum FittingStateErrorType {
    /** * Everything went ok.
     */
    NONE,
    /** * Error contacting server because of no internet connection.
     */
    NO_INTERNET_CONNECTION,
    /** * Error contacting server because of missing or wrong credentials.
     */
    UNAUTHORIZED,
    /** * Error contacting server because it did not respond in expected time.
     */
    REQUEST_TIMEOUT,
    /** * The server request was not ok.
     */
    BAD_REQUEST,
    /** * Some server error occured.
     */
    INTERNAL_ERROR,
    /** *Some general error occured.
     */
    GENERAL_SERVER_ERROR;


}
