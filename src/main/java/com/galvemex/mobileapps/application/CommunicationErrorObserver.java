/*
 * Defines the callback that receives a per-side collection of communication error descriptors. It
 * also defines a CppProxy through which a native object can act as that observer: calling
 * onCommunicationErrorChanged on the proxy forwards the collection, together with the stored
 * handle, to a native method. The proxy rejects a zero handle and frees its native side at most
 * once, through _djinni_private_destroy or finalization.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/** CommunicationErrorObserver
- Observer interface for communicationError changes */
public abstract class CommunicationErrorObserver {
    //--------------------------------------------------------------------------------------------
    //- onCommunicationErrorChanged
    //--------------------------------------------------------------------------------------------
    /**
    - called if the communication error of the HI changed simple
    - also called if the error source is the same, but the error itself has changed */
    public abstract void onCommunicationErrorChanged(CommunicationErrorDescriptorActionSideCollection communicationErrorDescriptorActionSideCollection);

    private static final class CppProxy extends CommunicationErrorObserver
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the old flag atomically. Whichever of an explicit destroy or the
            // finalizer comes first performs nativeDestroy, and the other does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onCommunicationErrorChanged(CommunicationErrorDescriptorActionSideCollection communicationErrorActionSideCollection)
        {
            native_onCommunicationErrorChanged(this.nativeRef, communicationErrorActionSideCollection);
        }
        private native void native_onCommunicationErrorChanged(long _nativeRef, CommunicationErrorDescriptorActionSideCollection communicationErrorActionSideCollection);
    }
}
