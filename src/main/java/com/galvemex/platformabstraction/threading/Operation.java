package com.galvemex.platformabstraction.threading;

/**
 * Encapsulates an operation that can be dispatched asynchronously.
 */
public interface Operation {

    /**
     * Executes the operation.
     */
    void execute();
}
