/*
 * Adapts a LiveSwitch data channel to Thrift's TTransport so Thrift protocols can read and write
 * over it. open() looks up the channel by name from the FittingApp and hooks receive and
 * state-change callbacks. Each channel state is mapped to a GeneralState and reported to the
 * single listener as a FittingStatus. Incoming messages are appended to a fixed direct buffer that
 * a blocking read() drains. Closing or losing the channel nulls it and wakes readers, which then
 * see end of file, and all buffer and channel changes happen while holding the transport's
 * monitor.
 */
package com.galvemex.remotesupport.manager.liveswitch.fitting;

import com.galvemex.remotesupport.common.dto.FittingStatus;
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.LoggingFacility;

import fm.liveswitch.DataBuffer;
import fm.liveswitch.DataChannel;
import fm.liveswitch.DataChannelReceiveArgs;
import fm.liveswitch.IAction1;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Thrift transport over a LiveSwitch DataChannel.
 */
public class LiveSwitchTransport extends TTransport {

    private static final String TAG = "LiveSwitchTransport";

    private final LoggingFacility log;

    /**
     * Capacity of the receive buffer, 81920 bytes, which is also the largest single message
     * accepted.
     */
    private static final int BUFFER_SIZE = 80*1024;

    private final String channelName;
    private final FittingApp fittingApp;
    private final boolean isServer;

    private DataChannel dataChannel;
    /**
     * Holds received bytes not yet read, kept in write mode: position() is the count of pending
     * bytes and starts at 0.
     */
    private final ByteBuffer dataBuffer;

    private FittingTransportListener listener;

    /**
     * Last state reported to the listener; isOpen() is true only for STARTED.
     */
    private GeneralState fittingEntityState;

    /**
     * isServer selects SERVER_TRANSPORT or CLIENT_TRANSPORT in every status this transport
     * reports.
     */
    public LiveSwitchTransport(String channelName, FittingApp fittingApp, boolean isServer, LoggingFacility loggingFacility) {
        log = loggingFacility;
        this.channelName = channelName;
        this.fittingApp = fittingApp;
        this.isServer = isServer;
        dataBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
        fittingEntityState = GeneralState.STOPPED;
    }

    @Override
    public boolean isOpen() {
        return (fittingEntityState == GeneralState.STARTED);
    }

    @Override
    public void open() {
        synchronized(this) {
            dataChannel = fittingApp.getDataChannel(channelName);
            RemoteSupportError error = null;
            // A missing channel is still passed to update, which reports STOPPED with the error
            // and clears the channel.
            if (dataChannel != null) {
                dataChannel.setOnReceive(this::onDataReceived);
                dataChannel.addOnStateChange(onStateChanged);
            } else {
                error = new RemoteSupportError(channelName + " open() dataChannel: null");
            }
            // update calls listener.didChangeState without a null check, so addListener must run
            // before open().
            update(dataChannel, error);
        }
    }

    @Override
    public void close() {
        synchronized(this) {
            // Callbacks are detached before STOPPED is reported, so a later state change from the
            // channel cannot re-enter update.
            stop(dataChannel);
            update(null, null);
        }
    }

    /**
     * Unhooks the callbacks from dc when given, drops the current channel and wakes any reader
     * blocked in read(), which then throws END_OF_FILE.
     */
    private void stop(DataChannel dc) {
        synchronized (this) {
            if (dc != null) {
                dc.setOnReceive(null);
                dc.removeOnStateChange(onStateChanged);
            }
            dataChannel = null;
            notifyAll();
        }
    }

    private void update(DataChannel dc, RemoteSupportError error) {
        if (error == null && dc != null) {
            // New and Closed count as stopped without detaching; any state not listed also reports
            // STOPPED but detaches the channel.
            switch (dc.getState()) {
                case New:
                case Closed:
                    fittingEntityState = GeneralState.STOPPED;
                    break;
                case Connecting:
                    fittingEntityState = GeneralState.STARTING;
                    break;
                case Connected:
                    fittingEntityState = GeneralState.STARTED;
                    break;
                default:
                    fittingEntityState = GeneralState.STOPPED;
                    stop(dc);
                    break;
            }
        } else {
            fittingEntityState = GeneralState.STOPPED;
            stop(dc);
        }

        FittingStatus fittingStatus = new FittingStatus(
                isServer ? FittingStatus.FittingEntity.SERVER_TRANSPORT : FittingStatus.FittingEntity.CLIENT_TRANSPORT,
                fittingEntityState,
                error);
        listener.didChangeState(fittingStatus);
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        synchronized (this) {
            // The loop rechecks after each wakeup, so it leaves only when bytes are pending or the
            // channel is gone; an interrupt is only logged.
            while ((dataBuffer.position() == 0) && (dataChannel != null)) {
                try {
                    wait();
                } catch (Exception ex) {
                    log.w(TAG, channelName + " read() exception: " + ex.getMessage());
                }
            }

            // Also reached with data still pending: once the channel is gone, buffered bytes are
            // not returned.
            if (dataChannel == null) {
                throw new TTransportException(TTransportException.END_OF_FILE);
            }

            // Returns at most len bytes. Example: 100 pending and len 40 gives 40, and
            // flip/get/compact leaves the other 60 at the start with position 60.
            int position = Math.min(len, dataBuffer.position());
            ((Buffer) dataBuffer).flip();
            dataBuffer.get(buf, off, position);
            dataBuffer.compact();
            return position;
        }
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        if (dataChannel == null) {
            throw new TTransportException(TTransportException.END_OF_FILE);
        }
        // Copies only the requested slice and sends it as one data-channel message, without taking
        // the lock.
        byte[] data = Arrays.copyOfRange(buf, off, len + off);
        dataChannel.sendDataBytes(DataBuffer.wrap(data));
    }

    private void onDataReceived(DataChannelReceiveArgs dca){
        DataBuffer db = dca.getDataBytes();
        // Copies only the valid window of the received DataBuffer, which starts at its index.
        byte[] data = Arrays.copyOfRange(db.getData(), db.getIndex(), db.getIndex() + db.getLength());
        onDataReceived(data);
    }

    private void onDataReceived(final byte[] data) {
        int length = data.length;
        // Empty messages and messages larger than the whole buffer are dropped with an error log.
        if (length == 0 || BUFFER_SIZE < length) {
            log.e(TAG, channelName + " onDataReceived() BUFFER_SIZE: " + BUFFER_SIZE + ", length: " + length);
            return;
        }

        synchronized (this) {
            int p = dataBuffer.position();
            // A message that does not fit behind the pending bytes is dropped whole, not split.
            // Example: p 80000 plus length 2000 exceeds limit 81920, so it is discarded.
            if (dataBuffer.limit() < p + length) {
                log.e(TAG, channelName + " onDataReceived() BUFFER_SIZE: " + BUFFER_SIZE + ", length: " + length + ", p: " + p);
                return;
            }
            dataBuffer.put(data);
            // Wakes a reader waiting in read().
            notifyAll();
        }
    }

    /**
     * One final instance, so the removeOnStateChange call in stop() passes the same object that
     * open() registered.
     */
    private final IAction1<DataChannel> onStateChanged = new IAction1<DataChannel>() {
        @Override
        public void invoke(final DataChannel dc) {
            // Locks the transport, like open and close, so state updates do not race them.
            synchronized (LiveSwitchTransport.this) {
                update(dc, null);
            }
        }
    };

    public void addListener(FittingTransportListener listener) {
        this.listener = listener;
    }
}
