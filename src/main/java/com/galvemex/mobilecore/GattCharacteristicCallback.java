/*
 * Receives a characteristic's new value as bytes when it changes. CppProxy forwards each value to
 * the native object behind nativeRef. It releases that object through nativeDestroy at most once,
 * on an explicit _djinni_private_destroy call or during finalize.
 */
package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

public interface GattCharacteristicCallback {
    void onGattCharacteristicValueChanged(byte[] bytes);

    final class CppProxy implements GattCharacteristicCallback
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        public void _djinni_private_destroy()
        {
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * finalize calls the same guarded destroy, so if the proxy was already destroyed
         * explicitly, nothing more is released before Object.finalize runs.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onGattCharacteristicValueChanged(byte[] bytes)
        {
            native_onGattCharacteristicValueChanged(this.nativeRef, bytes);
        }
        private native void nativeDestroy(long nativeRef);
        private native void native_onGattCharacteristicValueChanged(long _nativeRef, byte[] bytes);
    }
}
