/*
 * Sends outgoing Thrift calls to the remote fitting app over a LiveSwitchTransport and passes the
 * transport's state changes on to a FittingClientListener. The constructor subscribes to the
 * transport and builds a framed binary protocol on top of it, with two multiplexed clients sharing
 * that one protocol. start and stop only open and close the transport; the outcome arrives later
 * through didChangeState. SendDataToFittingApp and NotifyDeviceDisconnected each write one request
 * without reading a reply, and neither reports a failure to its caller.
 */
package com.galvemex.remotesupport.manager.liveswitch.fitting;

import com.galvemex.mobileapps.fittingchannel.FromHiService;
import com.galvemex.mobileapps.fittingchannel.NotificationFromHiService;
import com.galvemex.remotesupport.common.dto.FittingStatus;
import com.galvemex.remotesupport.common.utils.LoggingFacility;
import com.galvemex.remotesupport.manager.fitting.FittingClientListener;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMultiplexedProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * FittingClient
 */
class FittingClient implements FittingTransportListener,
        FromHiService.Iface, NotificationFromHiService.Iface {

    private final String TAG = "manager.liveswitch.FittingClient";

    private final LoggingFacility log;

    // fitting client listener
    private final FittingClientListener fittingClientListener;

    // transport
    private final LiveSwitchTransport transport;

    // services
    private final FromHiService.Client fromHiClient;
    /**
     * Both clients write through the same framed protocol, so calls made through either share one
     * byte stream, each call in its own frame.
     */
    private final NotificationFromHiService.Client notificationFromHiClient;

    /**
     * Constructor
     *
     * @param fittingClientListener - FittingClientListener
     * @param transport             - LiveSwitchTransport
     * @param log                   - LoggingFacility
     */
    public FittingClient(FittingClientListener fittingClientListener,
                         LiveSwitchTransport transport,
                         LoggingFacility log) {
        this.log = log;

        // save fitting client listener and transport
        this.fittingClientListener = fittingClientListener;
        // The transport is kept for start and stop, and this object subscribes to it so the
        // transport's state changes reach didChangeState and then the listener.
        this.transport = transport;
        // add listener
        transport.addListener(this);

        // thrift
        TFramedTransport framedTransport = new TFramedTransport(transport);
        // Framing puts the length in front of each message so the receiver can split the
        // continuous channel into whole Thrift messages.
        TProtocol protocol = new TBinaryProtocol(framedTransport);
        // Each multiplexed protocol puts its service name and a colon in front of method names,
        // e.g. "FHI:SendDataToFittingApp", so the remote processor must be registered under the
        // same name.
        TMultiplexedProtocol fromHiProtocol = new TMultiplexedProtocol(protocol, "FHI");
        fromHiClient = new FromHiService.Client.Factory().getClient(fromHiProtocol);
        TMultiplexedProtocol notificationFromHiProtocol = new TMultiplexedProtocol(protocol, "NO");
        notificationFromHiClient = new NotificationFromHiService.Client.Factory().getClient(notificationFromHiProtocol);
    }

    /**
     * start
     *
     * @param parameters          - parameters
     * @param authenticationToken - authentication token
     * @param roomId              - room Id
     */
    public void start(Map<String, Object> parameters, String authenticationToken, String roomId) {
        // Parameters, token and room id are accepted but not used; only the transport is opened.
        log.i(TAG, "start()");

        // open transport
        // results will be received via new listener call back
        transport.open();
    }

    /**
     * stop
     */
    public void stop() {
        log.i(TAG, "stop()");

        // close transport
        transport.close();
    }

    //region remote to spl services

    @Override
    public void SendDataToFittingApp(int deviceHandle, List<ByteBuffer> data) {
        // Only the send_ half of the generated client is called, which writes the request and
        // returns without waiting for a response, so this never blocks on the remote side
        // answering.
        try {
            // direct call, not queued
            fromHiClient.send_SendDataToFittingApp(deviceHandle, data);

            // for logging purpose
            log.d(TAG, "SendDataToFittingApp() deviceHandle: " + deviceHandle + ", size: " + data.size());
        } catch (TTransportException ex) {
            // An end-of-file transport error, raised when the underlying stream has ended, is
            // logged as info; other transport errors are logged as errors.
            if (ex.getType() == TTransportException.END_OF_FILE) {
                log.i(TAG, "SendDataToFittingApp() deviceHandle: " + deviceHandle + ", exception: " + ex.getMessage());
            } else {
                log.e(TAG, "SendDataToFittingApp() deviceHandle: " + deviceHandle, ex);
            }
        } catch (Exception e) {
            // All other exceptions are logged and swallowed, so a failed send shows up only in the
            // log.
            log.e(TAG, "SendDataToFittingApp() deviceHandle: " + deviceHandle, e);
        }
    }

    @Override
    public void NotifyDeviceDisconnected(int deviceHandle) {

        // Same one-way pattern as SendDataToFittingApp, through the notification client.
        try {
            // direct call, not queued
            notificationFromHiClient.send_NotifyDeviceDisconnected(deviceHandle);

            // for logging purpose
            log.i(TAG, "NotifyDeviceDisconnected() deviceHandle: " + deviceHandle);
        } catch (TTransportException ex) {
            if (ex.getType() == TTransportException.END_OF_FILE) {
                log.i(TAG, "NotifyDeviceDisconnected() deviceHandle: " + deviceHandle + ", exception: " + ex.getMessage());
            } else {
                log.e(TAG, "NotifyDeviceDisconnected() deviceHandle: " + deviceHandle, ex);
            }
        } catch (Exception e) {
            log.e(TAG, "NotifyDeviceDisconnected() deviceHandle: " + deviceHandle, e);
        }
    }

    //endregion

    //region fitting transport listener

    /**
     * didChangeState (from transport)
     *
     * @param fittingStatus - fitting status
     */
    public void didChangeState(FittingStatus fittingStatus) {

        // inform listener
        fittingClientListener.didChangeState(fittingStatus);
    }

    //endregion fitting transport listener
}
