/*
 * Callback with one onTick method; CppProxy implements it by forwarding each tick to a native
 * object held as a nonzero long handle, which is released through nativeDestroy.
 */
package com.galvemex.monitoring;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MOTimerObserver {
    public abstract void onTick();

    private static final class CppProxy extends com.galvemex.monitoring.MOTimerObserver {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        @Override
        public void onTick()
        {
            native_onTick(this.nativeRef);
        }
        private native void native_onTick(long _nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet lets only the first caller see false, so an explicit destroy followed by
            // finalize releases the native handle just once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
        private native void nativeDestroy(long nativeRef);
    }
}
