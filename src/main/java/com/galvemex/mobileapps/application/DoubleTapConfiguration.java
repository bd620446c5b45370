/*
 * Holds an immutable pair of the currently selected tap gesture and the list of gesture types on
 * offer; DoubleTapServiceObserver receives one per side. The list is kept and returned by
 * reference, and equals is not overridden.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

public final class DoubleTapConfiguration {
    final TapGestureType currentTapGesture;
    final ArrayList<TapGestureType> tapGestureTypes;

    public DoubleTapConfiguration(
            TapGestureType currentTapGesture,
            ArrayList<TapGestureType> tapGestureTypes) {
        this.currentTapGesture = currentTapGesture;
        this.tapGestureTypes = tapGestureTypes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DoubleTapConfiguration");
        sb.append("{currentTapGesture=").append(this.currentTapGesture);
        // The list prints as "[A, B]" in list order.
        sb.append(",tapGestureTypes=").append(this.tapGestureTypes);
        sb.append("}");
        return sb.toString();
    }

    public TapGestureType getCurrentTapGesture() {
        return currentTapGesture;
    }

    public ArrayList<TapGestureType> getTapGestureTypes() {
        return tapGestureTypes;
    }
}
