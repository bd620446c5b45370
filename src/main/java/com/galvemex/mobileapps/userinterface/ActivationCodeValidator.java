package com.galvemex.mobileapps.userinterface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Validator for validating Activation Codes.
 */
public abstract class ActivationCodeValidator {
    /**
     * The allowed character set.
     */
    public static final String ALLOWED_CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";

    /**
     * Number of code characters.
     */
    public static final int NUMBER_OF_CHARACTERS = 6;

    /**
     * Validate the given code entry.
     * @param code Entry string.
     * @return True if code entry is complete and valid.
     */
    public abstract boolean validateCrc(String code);

    /**
     * Proxy forwarding validation to the native validator identified by nativeRef.
     */
    private static final class CppProxy extends ActivationCodeValidator
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle so no native call is ever made without an object behind it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Only the first caller sees false and frees the native object; later calls, including
            // finalize, do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Frees the native side if the owner never called destroy explicitly.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean validateCrc(String code)
        {
            // The result comes entirely from native code; this side does no length or
            // character-set check.
            return native_validateCrc(this.nativeRef, code);
        }
        private native boolean native_validateCrc(long _nativeRef, String code);
    }
}
