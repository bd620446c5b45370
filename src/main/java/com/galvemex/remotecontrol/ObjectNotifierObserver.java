package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** An interface to be notified about changed objects of a device.
 */
public interface ObjectNotifierObserver {
    /** To get a notification on change of objects.
     * @param device the device whose objects have changed
     * @param objectMessages the changed objects
     */
    void onObjectChanged(
            @NonNull Device device,
            @NonNull ArrayList<ObjectMessage> objectMessages);

    /**
     * Java proxy over a native observer; notifications are forwarded with the stored handle.
     */
    final class CppProxy implements ObjectNotifierObserver
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected so no call can reach a missing native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet ensures the native object is freed exactly once even if destroy and finalize
         * race.
         */
        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        /**
         * Fallback cleanup only; explicit destroy should be preferred to avoid waiting on the
         * garbage collector.
         */
        @Override
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onObjectChanged(
                @NonNull Device device,
                @NonNull ArrayList<ObjectMessage> objectMessages)
        {
            // Forwards the device and changed objects unchanged to the native observer.
            native_onObjectChanged(this.nativeRef, device, objectMessages);
        }
        private native void native_onObjectChanged(long _nativeRef, Device device, ArrayList<ObjectMessage> objectMessages);

        private native void nativeDestroy(long nativeRef);
    }
}
