package com.galvemex.mobileapps.application;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides access to the wind noise canceller data and state.
 *
 * Use this service to access the data and state of the wind noise canceller
 * integrated feature. This service allows to manipulate the data and register for
 * notifications.
 */
public abstract class WindNoiseCancellerService {
    /**
     * Enables/Disables the wind noise canceller.
     *
     * @param enabled Specifies whether the wind noise canceller is enabled (<c>true</c>)
     * or disabled (<c>false</c>).
     */
    public abstract void setEnabledAsync(boolean enabled);


    /**
     * Resets the wind noise canceller to the initial factory state.
     */
    public abstract void resetAsync();


    /**
     * Registers the specified observer to be notified when the wind noise canceller
     * data or state changes.
     *
     * @param observer Specifies the observer that is registered.
     */
    public abstract void registerObserverAsync(WindNoiseCancellerServiceObserver observer
    );


    /**
     * Unregisters the specified observer from notifications.
     *
     * @param observer Specifies the observer that is unregistered.
     */
    public abstract void unregisterObserverAsync(WindNoiseCancellerServiceObserver observer
    );


    /**
     * Java side of a native object; each call forwards nativeRef and the arguments, and the native
     * service owns the state.
     */
    private static final class CppProxy extends WindNoiseCancellerService {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Zero would leave no native object to forward to, so construction fails at once.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * The destroyed flag makes nativeDestroy run at most once, whether called directly, from
         * finalize, or both at once.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback release when the garbage collector reclaims the proxy without an explicit
         * destroy.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setEnabledAsync(boolean enabled) {
            // Returns right away; the outcome reaches registered observers through onStateChanged
            // rather than through this call.
            native_setEnabledAsync(this.nativeRef, enabled);
        }
        private native void native_setEnabledAsync(long _nativeRef, boolean enabled);

        @Override
        public void resetAsync() {
            native_resetAsync(this.nativeRef);
        }
        private native void native_resetAsync(long _nativeRef);

        @Override
        public void registerObserverAsync(WindNoiseCancellerServiceObserver observer
        ) {
            native_registerObserverAsync(this.nativeRef, observer);
        }
        private native void native_registerObserverAsync(long _nativeRef, WindNoiseCancellerServiceObserver observer
        );

        @Override
        public void unregisterObserverAsync(WindNoiseCancellerServiceObserver observer
        ) {
            native_unregisterObserverAsync(this.nativeRef, observer);
        }
        private native void native_unregisterObserverAsync(long _nativeRef, WindNoiseCancellerServiceObserver observer
        );

        private native void nativeDestroy(long nativeRef);
    }
}
