/*
 * Immutable pair of text strings, a measurement and its details, forming one entry of a Metric's
 * value list.
 */
package com.galvemex.mobileapps.application;

public final class MetricData {
    final String details;

    final String measurement;

    public MetricData(String details, String measurement) {
        this.details = details;
        this.measurement = measurement;
    }

    public String getDetails() {
        return details;
    }

    public String getMeasurement() {
        return measurement;
    }

    /**
     * Both strings print unquoted, so a null shows as the word null.
     */
    @Override
    public String toString() {
        return "MetricData{" +
                "details=" + details +
                "," + "measurement=" + measurement +
                "}";
    }
}
