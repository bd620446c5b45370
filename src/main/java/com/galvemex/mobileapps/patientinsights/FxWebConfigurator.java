/*
 * Supplies the strings used to reach the FX web services: the API key, client id and client
 * secret, and the authentication, monitor, response, patient rating and support media endpoints.
 * Each getter is abstract. The nested CppProxy implements every one by passing its native handle
 * to a matching native method and returning whatever string that method yields. The proxy also
 * owns the handle and frees it once, through either _djinni_private_destroy or finalization.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Allows to set endpoints and credentials of the FX webservices.
 *
 **/
public abstract class FxWebConfigurator {

    /**
     * @return The APIKey
     */
    public abstract String getApiKey();

    /**
     * @return The ClientId
     */
    public abstract String getClientId();

    /**
     * @return The secret string
     */
    public abstract String getClientSecret();

    /**
     * @return The authentication endpoint
     */
    public abstract String getAuthenticationEndpoint();

    /**
     * @return The fx monitor endpoint
     */
    public abstract String getFxMonitorEndpoint();

    /**
     * @return The fx response endpoint
     */
    public abstract String getFxResponseEndpoint();

    /**
     * @return The patient rating endpoint
     */
    public abstract String getPatientRatingEndpoint();

    /**
     * @return The media support endpoint
     */
    public abstract String getSupportMediaEndpoint();

    /**
     * Holds the handle as a final long and caches none of the returned strings, so every getter
     * call goes to native code again.
     */
    private static final class CppProxy extends FxWebConfigurator {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected up front with a RuntimeException, so every stored handle
            // is non-zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // The atomic flag makes destruction idempotent. The first caller sets it and calls
            // nativeDestroy, and every later caller, including the finalizer, sees true and
            // returns.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            // Releasing here covers proxies that were never destroyed explicitly, and
            // super.finalize still runs afterwards.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public String getApiKey()
        {
            return native_getApiKey(nativeRef);
        }

        private native String native_getApiKey(long _nativeRef);

        @Override
        public String getClientId()
        {
            return native_getClientId(nativeRef);
        }

        private native String native_getClientId(long _nativeRef);

        @Override
        public String getClientSecret()
        {
            // The secret is fetched from the native side on each call and is never kept in a Java
            // field.
            return native_getClientSecret(nativeRef);
        }

        private native String native_getClientSecret(long _nativeRef);

        @Override
        public String getAuthenticationEndpoint()
        {
            return native_getAuthenticationEndpoint(nativeRef);
        }

        private native String native_getAuthenticationEndpoint(long _nativeRef);

        @Override
        public String getFxMonitorEndpoint()
        {
            return native_getFxMonitorEndpoint(nativeRef);
        }

        private native String native_getFxMonitorEndpoint(long _nativeRef);

        @Override
        public String getFxResponseEndpoint()
        {
            return native_getFxResponseEndpoint(nativeRef);
        }

        private native String native_getFxResponseEndpoint(long _nativeRef);

        @Override
        public String getPatientRatingEndpoint()
        {
            return native_getPatientRatingEndpoint(nativeRef);
        }

        private native String native_getPatientRatingEndpoint(long _nativeRef);

        @Override
        public String getSupportMediaEndpoint()
        {
            return native_getSupportMediaEndpoint(nativeRef);
        }

        private native String native_getSupportMediaEndpoint(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
