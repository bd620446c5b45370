/*
 * Declares the operations the core layer calls on the pairing workflow: step notifications,
 * navigation, error display, starting pairing and finishing. It also declares two queries whose
 * results arrive through observer callbacks, since none of the methods returns a value. The
 * private proxy subclass implements each operation by passing its stored native handle and the
 * arguments to a matching native method. It frees the native object at most once, either when
 * destroy is called or when the proxy is finalized.
 */
package com.galvemex.mobileapps.hdpairinguserinterface;

import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo;
import com.galvemex.mobileapps.hdpairingservices.PairingError;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Workflow service is the main interface of the pairing workflow used to interact from the core layer with the view layer
 */
public abstract class PairingWorkflowService {
    /** Notifies that the given step has started */
    public abstract void stepStartedAsync(
            PairingWorkflowStep step
    );

    /** Requests a move to the next step */
    public abstract void moveToNextStepAsync();

    /** Requests a move to the previous step */
    public abstract void moveToPreviousStepAsync();

    /** Shows the given pairing error */
    public abstract void showPairingErrorAsync(PairingError error);

    /** Starts pairing the given devices */
    public abstract void startPairingAsync(FittingDevicesInfo info);

    /** Finishes the pairing workflow */
    public abstract void finishWorkflowAsync();

    /** Passes the devices to be paired to the given observer */
    public abstract void getPairingDevicesAsync(PairingWorkflowServiceGetPairingDevicesObserver observer);

    /** Passes the pairing error to the given observer */
    public abstract void getPairingErrorAsync(PairingWorkflowServiceGetPairingErrorObserver observer);

    private static final class CppProxy extends PairingWorkflowService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here means every later native call receives a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag atomically and reports its old value. If explicit destroy
            // and finalization race or repeat, only the first call releases the native object.
            boolean _djinni_destroyed = this.destroyed.getAndSet(true);
            if (!_djinni_destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Releases the native object if destroy was never called. After an explicit destroy
            // the flag is already set, so this step does nothing before the superclass finalizer
            // runs.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void stepStartedAsync(PairingWorkflowStep step)
        {
            native_stepStartedAsync(this.nativeRef, step);
        }
        private native void native_stepStartedAsync(long _nativeRef, PairingWorkflowStep step);

        @Override
        public void moveToNextStepAsync()
        {
            native_moveToNextStepAsync(this.nativeRef);
        }
        private native void native_moveToNextStepAsync(long _nativeRef);

        @Override
        public void moveToPreviousStepAsync()
        {
            native_moveToPreviousStepAsync(this.nativeRef);
        }
        private native void native_moveToPreviousStepAsync(long _nativeRef);

        /**
         * The parameter is named e here but is the same PairingError as the abstract method's
         * error parameter, and it is forwarded unchanged.
         */
        @Override
        public void showPairingErrorAsync(PairingError e)
        {
            native_showPairingErrorAsync(this.nativeRef, e);
        }
        private native void native_showPairingErrorAsync(long _nativeRef, PairingError e);

        @Override
        public void startPairingAsync(FittingDevicesInfo info)
        {
            native_startPairingAsync(this.nativeRef, info);
        }
        private native void native_startPairingAsync(long _nativeRef, FittingDevicesInfo info);

        @Override
        public void finishWorkflowAsync()
        {
            native_finishWorkflowAsync(this.nativeRef);
        }
        private native void native_finishWorkflowAsync(long _nativeRef);

        @Override
        public void getPairingDevicesAsync(PairingWorkflowServiceGetPairingDevicesObserver observer)
        {
            // Nothing is returned here; the devices reach the caller only through the observer's
            // onGetPairingDevices callback.
            native_getPairingDevicesAsync(this.nativeRef, observer);
        }
        private native void native_getPairingDevicesAsync(long _nativeRef, PairingWorkflowServiceGetPairingDevicesObserver observer);

        @Override
        public void getPairingErrorAsync(PairingWorkflowServiceGetPairingErrorObserver observer)
        {
            // As with the devices query, the error comes back through the observer's receive
            // callback rather than as a return value.
            native_getPairingErrorAsync(this.nativeRef, observer);
        }
        private native void native_getPairingErrorAsync(long _nativeRef, PairingWorkflowServiceGetPairingErrorObserver observer);
    }
}
