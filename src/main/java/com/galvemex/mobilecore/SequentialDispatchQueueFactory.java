package com.galvemex.mobilecore;

/**
 * This interface does not require queue names to be unique.
 */
public interface SequentialDispatchQueueFactory {
    // Creates a new queue with the given name.
    SequentialDispatchQueue create(String name);
}
