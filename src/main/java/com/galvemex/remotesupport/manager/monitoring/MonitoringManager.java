/*
 * Declares adding a MonitoringListener and requesting a read of rendezvous IDs.
 */
package com.galvemex.remotesupport.manager.monitoring;

public interface MonitoringManager {

    void addListener(MonitoringListener monitoringListener);

    void readRendezvousId();
}
