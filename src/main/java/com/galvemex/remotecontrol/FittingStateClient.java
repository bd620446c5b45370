package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implemented by the caller to fetch fitting state from a backend.
 */
public interface FittingStateClient {
    /** Retrieves the fitting state from the server.
     *
     * @param hiTypeVersion The version of the fitting state.
     * @param privateLabel The partner brand.
     * @param mainBrand The main brand.
     * @param side Side for which to retrieve the fitting state.
     * @param fittingBlob The fitting blob to translate.
     * @param error receives an error state if the fitting state could not be retrieved.
     */
    @Nullable
    byte[] getFittingState(
            @NonNull String hiTypeVersion,
            @NonNull String privateLabel,
            @NonNull String mainBrand,
            @NonNull Side side,
            @NonNull byte[] fittingBlob,
            @Nullable FittingStateError error);
}
