package com.galvemex.mobileapps.platformabstraction;

/**
 * Only the AndWait variants wait for completion. After dispatch or dispatchComposite returns, the
 * operation may not have run yet, and none of these methods promise any order.
 */
public abstract class Dispatcher {
    /** Operations dispatched in this way may execute in parallel to each other, or to
     *  operations from other sources, e.g. a GCD queue (on iOS).
     *
     *  These operations SHOULD return to the caller immediately.
     *  
     *  CppProxy doesn't synchronize this call: The calling thread continues while the implementation does its work in parallel.
     */
    public abstract void dispatch(Operation operation);

    /** Operations dispatched in this way may execute in parallel to each other, or to
     *  operations from other sources, e.g. a GCD queue (on iOS).
     *
     *  These operations SHOULD return to the caller only once finished!
     */
    public abstract void dispatchAndWait(Operation operation);

    /** Operations dispatched in this way may execute in parallel to each other, or to
     *  operations from other sources, e.g. a GCD queue (on iOS).
     *
     *  These operations SHOULD return to the caller immediately.
     */
    public abstract void dispatchComposite(CompositeOperation operation);

    /** Operations dispatched in this way may execute in parallel to each other, or to
     *  operations from other sources, e.g. a GCD queue (on iOS).
     *
     *  These operations SHOULD return to the caller only once finished!
     */
    public abstract void dispatchCompositeAndWait(CompositeOperation operation);
}
