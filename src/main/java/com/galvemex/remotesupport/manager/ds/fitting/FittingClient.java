/*
 * Sends one-way Thrift requests to the peer over an IceLink transport: data for a device handle,
 * and notices that a device was disconnected. Both clients write through one framed binary
 * protocol on the same transport, and each call is tagged with the service name "FHI" or "NO" so
 * the peer's multiplexed processor can route it. Transport state changes come back through
 * didChangeState and go straight to the FittingClientListener. start only opens the transport and
 * stop only closes it; the config, token and peer arguments are not used here.
 */
package com.galvemex.remotesupport.manager.ds.fitting;

import com.galvemex.mobileapps.fittingchannel.FromHiService;
import com.galvemex.mobileapps.fittingchannel.NotificationFromHiService;
import com.galvemex.remotesupport.common.dto.FittingStatus;
import com.galvemex.remotesupport.common.utils.Manager;
import com.galvemex.remotesupport.manager.fitting.FittingClientListener;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMultiplexedProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TTransportException;

class FittingClient implements FittingTransportListener, FromHiService.Iface, NotificationFromHiService.Iface {

    private final String TAG = "manager.ds.FittingClient";

    private final FittingClientListener fittingClientListener;
    private final IceLinkTransport transport;
    private final FromHiService.Client fromHiClient;
    private final NotificationFromHiService.Client notificationFromHiClient;

    /**
     * Registers itself on the transport before wrapping it, so state changes during later open and
     * close reach the listener.
     */
    public FittingClient(FittingClientListener fittingClientListener, IceLinkTransport transport) {
        this.fittingClientListener = fittingClientListener;
        this.transport = transport;
        this.transport.addListener(this);
        // Frames each message with a length prefix; both service clients below share this one
        // protocol stack, so their messages interleave on one channel.
        TFramedTransport tFramedTransport = new TFramedTransport(transport);
        TBinaryProtocol tBinaryProtocol = new TBinaryProtocol(tFramedTransport);
        // The "FHI" and "NO" names must match the names FittingServer.GetSetSupportedServices
        // requires the peer to offer.
        this.fromHiClient = new FromHiService.Client.Factory()
                .getClient(new TMultiplexedProtocol(tBinaryProtocol, "FHI"));
        this.notificationFromHiClient = new NotificationFromHiService.Client.Factory()
                .getClient(new TMultiplexedProtocol(tBinaryProtocol, "NO"));
    }

    public void start(Map<String, Object> config, String sessionToken, String sessionPeer) {
        Manager.Log.i(TAG, "start()");

        transport.open();
    }

    public void stop() {
        Manager.Log.i(TAG, "stop()");

        transport.close();
    }

    // FromHiService.Iface
    @Override
    public void SendDataToFittingApp(int handle, List<ByteBuffer> data) {
        try {
            // The generated send_ method only writes and flushes the request; no reply is read, so
            // the call returns once the bytes are handed to the transport.
            fromHiClient.send_SendDataToFittingApp(handle, data);
            Manager.Log.d(TAG, "SendDataToFittingApp() deviceHandle: " + handle + ", " + "size: " + data.size());
        } catch (TTransportException e) {
            // An end-of-file error from a closed channel is logged at info level, other transport
            // errors as errors; no exception reaches the caller in any case.
            if (e.getType()==TTransportException.END_OF_FILE) {
                Manager.Log.i(TAG, "SendDataToFittingApp() deviceHandle: " + handle + ", exception: " + e.getMessage());
            } else {
                Manager.Log.e(TAG, "SendDataToFittingApp() deviceHandle: " + handle, e);
            }
        } catch (Exception e) {
            Manager.Log.e(TAG, "SendDataToFittingApp() deviceHandle: " + handle, e);
        }
    }

    // NotificationFromHiService.Iface
    @Override
    public void NotifyDeviceDisconnected(int handle) {
        try {
            // Same one-way send as SendDataToFittingApp, with the same logging of failures.
            notificationFromHiClient.send_NotifyDeviceDisconnected(handle);
            Manager.Log.i(TAG, "NotifyDeviceDisconnected() deviceHandle: " + handle);
        } catch (TTransportException e) {
            if (e.getType()==TTransportException.END_OF_FILE) {
                Manager.Log.i(TAG, "NotifyDeviceDisconnected() deviceHandle: " + handle + ", exception: " + e.getMessage());
            } else {
                Manager.Log.e(TAG, "NotifyDeviceDisconnected() deviceHandle: " + handle, e);
            }
        } catch (Exception e) {
            Manager.Log.e(TAG, "NotifyDeviceDisconnected() deviceHandle: " + handle, e);
        }
    }

    // FittingTransportListener
    @Override
    public void didChangeState(FittingStatus fittingStatus) {
        // Passes the transport's status on unchanged.
        fittingClientListener.didChangeState(fittingStatus);
    }

}
