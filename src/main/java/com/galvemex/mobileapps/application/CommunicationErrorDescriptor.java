package com.galvemex.mobileapps.application;

/** CommunicationErrorDescriptor
- represents the context (operation) in which the error occured together with additional information */
public final class CommunicationErrorDescriptor {
    /*package*/ final CommunicationErrorSource source;
    /*package*/ final CommunicationError error;

    /**
     * Both fields are stored as given; neither is checked for null.
     */
    public CommunicationErrorDescriptor(
            CommunicationErrorSource source,
            CommunicationError error) {
        this.source = source;
        this.error = error;
    }

    @Override
    public String toString() {
        return "CommunicationErrorDescriptor{" +
                "source=" + source +
                "," + "error=" + error +
        "}";
    }

    public CommunicationError getError() {
        return this.error;
    }

    public CommunicationErrorSource getSource() {
        return this.source;
    }
}
