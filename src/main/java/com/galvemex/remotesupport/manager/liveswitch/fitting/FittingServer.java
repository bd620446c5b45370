/*
 * Serves Thrift calls arriving from the remote fitting app over a LiveSwitchTransport and turns
 * them into FittingServerListener calls. The constructor subscribes to the transport and registers
 * this object as the handler for six multiplexed services on a framed binary protocol. start opens
 * the transport and launches a thread running run(), which handles one request per loop pass until
 * the started flag is cleared or processing throws. stop clears the flag, closes the transport and
 * blocks until run() signals the end of its loop through this object's monitor.
 */
package com.galvemex.remotesupport.manager.liveswitch.fitting;

import com.galvemex.mobileapps.fittingchannel.BinauralSynchronizationService;
import com.galvemex.mobileapps.fittingchannel.CapabilityService;
import com.galvemex.mobileapps.fittingchannel.ControlService;
import com.galvemex.mobileapps.fittingchannel.DeviceData;
import com.galvemex.mobileapps.fittingchannel.ErrorCode;
import com.galvemex.mobileapps.fittingchannel.ExclusiveAccessService;
import com.galvemex.mobileapps.fittingchannel.MobileAppException;
import com.galvemex.mobileapps.fittingchannel.RebootService;
import com.galvemex.mobileapps.fittingchannel.ToHiService;
import com.galvemex.remotesupport.common.dto.FittingStatus;
import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.utils.LoggingFacility;
import com.galvemex.remotesupport.manager.fitting.FittingServerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.TMultiplexedProcessor;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TFramedTransport;

/**
 * FittingServer
 */
public class FittingServer implements FittingTransportListener,
        Runnable,
        BinauralSynchronizationService.Iface,
        CapabilityService.Iface,
        ControlService.Iface,
        ExclusiveAccessService.Iface,
        ToHiService.Iface,
        RebootService.Iface {

    private final String TAG = "manager.liveswitch.FittingServer";

    /**
     * Set by start and cleared by stop, or by run() after a processing failure; run() loops while
     * it is true.
     */
    private boolean started;

    private final LoggingFacility log;

    // fitting server listener
    private final FittingServerListener fittingServerListener;

    // transport
    private final LiveSwitchTransport transport;

    /**
     * Used both to read requests and to write replies, because the one transport carries both
     * directions.
     */
    private final TProtocol protocol;
    private final TProcessor processor;

    /**
     * Constructor
     *
     * @param fittingServerListener - FittingServerListener
     * @param transport             - LiveSwitchTransport
     * @param log                   - LoggingFacility
     */
    public FittingServer(FittingServerListener fittingServerListener,
                         LiveSwitchTransport transport,
                         LoggingFacility log) {
        this.log = log;

        // save fitting server listener and transport
        this.fittingServerListener = fittingServerListener;
        this.transport = transport;
        // add listener
        transport.addListener(this);

        // thrift
        TFramedTransport framedTransport = new TFramedTransport(transport);
        protocol = new TBinaryProtocol(framedTransport);
        TMultiplexedProcessor multiplexedProcessor = new TMultiplexedProcessor();
        // Each name must match the prefix the remote client puts on its method names; an incoming
        // call whose prefix has no registered processor makes process throw, which ends the loop
        // in run().
        multiplexedProcessor.registerProcessor("BS", new BinauralSynchronizationService.Processor<>(this));
        multiplexedProcessor.registerProcessor("CA", new CapabilityService.Processor<>(this));
        multiplexedProcessor.registerProcessor("CO", new ControlService.Processor<>(this));
        multiplexedProcessor.registerProcessor("EX", new ExclusiveAccessService.Processor<>(this));
        multiplexedProcessor.registerProcessor("THI", new ToHiService.Processor<>(this));
        multiplexedProcessor.registerProcessor("RB", new RebootService.Processor<>(this));
        processor = multiplexedProcessor;
    }

    //region remote to spl services

    /**
     * start
     *
     * @param parameters          - parameters
     * @param authenticationToken - authentication token
     * @param roomId              - room Id
     */
    public void start(Map<String, Object> parameters, String authenticationToken, String roomId) {

        // A second start while started is true does nothing, so only one processing thread runs at
        // a time.
        if (!started) {

            log.i(TAG, "start()");

            // open transport
            // results will be received via new listener call back
            transport.open();

            // start running
            started = true;
            new Thread(this).start();
        }
    }

    /**
     * stop
     */
    public void stop() {

        // stop holds the monitor while it checks and waits; wait releases the monitor so run() can
        // enter its synchronized notifyAll.
        synchronized (this) {

            if (started) {

                log.i(TAG, "stop()");

                // close transport
                started = false;
                // Clearing started before closing means that if the close makes the pending
                // process call throw, run() sees started as false, skips its own close and leaves
                // the loop.
                transport.close();

                // wait for end
                try {
                    // Blocks the caller until run() calls notifyAll after its loop, so stop
                    // returns once processing has finished.
                    wait();
                } catch (Exception e) {
                    log.w(TAG, " stop() exception: " + e.getMessage());
                }
            }
        }
    }

    //endregion

    //region thrift processor

    @Override
    public void run() {
        log.i(TAG, "run() start");

        fittingServerListener.didChangeState(new FittingStatus(FittingStatus.FittingEntity.SERVER_LOOP,
                GeneralStatus.GeneralState.STARTED, null));

        while (started) {
            // process Thrift

            try {
                // The multiplexed processor reads one message, chooses the registered processor by
                // the service-name prefix, calls the matching method on this object and writes the
                // result to the same protocol.
                processor.process(protocol, protocol);
            } catch (Exception e) {
                log.i(TAG, "run() exception: " + e.getMessage());

                // close transport
                if (started) {
                    // The transport is closed here only when stop has not already closed it.
                    transport.close();
                }

                // On a failure, listeners see SERVER_LOOP STARTED, then STOPPING with the error,
                // then STOPPED; after stop they see STARTED then STOPPED.
                fittingServerListener.didChangeState(new FittingStatus(FittingStatus.FittingEntity.SERVER_LOOP,
                        GeneralStatus.GeneralState.STOPPING, new RemoteSupportError(e)));

                started = false;
            }
        }
        log.i(TAG, "run(): end");
        // inform end
        synchronized (this) {
            // Wakes a stop call waiting in wait(); this happens before the STOPPED report, so stop
            // does not wait on listener work.
            notifyAll();
        }

        fittingServerListener.didChangeState(new FittingStatus(FittingStatus.FittingEntity.SERVER_LOOP,
                GeneralStatus.GeneralState.STOPPED, null));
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
        fittingServerListener.didChangeState(fittingStatus);
    }

    //endregion

    //region spl to remote services

    @Override
    public void SendDataToDevice(int deviceHandle, List<DeviceData> data) {
        log.d(TAG, "SendDataToDevice() deviceHandle: " + deviceHandle + ", size: " + data.size());

        // Each DeviceData payload is passed on separately, in list order; expectedResponseLength
        // is only logged. For example, a list of three entries gives three didReceiveData calls
        // with the same handle.
        for (DeviceData deviceData : data) {

            log.d(TAG, "SendDataToDevice() deviceHandle: " + deviceHandle + ", length: " +
                    deviceData.getPayload().length + ", ERL: " + deviceData.expectedResponseLength);

            // publish device data as received from fitting app
            fittingServerListener.didReceiveData(deviceHandle, deviceData.getPayload());
        }
    }

    @Override
    public List<Integer> GetConnectedDevices() {
        // The handle list comes straight from the listener and is returned to the remote caller as
        // the reply.
        log.i(TAG, "GetConnectedDevices()");

        // get list of hearing devices
        return fittingServerListener.deviceHandles();
    }

    /**
     * These methods only log an error and return normally, so the remote caller gets a successful
     * reply.
     */
    @Override
    public void EnableExclusiveAccess(int deviceHandle) {
        log.e(TAG, "EnableExclusiveAccess() is not yet handled.");
    }

    @Override
    public void DisableExclusiveAccess(int deviceHandle) {
        log.e(TAG, "DisableExclusiveAccess() is not yet handled.");
    }

    @Override
    public void EnableSynchronization(List<Integer> list) {
        log.e(TAG, "EnableSynchronization() is not yet handled.");
    }

    @Override
    public void DisableSynchronization() {
        log.e(TAG, "DisableSynchronization() is not yet handled.");
    }

    @Override
    public void CancelSynchronization(int deviceHandle) {
        log.e(TAG, "CancelSynchronization() is not yet handled.");
    }

    @Override
    public List<String> GetSetSupportedServices(List<String> supportedServices) throws TException {
        log.i(TAG, "GetSetSupportedServices() supportedServices: " + supportedServices);

        // Both flags must end up true: the remote side has to offer the "NO" and "FHI" services
        // that FittingClient calls.
        boolean matchNotification = false;
        boolean matchFitting = false;

        // compareTo returning zero is an exact, case-sensitive match; other names are ignored, and
        // repeated names do no harm.
        for (String service : supportedServices) {
            if (service.compareTo("NO") == 0) {
                // found notification service
                matchNotification = true;
            } else if (service.compareTo("FHI") == 0) {
                // found mobile app service
                matchFitting = true;
            }
        }

        // notification and fitting app service support needed
        if (!matchNotification || !matchFitting) {
            // not supported
            throw new MobileAppException(ErrorCode.SERVICE_NOT_SUPPORTED);
        }

        // hearing device supports these services
        List<String> mySupportedServices = new ArrayList<>();
        // Four of the six registered names are reported; "BS" and "EX" are registered but not
        // listed. For input ["NO","FHI"] the reply is ["CA","CO","THI","RB"], while for ["NO"] the
        // call throws SERVICE_NOT_SUPPORTED.
        mySupportedServices.add("CA");
        mySupportedServices.add("CO");
        mySupportedServices.add("THI");
        mySupportedServices.add("RB");

        log.i(TAG, "GetSetSupportedServices() mySupportedServices: " + mySupportedServices);
        return mySupportedServices;
    }

    @Override
    public void Reboot(int deviceHandle) {
        log.d(TAG, "Reboot() deviceHandle: " + deviceHandle);

        // The reboot request is forwarded with the handle exactly as received.
        fittingServerListener.rebootHd(deviceHandle);
    }

    //endregion
}
