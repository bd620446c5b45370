/*
 * Exposes the user's opt-out consent as a flag that can be read and written, with observer
 * registration. A private CppProxy subclass forwards each method to a native method, passing its
 * non-zero native reference first. The proxy releases that reference at most once, through
 * _djinni_private_destroy or from finalize, guarded by an atomic flag. No observer list is held in
 * Java; registration goes straight to the native call.
 */
package com.galvemex.mobileapps.applicationstaterepository;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Type to expose the user consents
 */
public abstract class UserConsent {
    /**
     * The return type is the boxed Boolean, so a caller that auto-unboxes it gets a
     * NullPointerException if a null is ever returned.
     */
    public abstract Boolean isOptOutEnabled();

    public abstract void setOptOutEnabled(boolean enable);

    public abstract void registerObserver(UserConsentObserver observer);

    public abstract void unregisterObserver(UserConsentObserver observer);

    private static final class CppProxy extends UserConsent
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public Boolean isOptOutEnabled()
        {
            return native_isOptOutEnabled(this.nativeRef);
        }
        private native Boolean native_isOptOutEnabled(long _nativeRef);

        /**
         * The parameter is named optOutEnabled here but enable in the abstract declaration. Only
         * its type and position matter for overriding.
         */
        @Override
        public void setOptOutEnabled(boolean optOutEnabled)
        {
            native_setOptOutEnabled(this.nativeRef, optOutEnabled);
        }
        private native void native_setOptOutEnabled(long _nativeRef, boolean optOutEnabled);

        @Override
        public void registerObserver(UserConsentObserver observer)
        {
            native_registerObserver(this.nativeRef, observer);
        }
        private native void native_registerObserver(long _nativeRef, UserConsentObserver observer);

        @Override
        public void unregisterObserver(UserConsentObserver observer)
        {
            native_unregisterObserver(this.nativeRef, observer);
        }
        private native void native_unregisterObserver(long _nativeRef, UserConsentObserver observer);
    }
}
