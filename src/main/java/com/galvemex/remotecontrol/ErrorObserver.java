package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** The interface for error observers. Is called on any error change
 * in the system. New errors will have the error code of != 0. Resolved errors will
 * be informed by an error code of 0.
 */
public interface ErrorObserver {

    /** Inform about an error change within the system. If the
     * error code is != 0 this is a new error if the code is 0 it is
     * a resolved error.
     * If the same id is used for left and right side, its source shall be
     * (rightright, leftleft) in a cross case to let the user know, which of the contra lateral error
     * happened.
     * @param errorCode - iot's internal error code
     */
    void deviceErrorChanged(
            @NonNull BinauralError errorCode);


}
