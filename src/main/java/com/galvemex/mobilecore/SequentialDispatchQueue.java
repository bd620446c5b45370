package com.galvemex.mobilecore;

public interface SequentialDispatchQueue {
    /**
     * Implementations decide what happens to operations still queued at shutdown.
     */
    void shutdown();

    // Enqueues the operation for later execution in this queue.
    void enqueue(Operation operation);
}
