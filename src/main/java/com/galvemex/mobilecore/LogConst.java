package com.galvemex.mobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Constants used in logging
 */
public interface LogConst {
    
    /**
     * Event name for a discovery activity
     */
    public static final String EVENT_DISCOVERY = "da_discovery";

    /**
     * Event name for a connect activity
     */
    public static final String EVENT_CONNECT = "da_connect";

    /**
     * Event name for a pairing activity
     */
    public static final String EVENT_PAIRING = "da_pairing";

    /**
     * Event name for a reboot activity
     */
    public static final String EVENT_REBOOT = "da_reboot";

    /**
     * Event name for a closed activity
     */
    public static final String EVENT_CLOSED = "da_closed";

    // -----------------------------------------------------------------------------
    // Parameter keys
    // -----------------------------------------------------------------------------

    /**
     * Parameter key: Total elapsed time for completion or failure of activity
     */
    public static final String PARAM_TOTAL_TIME = "TotalTime_i";

    /**
     * Parameter key: Total number of tries attempted
     */
    public static final String PARAM_TOTAL_TRIES = "TotalTries_i";

    /**
     * Parameter key: Total elapsed time for failed tries
     */
    public static final String PARAM_FAIL_TOTAL_TIME = "FailTotalTime_i";

    /**
     * Parameter key: Total number of failed tries
     */
    public static final String PARAM_FAIL_TOTAL_TRIES = "FailTotalTries_i";

    /**
     * Parameter key: Status of activity
     */
    public static final String PARAM_STATUS = "Status";

    /**
     * Parameter key: Product Id of activity, if it has one
     */
    public static final String PARAM_PRODUCT_ID = "ProductId";

    /**
     * Parameter key: Side of activity, if it has one
     */
    public static final String PARAM_SIDE = "Side";

    /**
     * Parameter key: Total number of bytes transmitted in activity
     */
    public static final String PARAM_TOTAL_SEND = "TotalSend_i";

    /**
     * Parameter key: Total number of bytes received in activity
     */
    public static final String PARAM_TOTAL_RECV = "TotalRecv_i";

    /**
     * Parameter key: Try number for current try in activity
     */
    public static final String PARAM_TRY_NUMBER = "TryNumber_i";

    /**
     * Parameter key: Elapsed time for current try in activity
     */
    public static final String PARAM_TRY_TIME = "TryTime_i";

    /**
     * Parameter key: Lost connection
     */
    public static final String PARAM_LOST = "Lost";

    /**
     * Parameter key: Connection id
     */
    public static final String PARAM_CONN_ID = "ConnectionId";

    /**
     * Parameter key: Failure message if any
     */
    public static final String PARAM_FAIL_MSG = "FailMessage";

    // -----------------------------------------------------------------------------
    // Status constants
    // -----------------------------------------------------------------------------

    /**
     * Status: a new item was discovered
     */
    public static final String STATUS_DISCOVERED = "Discovered";

    /**
     * Status: an already discovered item has disappeared
     */
    public static final String STATUS_DISAPPEARED = "Disappeared";

    /**
     * Status: an activity started
     */
    public static final String STATUS_STARTED = "Started";

    /**
     * Status: an activity stopped
     */
    public static final String STATUS_STOPPED = "Stopped";

    /**
     * Status: an activity removed
     */
    public static final String STATUS_REMOVED = "Removed";

    /**
     * Status: an activity completed successfully
     */
    public static final String STATUS_COMPLETED = "Completed";

    /**
     * Status: an activity was aborted
     */
    public static final String STATUS_ABORTED = "Aborted";

    /**
     * Status: an activity failed
     */
    public static final String STATUS_FAILED = "Failed";

    /**
     * Status: a try was attempted in an activity
     */
    public static final String STATUS_TRY = "Try";


    /**
     * Native-backed proxy. Destruction runs at most once, whether it is called explicitly or from
     * finalize.
     */
    final class CppProxy implements LogConst
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // A zero native handle is rejected so nativeDestroy is never called with it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        public void _djinni_private_destroy() {
            // getAndSet makes the check and the mark atomic, so concurrent or repeated calls free
            // the native object only once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws java.lang.Throwable {
            // Frees the native object if the proxy is collected without an explicit destroy call.
            _djinni_private_destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);
    }
}
