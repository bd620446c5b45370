package com.galvemex.mobileapps.application;

/**
 * Writes shared client data to the hearing instruments.
 */
public abstract class WriteSharedClientDataCallback {
    /**
     * Write finished
     * @param errorCode Result Object Containing the error code
     */
    public abstract void onWriteFinished(SharedClientDataErrorCode errorCode
    );
}
