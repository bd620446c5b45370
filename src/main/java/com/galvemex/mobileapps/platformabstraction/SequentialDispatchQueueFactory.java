package com.galvemex.mobileapps.platformabstraction;

/**
 * Each call returns a new queue, and its owner must call shutdown on it explicitly.
 */
public abstract class SequentialDispatchQueueFactory {
    /** Creates a new Queue.  The user maintains shares the SharePtr for the object.
     *  The SharePtr can release its own storage, but cleanup
     *  procedure (like shutdown threads) must be done explicitly
     *  via shutdown() because de-referencing shared pointer from
     *  within the completion job is problematic.
     */
    public abstract SequentialDispatchQueue create(String name);
}
