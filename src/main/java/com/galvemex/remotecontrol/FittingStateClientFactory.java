package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/**
 * Produces a fitting state client; each call returns a client that must be non-null.
 */
public interface FittingStateClientFactory {
    /** Creates the backend client for fitting state updates. */
    @NonNull
    FittingStateClient createFittingStateClient();

}
