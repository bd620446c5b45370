package com.galvemex.mobileapps.application;

/**
 * Callback that reports only success or failure of an operation.
 */
public abstract class OnFinishedReceiver {
    /**
     * @param result True if the operation has finished successfully, else false
     */
    public abstract void onFinished(boolean result);
}
