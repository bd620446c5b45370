package com.galvemex.mobileapps.application;

import com.galvemex.mobileapps.audiologicalcore.Side;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Service metrics are used for analyzing and debugging the communication with the
 * hearing instruments: read, write, connection and notification metrics per side.
 *
 * Each of these metrics can be polled for and obtained via a receiver class.
 */
public abstract class MetricsService {
    /**
     * This function is used to obtain the read metrics of the provided side for all services.
     *
     * @param side the hearing instrument side for which metrics should be obtained
     * @param callback the callback receiver for processing the results
     */
    public abstract void getReadMetricsAsync(Side side, MetricReceiver callback);

    /**
     * This function is used to obtain the write metrics of the provided side for all services.
     *
     * @param side the hearing instrument side for which metrics should be obtained
     * @param callback the callback receiver for processing the results
     */
    public abstract void getWriteMetricsAsync(Side side, MetricReceiver callback);

    /**
     * This function is used to obtain the connection metrics of the provided side for all services.
     *
     * @param side the hearing instrument side for which metrics should be obtained
     * @param callback the callback receiver for processing the results
     */
    public abstract void getConnectionMetricsAsync(Side side, MetricReceiver callback);

    /**
     * This function is used to obtain the notification metrics of the provided side for all services.
     *
     * @param side the hearing instrument side for which metrics should be obtained
     * @param callback the callback receiver for processing the results
     */
    public abstract void getNotificationMetricsAsync(Side side, MetricReceiver callback);

    /**
     * Forwards each call to the native object through its handle.
     */
    private static final class CppProxy extends MetricsService {
        /**
         * Handle to the native object; it is never zero after construction.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected at once, so every later native call has a non-zero
            // reference.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet makes release happen once only, even with explicit and finalizer calls
            // racing.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void getReadMetricsAsync(Side hiSide, MetricReceiver recevier) {
            native_getReadMetricsAsync(this.nativeRef, hiSide, recevier);
        }

        @Override
        public void getWriteMetricsAsync(Side hiSide, MetricReceiver recevier) {
            native_getWriteMetricsAsync(this.nativeRef, hiSide, recevier);
        }

        @Override
        public void getConnectionMetricsAsync(Side hiSide, MetricReceiver recevier) {
            native_getConnectionMetricsAsync(this.nativeRef, hiSide, recevier);
        }

        @Override
        public void getNotificationMetricsAsync(Side hiSide, MetricReceiver recevier) {
            native_getNotificationMetricsAsync(this.nativeRef, hiSide, recevier);
        }

        private native void native_getReadMetricsAsync(long _nativeRef, Side hiSide, MetricReceiver recevier);

        private native void native_getWriteMetricsAsync(long _nativeRef, Side hiSide, MetricReceiver recevier);

        private native void native_getConnectionMetricsAsync(long _nativeRef, Side hiSide, MetricReceiver recevier);

        private native void native_getNotificationMetricsAsync(long _nativeRef, Side hiSide, MetricReceiver recevier);

        private native void nativeDestroy(long nativeRef);
    }
}
