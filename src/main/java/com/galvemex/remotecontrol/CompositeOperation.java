/*
 * Interface backed by a native object: CppProxy holds a native pointer and forwards getOperations
 * and onComplete across JNI. Each proxy owns one native reference, which is released once, either
 * explicitly or when the garbage collector finalizes the proxy.
 */
package com.galvemex.remotecontrol;

import java.util.ArrayList;

/**
 * A group of operations handed to the dispatcher as one: the operations run in their order, then
 * onComplete is called.
 */
public interface CompositeOperation {
    ArrayList<Operation> getOperations();

    void onComplete();

    final class CppProxy implements CompositeOperation
    {
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        /**
         * A zero pointer is rejected at once, since every later call would pass it on to native
         * code.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag atomically, so nativeDestroy runs at most once, even if an
            // explicit destroy and the finalizer race.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public ArrayList<Operation> getOperations()
        {
            return native_getOperations(this.nativeRef);
        }
        private native ArrayList<Operation> native_getOperations(long _nativeRef);

        @Override
        public void onComplete()
        {
            native_onComplete(this.nativeRef);
        }
        private native void native_onComplete(long _nativeRef);

        private native void nativeDestroy(long _nativeRef);
    }
}
