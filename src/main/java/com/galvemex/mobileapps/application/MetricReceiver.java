/*
 * Callback that takes the list of metrics produced by one request.
 */
package com.galvemex.mobileapps.application;

public abstract class MetricReceiver {
    public abstract void receive(java.util.ArrayList<Metric> metrics);
}
