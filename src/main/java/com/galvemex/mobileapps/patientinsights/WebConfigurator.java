/*
 * Supplies the web settings the patient-insights code reads: an API key, client id and client
 * secret, a set of endpoint strings, a list of notification types and an EnvironmentType. Every
 * accessor is abstract, and the nested CppProxy answers each one by passing its native handle to a
 * matching native_ method, so each call reads the value from the native side instead of from a
 * Java field.
 */
package com.galvemex.mobileapps.patientinsights;

import com.galvemex.mobileapps.application.EnvironmentType;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WebConfigurator {
    public abstract String getApiKey();

    public abstract String getClientId();

    public abstract String getClientSecret();

    public abstract String getAuthenticationEndpoint();

    public abstract String getFittingSessionStorageEndpoint();

    public abstract String getFxMonitorEndpoint();

    public abstract String getFxResponseEndpoint();

    public abstract String getPatientRatingEndpoint();

    public abstract String getPatientRatingFeedbackEndpoint();

    public abstract String getSupportPageEndpoint();

    public abstract ArrayList<String> getNotificationTypes();

    public abstract String getResponseFeedbackEndpoint();

    public abstract EnvironmentType getEnvironmentType();

    /**
     * Java face of a native configurator object: it holds only the handle and a destroyed flag,
     * and each override is a one-line delegation, so adding an accessor needs an abstract method,
     * an override and a matching private native declaration.
     */
    private static final class CppProxy extends WebConfigurator
    {
        /**
         * Native handle passed as the first argument of every native call; final, and checked
         * nonzero in the constructor.
         */
        private final long nativeRef;
        /**
         * Starts false and becomes true on the first destroy, letting getAndSet decide which
         * caller frees the handle.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Throws RuntimeException for a zero handle before any field is set, so no proxy
            // exists with a zero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Frees the native object at most once: getAndSet(true) returns false only for the first
         * caller, whether that is an explicit call or finalize.
         */
        public void _djinni_private_destroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        /**
         * Runs when the garbage collector reclaims the proxy, releasing the native object unless
         * an explicit destroy already did; super.finalize still runs afterwards.
         */
        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public String getApiKey()
        {
            return native_getApiKey(this.nativeRef);
        }

        @Override
        public String getClientId()
        {
            return native_getClientId(this.nativeRef);
        }

        @Override
        public String getClientSecret()
        {
            return native_getClientSecret(this.nativeRef);
        }

        @Override
        public String getAuthenticationEndpoint()
        {
            return native_getAuthenticationEndpoint(this.nativeRef);
        }

        @Override
        public String getFittingSessionStorageEndpoint()
        {
            return native_getFittingSessionStorageEndpoint(this.nativeRef);
        }

        @Override
        public String getFxMonitorEndpoint()
        {
            return native_getFxMonitorEndpoint(this.nativeRef);
        }

        @Override
        public String getFxResponseEndpoint()
        {
            return native_getFxResponseEndpoint(this.nativeRef);
        }

        @Override
        public String getPatientRatingEndpoint()
        {
            return native_getPatientRatingEndpoint(this.nativeRef);
        }

        @Override
        public String getPatientRatingFeedbackEndpoint()
        {
            return native_getPatientRatingFeedbackEndpoint(this.nativeRef);
        }

        @Override
        public String getSupportPageEndpoint()
        {
            return native_getSupportPageEndpoint(this.nativeRef);
        }

        /**
         * Returns whatever ArrayList native_getNotificationTypes produces; the Java side adds no
         * copying or filtering.
         */
        @Override
        public ArrayList<String> getNotificationTypes()
        {
            return native_getNotificationTypes(this.nativeRef);
        }

        @Override
        public String getResponseFeedbackEndpoint()
        {
            return native_getResponseFeedbackEndpoint(this.nativeRef);
        }

        /**
         * The EnvironmentType also comes from native code on each call, so it follows the native
         * configurator's current answer.
         */
        @Override
        public EnvironmentType getEnvironmentType()
        {
            return native_getEnvironmentType(this.nativeRef);
        }

        private native String native_getApiKey(long _nativeRef);

        private native String native_getClientId(long _nativeRef);

        private native String native_getClientSecret(long _nativeRef);

        private native String native_getAuthenticationEndpoint(long _nativeRef);

        private native String native_getFittingSessionStorageEndpoint(long _nativeRef);

        private native String native_getFxMonitorEndpoint(long _nativeRef);

        private native String native_getFxResponseEndpoint(long _nativeRef);

        private native String native_getPatientRatingEndpoint(long _nativeRef);

        private native String native_getPatientRatingFeedbackEndpoint(long _nativeRef);

        private native String native_getSupportPageEndpoint(long _nativeRef);

        private native ArrayList<String> native_getNotificationTypes(long _nativeRef);

        private native String native_getResponseFeedbackEndpoint(long _nativeRef);

        private native EnvironmentType native_getEnvironmentType(long _nativeRef);

        /**
         * Called only from _djinni_private_destroy, behind the destroyed flag.
         */
        private native void nativeDestroy(long _nativeRef);
    }
}
