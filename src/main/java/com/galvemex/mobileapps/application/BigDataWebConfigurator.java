/*
 * Exposes five configuration strings (API key, client id, client secret, authentication endpoint
 * and performance report endpoint) through abstract getters. The nested CppProxy answers every
 * getter by passing its stored native handle to a matching native method, so the Java side keeps
 * none of these values itself. Its native object is released once, through _djinni_private_destroy
 * or the finalizer, whichever runs first.
 */
package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BigDataWebConfigurator {
    public abstract String getApiKey();

    public abstract String getClientId();

    public abstract String getClientSecret();

    public abstract String getAuthenticationEndpoint();

    public abstract String getPerformanceReportEndpoint();

    private static final class CppProxy extends BigDataWebConfigurator
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at construction, because every native getter below would
            // otherwise receive it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the previous flag atomically. If an explicit call and the
            // finalizer overlap, or two threads do, only the first caller sees false and runs
            // nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public String getApiKey()
        {
            return native_getApiKey(this.nativeRef);
        }
        private native String native_getApiKey(long _nativeRef);

        @Override
        public String getClientId()
        {
            return native_getClientId(this.nativeRef);
        }
        private native String native_getClientId(long _nativeRef);

        @Override
        public String getClientSecret()
        {
            return native_getClientSecret(this.nativeRef);
        }
        private native String native_getClientSecret(long _nativeRef);

        @Override
        public String getAuthenticationEndpoint()
        {
            return native_getAuthenticationEndpoint(this.nativeRef);
        }
        private native String native_getAuthenticationEndpoint(long _nativeRef);

        @Override
        public String getPerformanceReportEndpoint()
        {
            return native_getPerformanceReportEndpoint(this.nativeRef);
        }
        private native String native_getPerformanceReportEndpoint(long _nativeRef);
    }
}
