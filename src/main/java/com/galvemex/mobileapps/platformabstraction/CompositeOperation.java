/*
 * Groups a list of Operation objects with a completion callback. The private proxy subclass
 * forwards both calls to native code through a stored nonzero handle. An atomic flag ensures that
 * handle is released only once, whether destruction comes from the explicit method, finalize, or
 * both.
 */
package com.galvemex.mobileapps.platformabstraction;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CompositeOperation {
    public abstract void onComplete();

    /** KOTLIN: Must return immutable list!
     */
    public abstract ArrayList<Operation> getOperations();

    private static final class CppProxy extends CompositeOperation
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here means nativeRef can be trusted as nonzero in every forwarding
            // method.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The first call sets the flag and frees the handle; every later call finds it already
            // true and does nothing.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onComplete()
        {
            native_onComplete(this.nativeRef);
        }
        private native void native_onComplete(long _nativeRef);

        @Override
        public ArrayList<Operation> getOperations()
        {
            // The list comes back from native code and is returned as is; this method makes no
            // copy of its own.
            return native_getOperations(this.nativeRef);
        }
        private native ArrayList<Operation> native_getOperations(long _nativeRef);
    }}
