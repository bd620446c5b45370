package com.galvemex.mobileapps.deviceabstractionhardware;

import java.util.concurrent.atomic.AtomicBoolean;

/** Consts required for logs. */
public abstract class LogConst {
    // BuildIn Events

    /** Discovery of new Devices. */
    public static final String EVENT_DISCOVERY = "da_discovery";

    /** Establishing a connection to a device. */
    public static final String EVENT_CONNECT = "da_connect";

    /** Pairing using OS pairing manager. */
    public static final String EVENT_PAIRING = "da_pairing";

    /** Reboot of the device. */
    public static final String EVENT_REBOOT = "da_reboot";

    /** Closing of a device. */
    public static final String EVENT_CLOSED = "da_closed";


    // BuildIn Event Parameters

    /** Unique id of the product. */
    public static final String PARAM_PRODUCT_ID = "ProductId";

    /** Unique id of the connection. */
    public static final String PARAM_CONN_ID = "ConnectionId";

    /** Lost percentage of sent messages. */
    public static final String PARAM_LOST = "Lost";

    /** The side of the device. */
    public static final String PARAM_SIDE = "Side";

    /** The status for an event. */
    public static final String PARAM_STATUS = "Status";


    // BuildIn Error Parameters

    /** Error message. */
    public static final String PARAM_FAIL_MSG = "FailMessage";

    /** Total number of tries before failing. */
    public static final String PARAM_FAIL_TOTAL_TRIES = "FailTotalTries_i";

    /** Total time until failing. */
    public static final String PARAM_FAIL_TOTAL_TIME = "FailTotalTime_i";


    // BuildIn Statuses

    /** Discovery of a device has been executed. */
    public static final String STATUS_DISCOVERED = "Discovered";

    /** A device has been lost. */
    public static final String STATUS_DISAPPEARED = "Disappeared";

    /** A device was removed. */
    public static final String STATUS_REMOVED = "Removed";

    /** Operation has started. */
    public static final String STATUS_STARTED = "Started";

    /** Operation has stopped. */
    public static final String STATUS_STOPPED = "Stopped";

    /** Try some operation. */
    public static final String STATUS_TRY = "Try";

    /** Number of the current try of some operation. */
    public static final String PARAM_TRY_NUMBER = "TryNumber_i";

    /** Time one try of some operation took. */
    public static final String PARAM_TRY_TIME = "TryTime_i";

    /** Some operation failed. */
    public static final String STATUS_FAILED = "Failed";

    /** Some operation was aborted. */
    public static final String STATUS_ABORTED = "Aborted";

    /** Some operation was successfully completed. */
    public static final String STATUS_COMPLETED = "Completed";

    /** Total number of tries. */
    public static final String PARAM_TOTAL_TRIES = "TotalTries_i";

    /** Total number of messages received. */
    public static final String PARAM_TOTAL_RECV = "TotalRecv_i";

    /** Total number of messages sent. */
    public static final String PARAM_TOTAL_SEND = "TotalSend_i";

    /** Total time needed. */
    public static final String PARAM_TOTAL_TIME = "TotalTime_i";

    /** Proxy for an implementation living in native code. */
    private static final class CppProxy extends LogConst {
        /**
         * As in the other proxies, this is set once so the native object is freed only once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * Zero is never accepted as a native handle.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Idempotent release of the native object.
         */
        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * Releases the native side if destroy was never called.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);
    }
}
