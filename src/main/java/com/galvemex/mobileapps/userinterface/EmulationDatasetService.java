/*
 * Declares the demo-mode data set service, whose work is done natively. The private CppProxy
 * forwards each call, with its stored handle, to a matching native method and returns the native
 * result unchanged. Callers list the sets with getAllDatasets, read the current one with
 * getActiveDataset and choose one with setActiveDataset, passing an EmulationDataSet value.
 */
package com.galvemex.mobileapps.userinterface;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The emulation data sets of demo mode and which one is active.
 */
public abstract class EmulationDatasetService {
    public abstract EmulationDataSet getActiveDataset();

    public abstract ArrayList<EmulationDataSet> getAllDatasets();

    public abstract void setActiveDataset(EmulationDataSet dataset);

    /**
     * Forwards each call to the native object identified by nativeRef.
     */
    private static final class CppProxy extends EmulationDatasetService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Because a zero handle is refused here, every live proxy refers to some native
            // object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic swap lets finalize and an explicit destroy both run without the native
            // object being destroyed twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public EmulationDataSet getActiveDataset()
        {
            return native_getActiveDataset(this.nativeRef);
        }
        private native EmulationDataSet native_getActiveDataset(long _nativeRef);

        @Override
        public ArrayList<EmulationDataSet> getAllDatasets()
        {
            return native_getAllDatasets(this.nativeRef);
        }
        private native ArrayList<EmulationDataSet> native_getAllDatasets(long _nativeRef);

        @Override
        public void setActiveDataset(EmulationDataSet dataset)
        {
            native_setActiveDataset(this.nativeRef, dataset);
        }
        private native void native_setActiveDataset(long _nativeRef, EmulationDataSet dataset);
    }
}
