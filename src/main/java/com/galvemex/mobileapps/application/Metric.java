/*
 * Immutable named group of measurements: a metric type, a tag and a list of MetricData entries,
 * delivered in lists to a MetricReceiver.
 */
package com.galvemex.mobileapps.application;

public final class Metric {
    final MetricType type;

    final String tag;

    final java.util.ArrayList<MetricData> values;

    public Metric(MetricType type, String tag, java.util.ArrayList<MetricData> values) {
        this.type = type;
        this.tag = tag;
        // The list is stored by reference, not copied, so later changes made by the caller show
        // through getValues and toString.
        this.values = values;
    }

    public String getTag() {
        return tag;
    }

    public MetricType getType() {
        return type;
    }

    public java.util.ArrayList<MetricData> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "Metric{" +
                "type=" + type +
                "," + "tag=" + tag +
                "," + "values=" + values +
                "}";
    }
}
