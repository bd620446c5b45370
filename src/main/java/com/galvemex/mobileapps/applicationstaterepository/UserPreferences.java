/*
 * Reads and writes whether the user is subscribed to the wear time reminder. A private CppProxy
 * subclass forwards both calls to native methods together with its stored native reference. Its
 * constructor rejects a zero reference, and an atomic destroyed flag makes nativeDestroy run once
 * whether it is triggered by _djinni_private_destroy or by finalize.
 */
package com.galvemex.mobileapps.applicationstaterepository;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Type to provide user preferences
 */
public abstract class UserPreferences {
    /**
     * Unlike UserConsent.isOptOutEnabled, this returns a primitive boolean, so no null can reach
     * the caller.
     */
    public abstract boolean isSubscribedToWearTimeReminder();

    public abstract void setSubscribedToWearTimeReminder(boolean value);

    private static final class CppProxy extends UserPreferences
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
        public boolean isSubscribedToWearTimeReminder()
        {
            return native_isSubscribedToWearTimeReminder(this.nativeRef);
        }
        private native boolean native_isSubscribedToWearTimeReminder(long _nativeRef);

        @Override
        public void setSubscribedToWearTimeReminder(boolean value)
        {
            native_setSubscribedToWearTimeReminder(this.nativeRef, value);
        }
        private native void native_setSubscribedToWearTimeReminder(long _nativeRef, boolean value);
    }
}
