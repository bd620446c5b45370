/*
 * Application states that ApplicationStateProvider reports to its registered observers.
 */
package com.galvemex.platformabstraction.applicationstate;

public enum ApplicationState {
    FOREGROUND,
    BACKGROUND,
    INACTIVE
}
