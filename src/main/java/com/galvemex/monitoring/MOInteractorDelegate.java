package com.galvemex.monitoring;

import java.util.ArrayList;

/**
 * Every call here is asynchronous, so results come back through callbacks rather than return
 * values.
 */
public abstract class MOInteractorDelegate
{
    // Connect to a device asynchronously.
    public abstract void connectMonitoringDevice(String deviceId);

    // Disconnect from a device asynchronously.
    public abstract void disconnectMonitoringDevice(String deviceId);

    // Read a file of a device asynchronously.
    public abstract void readFileOfDevice(String deviceId, MOFileName fileName);

    // Read objects of a device asynchronously.
    public abstract void readSamObjectsOfDevice(String deviceId, ArrayList<MOReadObjectRequest> objects, MOObjectAccessPriority priority);

    // Starts a timer that expires after 'interval' milli-seconds.
    public abstract void startTimer(int interval);

    // Write a file of a device asynchronously.
    public abstract void writeFileOfDevice(String deviceId, MOFileName fileName, byte[] data);

    // Write objects of a device asynchronously.
    public abstract void writeSamObjectsOfDevice(String deviceId, ArrayList<MOObjectMessage> objects);
}
