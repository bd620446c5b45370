package com.galvemex.platformabstraction.threading;

import java.util.ArrayList;

/**
 * Encapsulate multiple {@link Operation} instances via this composite wrapper
 * and feed it to a {@link Dispatcher}.
 */
public interface CompositeOperation {

    /**
     * Defines an {@code ArrayList} of {@link Operation} objects to be dispatched asynchronously.
     *
     * @return the list of operations.
     */
    ArrayList<Operation> getOperations();

    /**
     * Executed when all Operations are completed.
     */
    void onComplete();
}
