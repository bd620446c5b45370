package com.galvemex.remotesupport.model.conference;

/**
 * Registered as a passive observer; it receives the same callbacks as the delegate but is not the
 * bound delegate.
 */
public interface ConferenceObserver extends ConferenceDelegate {
    // Passive observer; receives the same callbacks as ConferenceDelegate.
}
