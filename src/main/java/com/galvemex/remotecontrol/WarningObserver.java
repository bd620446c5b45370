/*
 * Receives a BinauralWarning whenever a device warning changes.
 */
package com.galvemex.remotecontrol;

import javax.annotation.Nonnull;

public interface WarningObserver {

    void deviceWarningChanged(@Nonnull BinauralWarning binauralWarning);
}
