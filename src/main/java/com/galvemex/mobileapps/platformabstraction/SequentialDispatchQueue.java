package com.galvemex.mobileapps.platformabstraction;

/**
 * Operations never overlap each other, but they may run in a different order than they were
 * submitted, so nothing may depend on submission order. The AndWait variants return once the
 * operation has started, not once it has finished, unlike Dispatcher. Stop all enqueuing before
 * calling shutdown.
 */
public abstract class SequentialDispatchQueue {
    /** Queued operations may execute sometime in future, concurrently to other, non-queued operations,
     *  but not concurrently to each other.
     *
     *  They may be, but don't have to be, in order of their time of submission
     *
     *  These operations SHOULD return to the caller immediately.
     *  
     *  CppProxy doesn't synchronize this call: The calling thread continues while the implementation does its work in parallel.
     */
    public abstract void enqueue(Operation operation);

    /** Queued operations may execute sometime in future, concurrently to other, non-queued operations,
     *  but not concurrently to each other.
     *
     *  They may be, but don't have to be, in order of their time of submission
     *
     *  These operations SHOULD return to the caller once at least started!
     */
    public abstract void enqueueAndWait(Operation operation);

    /** Queued operations may execute sometime in future, concurrently to other, non-queued operations,
     *  but not concurrently to each other.
     *
     *  They may be, but don't have to be, in order of their time of submission
     *
     *  These operations SHOULD return to the caller immediately.
     */
    public abstract void enqueueComposite(CompositeOperation operation);

    /** Queued operations may execute sometime in future, concurrently to other, non-queued operations,
     *  but not concurrently to each other.
     *
     *  They may be, but don't have to be, in order of their time of submission
     *
     *  These operations SHOULD return to the caller once at least started!
     */
    public abstract void enqueueCompositeAndWait(CompositeOperation operation);

    /** Stops threads/tasks.  This is not thread-safe wrt enqueue(),
     *  so you must stop the enqueueing thread or synchronize enqueuing
     *  and call of Shutdown() so that enqueuing will stop.
     */
    public abstract void shutdown();
}
