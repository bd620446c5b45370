package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 *  Callback for AasSignalLevelService.
 */
public abstract class AasSignalLevelReceiver {
    /**
     *  Receives the signal ranges.
     */
    public abstract void receive(ArrayList<SignalRange> result);
}
