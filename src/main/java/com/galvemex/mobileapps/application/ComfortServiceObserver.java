package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

/** ComfortServiceObserver
- observer interface to get notifications the state change of a ComfortService object */
public abstract class ComfortServiceObserver {
    //--------------------------------------------------------------------------------------------
    //- onStateChanged
    //--------------------------------------------------------------------------------------------
    /**
    - called on every state change of the ComfortService object
     */
    public abstract void onStateChanged(Sides sides, ContinuousRange range, ContinuousRange selectableRange, ContinuousRange previewRange, CanExecuteActionSideCollection canExecuteSetVolume);
}
