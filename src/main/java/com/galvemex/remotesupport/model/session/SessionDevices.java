/*
 * Keeps a record for each serial number of the bytes sent and received and whether that device has
 * rebooted. Session uses these records to decide when a stop is complete. Any event for an unknown
 * serial number first creates its record. reset drops all records.
 */
package com.galvemex.remotesupport.model.session;

import java.util.HashMap;
import java.util.Map;

public class SessionDevices {

    private final Map<String, SessionDevice> devices;

    public SessionDevices() {
        devices = new HashMap<>();
    }

    public void reset() {
        devices.clear();
    }

    public void didSend(final String serialNumber, final int sendBytes) {
        SessionDevice sessionDevice = devices.get(serialNumber);
        if (sessionDevice == null) {
            sessionDevice = new SessionDevice();
            devices.put(serialNumber, sessionDevice);
        }
        sessionDevice.setSend(sendBytes);
    }

    public void didReceive(final String serialNumber, final int receiveBytes) {
        SessionDevice sessionDevice = devices.get(serialNumber);
        if (sessionDevice == null) {
            sessionDevice = new SessionDevice();
            devices.put(serialNumber, sessionDevice);
        }
        sessionDevice.setReceive(receiveBytes);
    }

    public void didReboot(final String serialNumber) {
        SessionDevice sessionDevice = devices.get(serialNumber);
        if (sessionDevice == null) {
            sessionDevice = new SessionDevice();
            devices.put(serialNumber, sessionDevice);
        }
        sessionDevice.setReboot(true);
    }

    /**
     * Returns true when every record has rebooted, and also when there are no records, so an empty
     * set counts as fully rebooted.
     */
    public boolean allReboot() {
        for (SessionDevice sessionDevice : devices.values()) {
            if (!sessionDevice.isReboot()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Byte totals and the reboot flag for one device. Despite their names, setSend and setReceive
     * add to the running totals rather than replacing them.
     */
    private static class SessionDevice {
        private int receive;
        private int send;
        private boolean reboot;

        public int getReceive() {
            return receive;
        }

        public int getSend() {
            return send;
        }

        public boolean isReboot() {
            return reboot;
        }

        public void setReboot(boolean reboot) {
            this.reboot = reboot;
        }

        /**
         * For example, setReceive(100) then setReceive(20) leaves receive at 120.
         */
        public void setReceive(int receive) {
            this.receive += receive;
        }

        public void setSend(int send) {
            this.send += send;
        }
    }
}
