package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implemented by the caller to fetch fitting state from a backend.
 */
public interface FittingStateClient {
    /** Retrieves the fitting state from the server.
     *
     * @param clientAppName Name of the app retrieving the fitting state.
     * @param clientAppVersion Version of the app retrieving the fitting state.
     * @param accessToken JWT token, the user has authenticated with to retrieve the fitting state.
     * @param locale Locale in which to retrieve the fitting state.
     * @param side Side for which to retrieve the fitting state.
     * @param prevState SaStateIn for which to retrieve the fitting state. This input allows to store permanent data in the state, which won't be stored on the server and will be retrieved in this mapping method.
     * @param error receives an error state if the fitting state could not be retrieved.
     */
    @Nullable
    byte[] getFittingState(
            @NonNull String clientAppName,
            @NonNull String clientAppVersion,
            @NonNull String accessToken,
            @NonNull String locale,
            @NonNull Side side,
            @Nullable byte[] prevState,
            @NonNull FittingStateError error);
}
