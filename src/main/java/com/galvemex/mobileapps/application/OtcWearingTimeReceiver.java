/*
 * Callback that takes one wearing-time result, holding an error reason and a value.
 */
package com.galvemex.mobileapps.application;

public abstract class OtcWearingTimeReceiver {
    public abstract void receive(OtcWearingTimeResult wearingTimeResult);
}
