/*
 * Error kinds delivered to ErrorObserver.notify alongside a message, with UNKNOWN as the fallback.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public enum MobileCoreBridgeError {
    UNKNOWN,
    MOBILE_INFO_DATABASE_NOT_FOUND,
    MOBILE_CORE_FAILED_TO_INITIALIZE,
    MOBILE_CORE_FAILED_TO_TERMINATE,
    MOBILE_CORE_FAILED_TO_GET_SERVICE;
}
