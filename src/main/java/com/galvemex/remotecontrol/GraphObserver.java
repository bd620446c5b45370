package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Receives knee point updates per side; callbacks may arrive after async requests.
 */
public interface GraphObserver {
    /** Notify client that the knee points changed.
     * @param side Side on which the knee points changed
     * @param graphInfo Vector of InputGainCurves that represents the knee points for every band if applicable
     */
    void kneePointsChanged(
            @NonNull Side side,
            @NonNull ArrayList<InputGainCurve> graphInfo);


}
