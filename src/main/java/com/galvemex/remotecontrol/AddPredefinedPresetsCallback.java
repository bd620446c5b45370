/*
 * Its list names only the purposes whose presets were actually added; any other requested purpose
 * is missing from it.
 */
package com.galvemex.remotecontrol;

import java.util.ArrayList;

/**
 * Called once the presets for as many of the requested purposes as possible have been added.
 */
public interface AddPredefinedPresetsCallback {
    void completed(ArrayList<PredefinedPresetPurpose> successfullyAdded);
}
