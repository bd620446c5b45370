/*
 * Declares starting a scan with an options map, stopping it, and setting its listener.
 */
package com.galvemex.remotesupport.manager.scan;

import java.util.Map;

public interface ScanManager {

    void setScanListener(ScanManagerListener listener);

    void startScan(Map<String, Object> startOptionsMap);

    void stopScan();
}
