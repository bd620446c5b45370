package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Options read when a channel is opened; implementations may live in Java or behind a native
 * proxy.
 */
public abstract class OpenOptionsBridge {
    /**
     * Connection mode to use when opening the channel.
     */
    public abstract ConnectionModeBridge connectionMode();

    /**
     * Total timeout applied when opening a channel.
     */
    public abstract int totalTimeout();

    /**
     * Applies to each connect attempt, as distinct from totalTimeout, which bounds the whole open.
     */
    public abstract int perConnectTimeout();

    /**
     * When set to true, the connection is opened with device encryption.
     */
    public abstract boolean forceEncryption();

    /**
     * Connection object identifying the connection to open or to reuse.
     */
    public abstract ConnectionObjectBridge connectionObject();

    /**
     * If set to true, the connection established is exclusively for the current client.
     */
    public abstract boolean exclusiveConnection();

    /**
     * If set to true, the connection is reserved for the current client.
     */
    public abstract boolean exclusiveClient();

    /**
     * If set to true, the connection automatically reconnects after a disconnect.
     */
    public abstract boolean autoReconnect();
    /**
     * Token through which a pending open can be cancelled.
     */
    public abstract CancellationTokenBridge cancellationToken();

    /**
     * Each getter asks the native object on every call, so no option value is cached on the Java
     * side.
     */
    private static final class CppProxy extends OpenOptionsBridge{private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        /**
         * A zero handle means no native object exists, so construction fails at once.
         */
        private CppProxy(long nativeRef) { if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef; }
        /**
         * The atomic flag keeps the native release to one call, whether it comes from a caller or
         * from finalize.
         */
        public void _djinni_private_destroy() { if (!destroyed.getAndSet(true)) nativeDestroy(this.nativeRef); }
        protected void finalize() throws java.lang.Throwable { _djinni_private_destroy(); super.finalize(); }
        @Override
        public ConnectionModeBridge connectionMode()
        {
            return native_connectionMode(this.nativeRef);
        };
        @Override
        public int totalTimeout()
        {
            return native_totalTimeout(this.nativeRef);
        };
        @Override
        public int perConnectTimeout()
        {
            return native_perConnectTimeout(this.nativeRef);
        };
        @Override
        public boolean forceEncryption()
        {
            return native_forceEncryption(this.nativeRef);
        };
        @Override
        public ConnectionObjectBridge connectionObject()
        {
            return native_connectionObject(this.nativeRef);
        };
        @Override
        public boolean exclusiveConnection()
        {
            return native_exclusiveConnection(this.nativeRef);
        };
        @Override
        public boolean exclusiveClient()
        {
            return native_exclusiveClient(this.nativeRef);
        };
        @Override
        public boolean autoReconnect()
        {
            return native_autoReconnect(this.nativeRef);
        };
        @Override
        public CancellationTokenBridge cancellationToken()
        {
            return native_cancellationToken(this.nativeRef);
        };
        private native void nativeDestroy(long nativeRef);
        private native ConnectionModeBridge native_connectionMode(long _nativeRef);
        private native int native_totalTimeout(long _nativeRef);
        private native int native_perConnectTimeout(long _nativeRef);
        private native boolean native_forceEncryption(long _nativeRef);
        private native ConnectionObjectBridge native_connectionObject(long _nativeRef);
        private native boolean native_exclusiveConnection(long _nativeRef);
        private native boolean native_exclusiveClient(long _nativeRef);
        private native boolean native_autoReconnect(long _nativeRef);
        private native CancellationTokenBridge native_cancellationToken(long _nativeRef);
    }
}
