/*
 * Hands out the pairing workflow and the pairing workflow service through an abstract factory. Its
 * nested CppProxy forwards each call to a native method, passing along a stored native handle.
 * That handle is released at most once, either by an explicit _djinni_private_destroy call or when
 * the finalizer runs.
 */
package com.galvemex.mobileapps.hdpairinguserinterfacefactories;

import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflow;
import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowService;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is the central point for creating/acquiring a PairingWorkflow instance.
 *
 *
 */
public abstract class PairingWorkflowFactory {

    /**
     * @return The current instance of the pairing service.
     */
    public abstract PairingWorkflowService getPairingWorkflowServiceSingleton();

    /**
     * @return The singleton instance of Pairing workflow.
     */
    public abstract PairingWorkflow getPairingWorkflowSingleton();

    /**
     * Wraps a non-zero native handle. After _djinni_private_destroy has run, the getters still
     * pass that same value to native code, because nothing on the Java side clears it.
     */
    private static final class CppProxy extends PairingWorkflowFactory {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet reads and flips the flag in one atomic step. A second call, or the
            // finalizer racing an explicit call, therefore sees true and skips nativeDestroy.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public PairingWorkflowService getPairingWorkflowServiceSingleton()
        {
            return native_getPairingWorkflowServiceSingleton(nativeRef);
        }

        private native PairingWorkflowService native_getPairingWorkflowServiceSingleton(long _nativeRef);

        @Override
        public PairingWorkflow getPairingWorkflowSingleton()
        {
            return native_getPairingWorkflowSingleton(nativeRef);
        }

        private native PairingWorkflow native_getPairingWorkflowSingleton(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
