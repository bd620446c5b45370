package com.galvemex.mobileapps.application;

/** CommunicationErrorSource
- Defines the list of error sources for the CommunicationService */
public enum CommunicationErrorSource {
    /**
     * Order of constants fixes their ordinal values; keep it in step with native code.
     */
    UNKNOWN,
    NOTIFIER,
    WRITER,
    READER,
    CONNECTION,
    INFO;
}
