/*
 * Abstract service for registering observers, for requesting a read of shared client data and for
 * writing a byte array for one Side. A private CppProxy passes each call, with its stored native
 * handle, to a matching native method. None of the four calls returns a value.
 * FileSystemAccessServiceObserver is the callback type that receives old and new byte arrays.
 */
package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Side;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FileSystemAccessService {

    public abstract void registerObserverAsync(FileSystemAccessServiceObserver observer);

    public abstract void unregisterObserverAsync(FileSystemAccessServiceObserver observer);

    public abstract void readSharedClientDataAsync();

    public abstract void writeSharedClientDataAsync(Side side, byte[] data);

    private static final class CppProxy extends FileSystemAccessService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused here, so the final nativeRef is non-zero for the proxy's
            // whole life.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // Only the first destroy call sees false from getAndSet and frees the native object,
            // whether it is made explicitly or through finalize; later calls do nothing.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
        @Override
        public void registerObserverAsync(FileSystemAccessServiceObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        @Override
        public void unregisterObserverAsync(FileSystemAccessServiceObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        @Override
        public void readSharedClientDataAsync()
        {
            native_readSharedClientDataAsync(this.nativeRef);
        }
        @Override
        public void writeSharedClientDataAsync(Side side, byte[] data)
        {
            // The byte array and Side are handed to native code as is, with no length or null
            // check on the Java side.
            native_writeSharedClientDataAsync(this.nativeRef, side, data);
        }
        private native void nativeDestroy(long _nativeRef);
        private native void native_registerObserverAsync(long _nativeRef, FileSystemAccessServiceObserver observer);
        private native void native_unregisterObserverAsync(long _nativeRef, FileSystemAccessServiceObserver observer);
        private native void native_readSharedClientDataAsync(long _nativeRef);
        private native void native_writeSharedClientDataAsync(long _nativeRef, Side side, byte[] data);
    }
}
