package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Sides;

/** ClarityServiceObserver
- observer interface to get notifications the state change of a ClarityService object */
public abstract class ClarityServiceObserver {
    //--------------------------------------------------------------------------------------------
    //- onStateChanged
    //--------------------------------------------------------------------------------------------
    /**
    - called on every state change of the ClarityService object
     */
    public abstract void onStateChanged(Sides sides, ContinuousRange range, ContinuousRange selectableRange, ContinuousRange previewRange, CanExecuteActionSideCollection canExecuteSetVolume);
}
