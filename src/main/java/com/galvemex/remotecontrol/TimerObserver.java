/*
 * Declares the single onTick callback that a timer fires. The nested CppProxy forwards onTick to a
 * native object identified by a nonzero handle. It releases that object once, either on an
 * explicit destroy call or when the proxy is finalized.
 */
package com.galvemex.remotecontrol;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Observer of a timer's ticks.
 */
public interface TimerObserver {

    /**
     * Called when the timer has fired.
     */
    void onTick();

    static final class CppProxy implements TimerObserver {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // The atomic getAndSet lets only the first caller see false, so nativeDestroy runs at
            // most once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onTick() {
            native_onTick(this.nativeRef);
        }

        private native void native_onTick(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
