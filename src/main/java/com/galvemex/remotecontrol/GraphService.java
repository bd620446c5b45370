/*
 * Declares an asynchronous service for knee point graphs. Callers register a GraphObserver, then
 * ask for the effective knee points of a side, and the points are delivered through the observer's
 * kneePointsChanged. Because every method returns void, a registered observer is the caller's only
 * way to see the results. CppProxy implements each method by passing its arguments, together with
 * the stored native reference, to a matching native method.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/** This service provides the fetching of automat graphs. */
public interface GraphService {
    /** Register to this service to start the queries.
     * @param graphServiceObserver pointer to a GraphObserver object
     */
    void registerGraphObserverAsync(
            @NonNull GraphObserver graphServiceObserver);

    /** Unregister the a GraphObserver.
     * @param graphServiceObserver pointer to a GraphObserver object
     */
    void unregisterGraphObserverAsync(
            @NonNull GraphObserver graphServiceObserver);

    /** Get effective knee points.
     * @param side the requested side
     */
    void getEffectiveKneePointsAsync(
            @NonNull Side side);


    final class CppProxy implements GraphService
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle of the native counterpart. Every call passes it as the first argument to its
         * native method.
         */
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle, which cannot name a native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet(true) returns the previous flag, so nativeDestroy runs at most once across
            // an explicit destroy and finalization.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws java.lang.Throwable
        {
            // Releases the native object when the proxy is collected without having been destroyed
            // explicitly; otherwise this call does nothing.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void registerGraphObserverAsync(
                @NonNull GraphObserver graphServiceObserver)
        {
            native_registerGraphObserverAsync(this.nativeRef, graphServiceObserver);
        }
        private native void native_registerGraphObserverAsync(long _nativeRef, GraphObserver graphServiceObserver);

        @Override
        public void unregisterGraphObserverAsync(
                @NonNull GraphObserver graphServiceObserver)
        {
            native_unregisterGraphObserverAsync(this.nativeRef, graphServiceObserver);
        }
        private native void native_unregisterGraphObserverAsync(long _nativeRef, GraphObserver graphServiceObserver);

        @Override
        public void getEffectiveKneePointsAsync(
                @NonNull Side side)
        {
            native_getEffectiveKneePointsAsync(this.nativeRef, side);
        }
        private native void native_getEffectiveKneePointsAsync(long _nativeRef, Side side);

        private native void nativeDestroy(long nativeRef);
    }
}
