package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** A dispatch queue. */
public interface Dispatcher {
    /** Perform an operation on the queue asynchronously. Does not return anything.  The operation
     * may be run on a separate queue in another thread. */
    void dispatch(
            @NonNull Operation op);

    /** Perform an operation on the queue asynchronously. Does not return anything.  The operation
     * may be run on a separate queue in another thread. Blocks the current thread until the command
     * has been completely processed. */
    void dispatchAndWait(
            @NonNull Operation op);

    /** Perform an operation on the queue asynchronously. Collects all the async handlers.  The operation
     * may be run on a separate queue in another thread. */
    void dispatchComposite(
            @NonNull CompositeOperation op);

    /** Perform an operation on the queue asynchronously. Collects all the async handlers.  The operation
     * may be run on a separate queue in another thread. Blocks the current thread until the command
     * has been completely processed. */
    void dispatchCompositeAndWait(
            @NonNull CompositeOperation op);


}
