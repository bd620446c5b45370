package com.galvemex.mobileapps.application;

/** Callback used by the HIUsageService to report the result of the getAsync() request. */
public abstract class HIUsageReceiver {
    /** Delivers the result of the getAsync() request. */
    public abstract void receive(HIUsage hiUsage, HIUsage savedHiUsage);
}
