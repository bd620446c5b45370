package com.galvemex.remotecontrol;

import javax.annotation.Nonnull;

/**
 * Represents an operation queue which executes enqueued operations sequentially.
 */
public interface SequentialDispatchQueue {

    /**
     * Enqueues the given operation to be executed on this queue.
     *
     * @param op Operation to be executed.
     */
    void enqueue(@Nonnull Operation op);

    /**
     * Enqueues the given operation to be executed on this queue and waits for it.
     *
     * @param op Operation to be executed.
     */
    void enqueueAndWait(@Nonnull Operation op);

    /**
     * Enqueues the given composite operation to be executed on this queue.
     *
     * @param op CompositeOperation to be executed.
     */
    void enqueueComposite(@Nonnull CompositeOperation op);

    /**
     * Enqueues the given composite operation to be executed on this queue and waits for it.
     *
     * @param op CompositeOperation to be executed
     */
    void enqueueCompositeAndWait(@Nonnull CompositeOperation op);

    /**
     * Shuts this queue down.
     */
    void shutdown();
}
