/*
 * Callback contract through which the core reports errors as a MobileCoreBridgeError plus a
 * message. Its nested proxy wraps a nonzero native handle, forwards notify to the native side
 * together with that handle, and releases the handle once, guarded by an atomic flag, either on an
 * explicit destroy call or at finalization.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ErrorObserver {
    public abstract void notify(MobileCoreBridgeError type, String message);

    private static final class CppProxy extends ErrorObserver{private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef) { if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef; }
        public void _djinni_private_destroy() { if (!destroyed.getAndSet(true)) nativeDestroy(this.nativeRef); }
        protected void finalize() throws java.lang.Throwable { _djinni_private_destroy(); super.finalize(); }
        @Override
        public void notify(MobileCoreBridgeError type, String message)
        {
            native_notify(this.nativeRef, type, message);
        };
        private native void nativeDestroy(long nativeRef);
        private native void native_notify(long _nativeRef, MobileCoreBridgeError type, String message);
    }
}
