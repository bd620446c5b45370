/*
 * Stores two pieces of application history: the date of the first application connection and
 * whether the new-features dialog was acknowledged. Each accessor in CppProxy forwards to a native
 * method with the proxy's handle, so the Java object keeps no copy of either value.
 */
package com.galvemex.mobileapps.applicationstaterepository;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ApplicationEventLog {

    public abstract Date getInitialApplicationConnectionDate();

    public abstract void setInitialApplicationConnectionDate(Date date);

    public abstract boolean isNewFeaturesDialogAcknowledged();

    public abstract void setNewFeaturesDialogAcknowledged(boolean acknowledged);

    /**
     * Wraps a non-zero native handle; the constructor throws for zero.
     */
    private static final class CppProxy extends ApplicationEventLog {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * Releases the native object once; the getAndSet on the flag makes any repeated or
         * finalizer-driven call a no-op.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }

        }

        /**
         * Finalization routes through the same guarded destroy and then lets Object.finalize run.
         */
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        public Date getInitialApplicationConnectionDate() {
            return this.native_getInitialApplicationConnectionDate(this.nativeRef);
        }

        private native Date native_getInitialApplicationConnectionDate(long nativeRef);

        public void setInitialApplicationConnectionDate(Date date) {
            this.native_setInitialApplicationConnectionDate(this.nativeRef, date);
        }

        private native void native_setInitialApplicationConnectionDate(long nativeRef, Date date);

        public boolean isNewFeaturesDialogAcknowledged() {
            return this.native_isNewFeaturesDialogAcknowledged(this.nativeRef);
        }

        private native boolean native_isNewFeaturesDialogAcknowledged(long nativeRef);

        public void setNewFeaturesDialogAcknowledged(boolean acknowledged) {
            this.native_setNewFeaturesDialogAcknowledged(this.nativeRef, acknowledged);
        }

        private native void native_setNewFeaturesDialogAcknowledged(long nativeRef, boolean acknowledged);
    }
}
