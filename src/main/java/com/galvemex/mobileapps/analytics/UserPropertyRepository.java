/*
 * Declares a store that reports the current user properties and lets observers subscribe to or
 * leave change callbacks. The private CppProxy implements each of the three methods by passing its
 * stored native handle, plus any observer, to a matching native method. It holds that handle for
 * its whole life and frees the native object once, through an explicit destroy call or
 * finalization.
 */
package com.galvemex.mobileapps.analytics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UserPropertyRepository {

    /**
     * Returns a collection of the current properties set.
     */
    public abstract ArrayList<UserProperty> getUserProperties();

    /**
     * Registers an observer to listen for any changes in user property values.
     */
    public abstract void registerObserver(UserPropertyObserver observer);

    /**
     * Unregisters an Observer, preventing any future callbacks.
     */
    public abstract void unregisterObserver(UserPropertyObserver observer);

    private static final class CppProxy extends UserPropertyRepository {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle would give the forwarding methods nothing to address, so construction
            // fails at once instead.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet returns the previous flag, so only the first of several destroy calls,
            // whether explicit or from finalize, reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public ArrayList<UserProperty> getUserProperties() {
            // Each call goes back to native code, so the list reflects the native state at that
            // moment rather than a value cached here.
            return native_getUserProperties(this.nativeRef);
        }

        private native ArrayList<UserProperty> native_getUserProperties(long _nativeRef);

        @Override
        public void registerObserver(UserPropertyObserver observer) {
            // The observer object is handed to native code together with the handle, and any
            // callbacks come from that side.
            native_registerObserver(this.nativeRef, observer);
        }

        private native void native_registerObserver(long _nativeRef, UserPropertyObserver observer);

        @Override
        public void unregisterObserver(UserPropertyObserver observer) {
            native_unregisterObserver(this.nativeRef, observer);
        }

        private native void native_unregisterObserver(long _nativeRef, UserPropertyObserver observer);
    }
}
