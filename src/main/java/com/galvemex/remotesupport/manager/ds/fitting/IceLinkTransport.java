/*
 * Adapts a named IceLink data channel into a Thrift byte transport. open() fetches the channel
 * from DataStreamProvider and registers receive and state callbacks. Each incoming packet is
 * copied into one fixed direct buffer, and read() blocks on this object's monitor until bytes are
 * buffered or the channel is dropped. Each channel state change is mapped to a GeneralState and
 * reported to the listener as a server or client transport status.
 */
package com.galvemex.remotesupport.manager.ds.fitting;

import com.galvemex.remotesupport.common.dto.FittingStatus;
import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.Manager;
import com.galvemex.remotesupport.manager.ds.shared.DataStreamProvider;

import fm.icelink.DataBuffer;
import fm.icelink.DataChannel;
import fm.icelink.DataChannelReceiveArgs;
import fm.icelink.IAction1;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class IceLinkTransport extends TTransport
{
    private static final String TAG = IceLinkTransport.class.getSimpleName();
    /**
     * Evaluates left to right: 80*1024*1024 = 83886080, then /1024 gives 81920 bytes.
     */
    private static final int BUFFER_SIZE = 80 * 1024 * 1024/1024;

    /**
     * Stays in write mode, so position() is the count of buffered unread bytes, which read() waits
     * on.
     */
    private final ByteBuffer dataBuffer;
    private final String channelName;
    private DataChannel dataChannel;

    private FittingTransportListener listener;
    private GeneralStatus.GeneralState fittingEntityState;
    /**
     * Held in a field so stop() can remove the same instance; it takes this object's lock so
     * update runs under the same monitor as open, close and read.
     */
    private final IAction1<DataChannel> onStateChanged;
    private final boolean isServer;


    public IceLinkTransport(String channelName, boolean isServer)
    {
        this.channelName = channelName;
        this.isServer = isServer;
        dataBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
        fittingEntityState = GeneralStatus.GeneralState.STOPPED;

        onStateChanged = new IAction1<DataChannel>()
        {
            @Override
            public void invoke(DataChannel dataChannel)
            {
                synchronized (IceLinkTransport.this)
                {
                    update(dataChannel, null);
                }
            }
        };
    }


    @Override
    public boolean isOpen()
    {
        // Only STARTED counts as open; STARTING and STOPPED both give false.
        return fittingEntityState == GeneralStatus.GeneralState.STARTED;
    }


    @Override
    public void open()
    {
        synchronized (this)
        {
            dataChannel = DataStreamProvider.GetDataChannel(channelName);

            RemoteSupportError error = null;

            if (dataChannel != null)
            {
                // Copies only the slice from index to index+length, since the DataBuffer's array
                // can hold bytes outside its valid range.
                dataChannel.setOnReceive(args -> {
                    DataBuffer db = args.getDataBytes();
                    onDataReceived(Arrays.copyOfRange(db.getData(), db.getIndex(), db.getIndex() + db.getLength()));
                });
                dataChannel.addOnStateChange(onStateChanged);
            }
            else
            {
                error = new RemoteSupportError(channelName + " open() dataChannel: null");
            }

            // Reports the state at once: a null channel gives STOPPED with the error, otherwise
            // the state comes from the channel's current state.
            update(dataChannel, error);
        }
    }

    @Override
    public void close()
    {
        synchronized (this)
        {
            // stop() clears the field and wakes blocked readers, which then throw END_OF_FILE;
            // update(null, null) then reports STOPPED with no error.
            stop(dataChannel);
            update(null, null);
        }
    }

    private void stop(DataChannel dataChannel)
    {
        synchronized (this)
        {
            if (dataChannel != null)
            {
                dataChannel.setOnReceive((IAction1<DataChannelReceiveArgs>) null);
                dataChannel.removeOnStateChange(onStateChanged);
            }

            this.dataChannel = null;
            // Wakes any read() waiting on the monitor so it sees a null channel and ends.
            notifyAll();
        }
    }

    private void update(DataChannel dataChannel, RemoteSupportError error)
    {
        // An error or missing channel forces STOPPED; stop(null) still clears the field and wakes
        // readers.
        if (error != null || dataChannel == null)
        {
            fittingEntityState = GeneralStatus.GeneralState.STOPPED;
            stop(dataChannel);
        }
        else
        {
            switch (dataChannel.getState())
            {
                case New:
                case Closed:
                    fittingEntityState = GeneralStatus.GeneralState.STOPPED;
                    break;
                case Connecting:
                    fittingEntityState = GeneralStatus.GeneralState.STARTING;
                    break;
                case Connected:
                    fittingEntityState = GeneralStatus.GeneralState.STARTED;
                    break;
                // Any state not listed above is treated as terminal: callbacks are detached and
                // readers are woken.
                default:
                    fittingEntityState = GeneralStatus.GeneralState.STOPPED;
                    stop(dataChannel);
                    break;
            }
        }
        // The listener is called with no null check, so addListener must come before open() or any
        // state change.
        listener.didChangeState(new FittingStatus(isServer ? FittingStatus.FittingEntity.SERVER_TRANSPORT : FittingStatus.FittingEntity.CLIENT_TRANSPORT, fittingEntityState, error));
    }


    @Override
    public int read(byte[] bytes, int offset, int length) throws TTransportException
    {
        synchronized (this)
        {
            // Block until data arrives or the channel is stopped
            while (dataBuffer.position() == 0 && dataChannel != null)
            {
                try
                {
                    wait();
                }
                catch (Exception e)
                {
                    Manager.Log.w(TAG, channelName + " read() exception: " + e.getMessage());
                }
            }

            // Also taken when bytes are still buffered but the channel was stopped; those bytes
            // are not returned.
            if (dataChannel == null)
            {
                throw new TTransportException(TTransportException.END_OF_FILE);
            }

            // Example: 100 bytes buffered and length 40 means flip gives limit 100 and position 0,
            // get copies 40, and compact moves the other 60 to the front, leaving position 60.
            int n = Math.min(length, dataBuffer.position());
            ((Buffer) dataBuffer).flip();
            dataBuffer.get(bytes, offset, n);
            dataBuffer.compact();
            return n;
        }
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws TTransportException
    {
        // After close or a failed open, writes fail with END_OF_FILE, as reads do.
        if (dataChannel == null)
        {
            throw new TTransportException(TTransportException.END_OF_FILE);
        }

        // Copies offset..offset+length so the sent buffer holds only the requested slice.
        byte[] b = Arrays.copyOfRange(bytes, offset, length + offset);
        dataChannel.sendDataBytes(DataBuffer.wrap(b));
    }

    private void onDataReceived(byte[] bytes)
    {
        int length = bytes.length;

        // Empty packets and packets over 81920 bytes are logged and dropped.
        if (length == 0 || BUFFER_SIZE < length)
        {
            Manager.Log.e(TAG, channelName + " onDataReceived() BUFFER_SIZE: " + BUFFER_SIZE + ", length: " + length);
            return;
        }

        synchronized (this)
        {
            final int p = dataBuffer.position();
            // In write mode limit equals capacity, so a packet that won't fit after the unread
            // bytes is dropped whole; example: 81000 buffered plus 1000 received exceeds 81920.
            if (dataBuffer.limit() < p + length)
            {
                Manager.Log.e(TAG, channelName + " onDataReceived() BUFFER_SIZE: " + BUFFER_SIZE + ", length: " + length + ", p: " + p);
                return;
            }

            dataBuffer.put(bytes);
            // Wakes a reader blocked in read().
            notifyAll();
        }
    }

    public void addListener(FittingTransportListener listener)
    {
        // One listener is kept; a later call replaces the earlier one.
        this.listener = listener;
    }
}
