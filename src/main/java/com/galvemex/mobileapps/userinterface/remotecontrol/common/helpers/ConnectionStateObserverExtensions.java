/*
 * Derives a Sides value of connected sides: toConnectedSides builds it from a left and right
 * ConnectionState, while toNewConnectedSides updates an existing value for one side's state
 * change.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.helpers;

import com.galvemex.audiologicalcore.Side;
import com.galvemex.audiologicalcore.SideCollection;
import com.galvemex.audiologicalcore.SideExtensionsKt;
import com.galvemex.audiologicalcore.Sides;
import com.galvemex.audiologicalcore.SidesExtensionsKt;
import com.galvemex.mobileapps.application.ConnectionState;

public class ConnectionStateObserverExtensions {
    public static Sides toConnectedSides(ConnectionState left, ConnectionState right) {
        Sides newConnectedSides = Sides.NOT_SET;
        SideCollection sideCollection = new SideCollection<>(left, right);

        // A side is or-ed in only when its state is CONNECTED; if neither side is connected,
        // NOT_SET is returned.
        for (Side side : Side.values()) {
            if (sideCollection.getSideItem(side) == ConnectionState.CONNECTED) {
                newConnectedSides = SidesExtensionsKt.or(newConnectedSides, side);
            }
        }

        return newConnectedSides;
    }

    public static Sides toNewConnectedSides(Sides connectedSides, Side connectedSide, ConnectionState state) {
        Sides newConnectedSides = connectedSides;

        // Any other state removes the side; the contains check keeps xOr from toggling an absent
        // side into the value.
        if (state == ConnectionState.CONNECTED)
            newConnectedSides = SidesExtensionsKt.or(connectedSides, connectedSide);
        else if (SidesExtensionsKt.contains(connectedSides, SideExtensionsKt.toSides(connectedSide)))
            newConnectedSides = SidesExtensionsKt.xOr(connectedSides, SideExtensionsKt.toSides(connectedSide));

        return newConnectedSides;
    }
}
