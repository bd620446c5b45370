package com.galvemex.remotecontrol;

import javax.annotation.Nonnull;

/**
 * Responsible for the lifetime management of SequentialDispatchQueues.
 */
public interface SequentialDispatchQueueHandler {

    /**
     * Creates a SequentialDispatchQueue with given name.
     *
     * @param name The name of the queue.
     * @return The created queue
     */
    @Nonnull SequentialDispatchQueue create(@Nonnull String name);

    /**
     * Gets the core queue.
     *
     * @return The core queue
     */
    @Nonnull SequentialDispatchQueue getCoreQueue();

    /**
     * The name of the core queue.
     */
    String CORE_QUEUE_NAME = "Core";
}
