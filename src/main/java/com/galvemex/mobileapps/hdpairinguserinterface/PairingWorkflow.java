package com.galvemex.mobileapps.hdpairinguserinterface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The main interface of the pairing workflow used to interact from the view layer with the pairing workflow
 */
public abstract class PairingWorkflow {
    /** Register an observer for the pairing workflow to allow the view layer to react on user interaction */
    public abstract void registerObserverAsync(PairingWorkflowObserver observer);

    /** Unregister an observer from the pairing workflow */
    public abstract void unregisterObserverAsync(PairingWorkflowObserver observer);

    /** Returns the current step of the pairing workflow to the given observer */
    public abstract void getCurrentStepAsync(PairingWorkflowGetCurrentStepObserver observer);

    /** Start the pairing workflow with the given configuration */
    public abstract void startWorkflowAsync(PairingWorkflowConfiguration configuration);

    /** Remove previous pairings */
    public abstract void removePreviousPairingsAsync();

    /**
     * Proxy that forwards each workflow call to a native object via nativeRef. It holds no
     * workflow state in Java beyond that handle and the destroyed flag.
     */
    private static final class CppProxy extends PairingWorkflow
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so no forwarded call ever passes a zero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet(true) guarantees a single native release when explicit destroy and
            // finalization overlap.
            boolean _djinni_destroyed = this.destroyed.getAndSet(true);
            if (!_djinni_destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // An explicit destroy before collection frees the native object early. This finalizer
            // call then finds the flag set and does nothing.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void registerObserverAsync(PairingWorkflowObserver observer)
        {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, PairingWorkflowObserver observer);

        @Override
        public void unregisterObserverAsync(PairingWorkflowObserver observer)
        {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, PairingWorkflowObserver observer);

        @Override
        public void getCurrentStepAsync(PairingWorkflowGetCurrentStepObserver observer)
        {
            // The step is not returned here. It arrives later through observer.onGetCurrentStep.
            native_getCurrentStepAsync(this.nativeRef, observer);
        }
        private native void native_getCurrentStepAsync(long _nativeRef, PairingWorkflowGetCurrentStepObserver observer);

        @Override
        public void startWorkflowAsync(PairingWorkflowConfiguration configuration)
        {
            native_startWorkflowAsync(this.nativeRef, configuration);
        }
        private native void native_startWorkflowAsync(long _nativeRef, PairingWorkflowConfiguration configuration);

        @Override
        public void removePreviousPairingsAsync()
        {
            native_removePreviousPairingsAsync(this.nativeRef);
        }
        private native void native_removePreviousPairingsAsync(long _nativeRef);
    }
}
