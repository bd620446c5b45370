/*
 * Supplies the API key, client ids and secrets, endpoints and environment type used to reach the
 * Nephele, OTC and Baidu web services. Callers read every value through abstract getters, so any
 * subclass can provide them. The private CppProxy wraps a native object by a long handle and
 * forwards each getter to a matching native method. The proxy owns that handle and frees it
 * through a one-shot destroy, called explicitly or from finalize.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides the configuration needed to connect with the Nephele Web API during runtime.
 */
public abstract class NepheleWebConfigurator {

    /**
     * Client's API key for accessing the Nephele Public Web API.
     *
     * @return The API Key that applies to the running client, represented as a string.
     */
    public abstract String getApiKey();
    /**
     * Client id and secret come as a pair, as do the OTC id and secret below; each is read through
     * its own getter.
     */
    public abstract String getNepheleClientId();
    public abstract String getNepheleClientSecret();
    public abstract String getOtcClientId();
    /**
     * Client's OTC secret for accessing the Nephele Public Web API.
     */
    public abstract String getOtcClientSecret();

    /**
     * Endpoint for Nephele authentication.
     */
    public abstract String getNepheleAuthenticationEndpoint();

    public abstract String getOtcEndpoint();

    public abstract String getOtcB2cEndpoint();

    public abstract String getOtcCoachNotificationsEndpoint();

    public abstract String getSocialRedirectEndpoint();

    /**
     * Environment the client runs against.
     */
    public abstract EnvironmentType getEnvironmentType();
    /**
     * Baidu settings are separate getters from the Nephele and OTC ones and are read the same way.
     */
    public abstract String getBaiduApiKey();
    public abstract String getBaiduWebConfigEndpoint();

    /** Forwards calls to a native implementation. */
    private static final class CppProxy extends NepheleWebConfigurator {
        /**
         * Guards the native release so nativeDestroy runs at most once, even if destroy is called
         * explicitly and again from finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle of the native object; every native call takes it, and the constructor guarantees
         * it is never zero.
         */
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is rejected up front, so no forwarding method can pass a null
            // reference to native code.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /** Releases the native object once. */
        public void _djinni_private_destroy() {
            // getAndSet flips the flag atomically: the first caller sees false and frees the
            // handle, and later callers see true and do nothing. The getters do not check this
            // flag, so the proxy must not be used after destroy.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Frees the native object when the proxy is collected, if no one destroyed it earlier;
            // the flag keeps this from freeing it twice.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public String getApiKey() {
            // Each getter is a direct pass-through: the value is fetched from native code on every
            // call, and nothing is cached on the Java side.
            return native_getApiKey(nativeRef);
        }

        @Override
        public String getNepheleClientId() {
            return native_getNepheleClientId(nativeRef);
        }

        @Override
        public String getNepheleClientSecret() {
            return native_getNepheleClientSecret(nativeRef);
        }

        @Override
        public String getOtcClientId() {
            return native_getOtcClientId(nativeRef);
        }

        @Override
        public String getOtcClientSecret() {
            return native_getOtcClientSecret(nativeRef);
        }

        @Override
        public String getNepheleAuthenticationEndpoint() {
            return native_getNepheleAuthenticationEndpoint(nativeRef);
        }

        @Override
        public String getOtcEndpoint() {
            return native_getOtcEndpoint(nativeRef);
        }

        @Override
        public String getOtcB2cEndpoint() {
            return native_getOtcB2cEndpoint(nativeRef);
        }

        @Override
        public String getOtcCoachNotificationsEndpoint() {
            return native_getOtcCoachNotificationsEndpoint(nativeRef);
        }

        @Override
        public String getSocialRedirectEndpoint() {
            return native_getSocialRedirectEndpoint(nativeRef);
        }

        @Override
        public EnvironmentType getEnvironmentType() {
            return native_getEnvironmentType(nativeRef);
        }

        @Override
        public String getBaiduApiKey() {
            return native_getBaiduApiKey(nativeRef);
        }

        @Override
        public String getBaiduWebConfigEndpoint() {
            return native_getBaiduWebConfigEndpoint(nativeRef);
        }

        /**
         * Native counterparts of the getters; each takes only the handle.
         */
        private native void nativeDestroy(long nativeRef);

        private native String native_getApiKey(long nativeRef);

        private native String native_getBaiduApiKey(long nativeRef);

        private native String native_getBaiduWebConfigEndpoint(long nativeRef);

        private native EnvironmentType native_getEnvironmentType(long nativeRef);

        private native String native_getNepheleAuthenticationEndpoint(long nativeRef);

        private native String native_getNepheleClientId(long nativeRef);

        private native String native_getNepheleClientSecret(long nativeRef);

        private native String native_getOtcB2cEndpoint(long nativeRef);

        private native String native_getOtcClientId(long nativeRef);

        private native String native_getOtcClientSecret(long nativeRef);

        private native String native_getOtcCoachNotificationsEndpoint(long nativeRef);

        private native String native_getOtcEndpoint(long nativeRef);

        private native String native_getSocialRedirectEndpoint(long nativeRef);
    }
}
