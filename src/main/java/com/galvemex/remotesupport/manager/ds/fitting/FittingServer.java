/*
 * Serves incoming Thrift calls from the peer over an IceLink transport. A multiplexed processor
 * routes each framed binary request by its service name (BS, CA, CO, EX, THI or RB) to this
 * object, which implements all six interfaces. start opens the transport and starts a thread that
 * runs run, which handles one request per loop until started is cleared by stop or by a failure;
 * stop closes the transport and waits for run to notify it. Device data, connected-device queries
 * and reboots are passed to the FittingServerListener; the exclusive access and synchronization
 * calls are only logged.
 */
package com.galvemex.remotesupport.manager.ds.fitting;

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
import com.galvemex.remotesupport.common.utils.Manager;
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

public class FittingServer implements FittingTransportListener, Runnable
        , BinauralSynchronizationService.Iface
        , CapabilityService.Iface
        , ControlService.Iface
        , ExclusiveAccessService.Iface
        , ToHiService.Iface
        , RebootService.Iface
{

    private final String TAG = "manager.ds.FittingServer";

    private final FittingServerListener fittingServerListener;
    private final IceLinkTransport transport;
    private final TProcessor processor;
    private final TProtocol protocol;

    /**
     * True from start until stop or a processing failure; run's loop tests it before each request.
     */
    private boolean started;

    public FittingServer(FittingServerListener fittingServerListener, IceLinkTransport transport) {
        this.fittingServerListener = fittingServerListener;
        this.transport = transport;
        this.transport.addListener(this);
        TFramedTransport tFramedTransport = new TFramedTransport(transport);
        // The same protocol object serves as input and output for each processed call.
        this.protocol = new TBinaryProtocol(tFramedTransport);

        TMultiplexedProcessor multiplexedProcessor = new TMultiplexedProcessor();

        BinauralSynchronizationService.Processor<BinauralSynchronizationService.Iface> tBinauralSynchronizationService;
        tBinauralSynchronizationService = new BinauralSynchronizationService.Processor<>(this);
        // A request with a name not registered here makes process throw, which ends the server
        // loop.
        multiplexedProcessor.registerProcessor("BS", tBinauralSynchronizationService);

        CapabilityService.Processor<CapabilityService.Iface> tCapabilityServiceProcessor;
        tCapabilityServiceProcessor = new CapabilityService.Processor<>(this);
        multiplexedProcessor.registerProcessor("CA", tCapabilityServiceProcessor);

        ControlService.Processor<ControlService.Iface> tControlServiceProcessor;
        tControlServiceProcessor = new ControlService.Processor<>(this);
        multiplexedProcessor.registerProcessor("CO", tControlServiceProcessor);

        ExclusiveAccessService.Processor<ExclusiveAccessService.Iface> tExclusiveAccessServiceProcessor;
        tExclusiveAccessServiceProcessor = new ExclusiveAccessService.Processor<>(this);
        multiplexedProcessor.registerProcessor("EX", tExclusiveAccessServiceProcessor);

        ToHiService.Processor<ToHiService.Iface> tToHiServiceProcessor;
        tToHiServiceProcessor = new ToHiService.Processor<>(this);
        multiplexedProcessor.registerProcessor("THI", tToHiServiceProcessor);

        RebootService.Processor<RebootService.Iface> tRebootServiceProcessor;
        tRebootServiceProcessor = new RebootService.Processor<>(this);
        multiplexedProcessor.registerProcessor("RB", tRebootServiceProcessor);

        this.processor = multiplexedProcessor;
    }

    public void start(Map<String, Object> config, String sessionToken, String sessionPeer) {
        // A second start while running does nothing.
        if (!started) {
            Manager.Log.i(TAG, "start()");
            transport.open();
            // Set before the thread starts so that run's first loop test sees true.
            started = true;
            new Thread(this).start();
        }
    }

    public void stop() {
        // Holding the monitor is required for wait, which releases it until run calls notifyAll.
        synchronized (this) {
            if (started) {
                Manager.Log.i(TAG, "stop()");
                // Cleared before closing so that run's catch block does not close the transport a
                // second time and the loop exits on its next test.
                started = false;
                transport.close();
                try {
                    // Returns once run reaches its notifyAll.
                    this.wait();
                } catch (Exception e) {
                    Manager.Log.w(TAG, " stop() exception: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public void run() {
        Manager.Log.i(TAG, "run() start");
        // STARTED is reported from the server thread before the first request is read.
        fittingServerListener.didChangeState(new FittingStatus(FittingStatus.FittingEntity.SERVER_LOOP, GeneralStatus.GeneralState.STARTED, null));
        while (started) {
            try {
                // Reads one request, dispatches it to the matching method here and writes any
                // response.
                processor.process(protocol, protocol);
            } catch (Exception e) {
                Manager.Log.i(TAG, "run() exception: " + e.getMessage());
                // If the failure follows stop, started is already false and the transport is left
                // to stop's close.
                if (started) {
                    transport.close();
                }
                // Every exit through an exception, including one caused by stop closing the
                // transport, reports STOPPING with the exception wrapped as the error.
                fittingServerListener.didChangeState(new FittingStatus(FittingStatus.FittingEntity.SERVER_LOOP, GeneralStatus.GeneralState.STOPPING, new RemoteSupportError(e)));
                started = false;
            }
        }
        Manager.Log.i(TAG, "run(): end");
        // Wakes the stop call waiting on this object.
        synchronized (this) {
            this.notifyAll();
        }
        fittingServerListener.didChangeState(new FittingStatus(FittingStatus.FittingEntity.SERVER_LOOP, GeneralStatus.GeneralState.STOPPED, null));
    }

    // FittingTransportListener
    @Override
    public void didChangeState(FittingStatus fittingStatus) {
        fittingServerListener.didChangeState(fittingStatus);
    }

    // ExclusiveAccessService.Iface
    @Override
    public void EnableExclusiveAccess(int i) {
        Manager.Log.e(TAG, "EnableExclusiveAccess() is not yet handled.");
    }

    @Override
    public void DisableExclusiveAccess(int i) {
        Manager.Log.e(TAG, "DisableExclusiveAccess() is not yet handled.");
    }

    // BinauralSynchronizationService.Iface
    @Override
    public void EnableSynchronization(List<Integer> list) {
        Manager.Log.e(TAG, "EnableSynchronization() is not yet handled.");
    }

    @Override
    public void DisableSynchronization() {
        Manager.Log.e(TAG, "DisableSynchronization() is not yet handled.");
    }

    @Override
    public void CancelSynchronization(int i) {
        Manager.Log.e(TAG, "CancelSynchronization() is not yet handled.");
    }

    // CapabilityService.Iface
    @Override
    public List<String> GetSetSupportedServices(List<String> list) throws TException {
        Manager.Log.i(TAG, "GetSetSupportedServices() supportedServices: " + list);

        // The peer must list both "NO" and "FHI", the services FittingClient calls; for example
        // ["NO", "FHI", "X"] passes, while ["NO"] or an empty list throws SERVICE_NOT_SUPPORTED,
        // and duplicates change nothing.
        boolean HasNO = false;
        boolean HasFHI = false;
        for (String aList : list) {
            if (aList.compareTo("NO") == 0) {
                HasNO = true;
            } else if (aList.compareTo("FHI") == 0) {
                HasFHI = true;
            }
        }
        if (!HasNO || !HasFHI) {
            throw new MobileAppException(ErrorCode.SERVICE_NOT_SUPPORTED);
        }

        // The reply names CA, CO, THI and RB; BS and EX are registered in the processor but not
        // listed.
        List<String> out = new ArrayList<>();
        out.add("CA");
        out.add("CO");
        out.add("THI");
        out.add("RB");
        Manager.Log.i(TAG, "GetSetSupportedServices() mySupportedServices: " + out);
        return out;
    }

    // ControlService.Iface
    @Override
    public void SendDataToDevice(int deviceHandle, List<DeviceData> list) {
        Manager.Log.d(TAG, "SendDataToDevice() deviceHandle: " + deviceHandle + ", size: " + list.size());
        // Each DeviceData is passed on separately in list order; expectedResponseLength is only
        // logged.
        for (DeviceData deviceData: list) {
            Manager.Log.d(TAG, "SendDataToDevice() deviceHandle: " + deviceHandle + ", length: " + deviceData.getPayload().length + ", ERL: " + deviceData.expectedResponseLength);
            fittingServerListener.didReceiveData(deviceHandle, deviceData.getPayload());
        }
    }

    @Override
    public List<Integer> GetConnectedDevices() {
        Manager.Log.i(TAG, "GetConnectedDevices()");
        // The listener's list is returned as the reply as it is.
        return fittingServerListener.deviceHandles();
    }

    // RebootService.Iface
    @Override
    public void Reboot(int deviceHandle) {
        Manager.Log.d(TAG, "Reboot() deviceHandle: " + deviceHandle);
        // The reboot request goes to the listener with the device handle unchanged.
        fittingServerListener.rebootHd(deviceHandle);
    }
}
