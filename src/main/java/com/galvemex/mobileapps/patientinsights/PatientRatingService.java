/*
 * Declares the asynchronous patient-rating operations: submitting a rating, requesting and
 * submitting an activation code, automatic activation, deactivation, enabling or disabling, and
 * observer registration. Every method returns void, so results arrive through the receiver objects
 * passed in or through registered PatientRatingServiceObserver instances. The nested CppProxy
 * implements each method by holding a native handle and forwarding the call, with that handle
 * prepended, to a matching native method.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PatientRatingService {
    
    /**
     * This call has no receiver, so no completion or failure is reported back to the caller.
     */
    public abstract void submitPatientRatingAsync(
            PatientRating patientRatingLeft);
    
    /**
     * The activation code reaches receiver1 instead of being returned.
     */
    public abstract void getActivationCodeAsync(
            String deviceName0,
            ActivationCodeReceiver receiver1);
    
    /**
     * This method and activateAutomaticallyAsync both take a notificationId and report through the
     * same SubmitActivationCodeReceiver type. One receiver implementation can therefore serve both
     * activation paths.
     */
    public abstract void submitActivationCodeAsync(
            String activationCode0,
            int notificationId1,
            SubmitActivationCodeReceiver receiver2);
    
    public abstract void activateAutomaticallyAsync(
            String deviceName0,
            int notificationId1,
            SubmitActivationCodeReceiver receiver2);
    
    /**
     * The outcome comes back through a DeactivateReceiver.
     */
    public abstract void deactivateAsync(
            DeactivateReceiver receiver0);
    
    /**
     * This call takes no receiver, so any resulting state change is visible only through
     * registered observers.
     */
    public abstract void setIsEnabledAsync(boolean isEnabled0);
    
    /**
     * Registered observers receive state through PatientRatingServiceObserver.onStateChanged.
     */
    public abstract void registerObserverAsync(
            PatientRatingServiceObserver observer0);
    
    public abstract void unregisterObserverAsync(
            PatientRatingServiceObserver observer0);
    
    private static final class CppProxy extends PatientRatingService
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        
        private CppProxy(long nativeRef)
        {
            // A zero handle is refused at construction, so every forwarding method below passes
            // nativeRef without checking it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        
        public void _djinni_private_destroy()
        {
            // The destroyed flag guards nativeDestroy so the native object is freed at most once.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // finalize serves as a fallback when no explicit destroy happened. Because getAndSet
            // flips the flag atomically, an explicit call followed by finalize still frees the
            // native object only once.
            _djinni_private_destroy();
            super.finalize();
        }
        
        @Override
        public void submitPatientRatingAsync(
                PatientRating patientRatingLeft)
        {
            // Forwards straight to native code with the stored handle. The Java side adds no
            // checks, threads or queues, so any asynchrony lives in the native method.
            native_submitPatientRatingAsync(this.nativeRef, patientRatingLeft);
        }
        private native void native_submitPatientRatingAsync(
                long nativeRef,
                PatientRating patientRatingLeft);
        
        @Override
        public void getActivationCodeAsync(
                String deviceName0,
                ActivationCodeReceiver receiver1)
        {
            native_getActivationCodeAsync(this.nativeRef, deviceName0, receiver1);
        }
        private native void native_getActivationCodeAsync(
                long nativeRef,
                String deviceName0,
                ActivationCodeReceiver receiver1);
        
        @Override
        public void submitActivationCodeAsync(
                String activationCode0,
                int notificationId1,
                SubmitActivationCodeReceiver receiver2)
        {
            // The activation code, notification id and receiver are passed through unchanged, in
            // declaration order.
            native_submitActivationCodeAsync(this.nativeRef, activationCode0, notificationId1, receiver2);
        }
        private native void native_submitActivationCodeAsync(
                long nativeRef,
                String activationCode0,
                int notificationId1,
                SubmitActivationCodeReceiver receiver2);
        
        @Override
        public void activateAutomaticallyAsync(
                String deviceName0,
                int notificationId1,
                SubmitActivationCodeReceiver receiver2)
        {
            native_activateAutomaticallyAsync(this.nativeRef, deviceName0, notificationId1, receiver2);
        }
        private native void native_activateAutomaticallyAsync(
                long nativeRef,
                String deviceName0,
                int notificationId1,
                SubmitActivationCodeReceiver receiver2);
        
        @Override
        public void deactivateAsync(
                DeactivateReceiver receiver0)
        {
            native_deactivateAsync(this.nativeRef, receiver0);
        }
        private native void native_deactivateAsync(
                long nativeRef,
                DeactivateReceiver receiver0);
        
        @Override
        public void setIsEnabledAsync(boolean isEnabled0)
        {
            // The boolean crosses to native code unchanged, and no receiver or result is involved.
            native_setIsEnabledAsync(this.nativeRef, isEnabled0);
        }
        private native void native_setIsEnabledAsync(
                long nativeRef,
                boolean isEnabled0);
        
        @Override
        public void registerObserverAsync(
                PatientRatingServiceObserver observer0)
        {
            native_registerObserverAsync(this.nativeRef, observer0);
        }
        private native void native_registerObserverAsync(
                long nativeRef,
                PatientRatingServiceObserver observer0);
        
        @Override
        public void unregisterObserverAsync(
                PatientRatingServiceObserver observer0)
        {
            native_unregisterObserverAsync(this.nativeRef, observer0);
        }
        private native void native_unregisterObserverAsync(
                long nativeRef,
                PatientRatingServiceObserver observer0);
        
        /**
         * Frees the native object for the given handle. It is reached only through the guarded
         * _djinni_private_destroy path.
         */
        private native void nativeDestroy(long nativeRef);
    }
}
