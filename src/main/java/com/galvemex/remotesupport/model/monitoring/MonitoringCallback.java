/*
 * Empty marker type under which Monitoring stores pending callbacks for each request type.
 */
package com.galvemex.remotesupport.model.monitoring;

public interface MonitoringCallback {
}
