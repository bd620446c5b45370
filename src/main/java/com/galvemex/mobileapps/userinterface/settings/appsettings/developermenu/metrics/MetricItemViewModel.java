/*
 * Presents one Metric as a list row whose text toggles between a collapsed and an expanded form.
 * getMetricData builds colored text from the metric's values, and onLayoutClicked flips isExpanded
 * and signals the binding. hasDetailedInfo, computed once in the constructor, decides whether that
 * toggle does anything. The type label goes through the TranslationManager; the tag does not.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.Bindable;

import com.galvemex.mobileapps.application.Metric;
import com.galvemex.mobileapps.application.MetricData;
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;

public final class MetricItemViewModel extends ViewModelBase {

    private Metric metric;
    private boolean hasDetailedInfo;
    private TranslationManager translationManager;
    private boolean isExpanded = false;

    public MetricItemViewModel(TranslationManager translationManager, Metric metric) {
        this.translationManager = translationManager;
        this.metric = metric;

        // Runs only here, so hasDetailedInfo reflects the values present at construction.
        initializeHasDetailedInfo();
    }

    @Bindable
    public String getMetricType() {
        // Translated again each time the binding reads it.
        return this.translationManager.translate(metric.getType());
    }

    public String getMetricTag() {
        return this.metric.getTag();
    }

    @Bindable
    public Spanned getMetricData() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        if (!isExpanded && !metric.getValues().isEmpty()) {
            // Collapsed view uses only the first value; a metric with no values shows nothing.
            String measurement = metric.getValues().get(0).getMeasurement();
            spannableStringBuilder.append(measurement);
            int measurementEndIndex = spannableStringBuilder.length();
            // The start index is derived back from the new length: appending a 5-character
            // measurement such as "12 ms" to an empty builder gives length 5, so the span covers 0
            // to 5.
            int measurementStartIndex = spannableStringBuilder.length() - measurement.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), measurementStartIndex, measurementEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.append("\n");
        } else {
            // Entries without details are left out of the expanded view.
            for(MetricData data :metric.getValues()) {
                if (!data.getDetails().isEmpty()) {
                    // Each entry renders as gray bracketed details, a newline, its black
                    // measurement, then a blank line. For details rx appended after 10 characters
                    // of text, the gray span runs from 10 to 14.
                    String details = "[" + data.getDetails() + "]";
                    spannableStringBuilder.append(details);
                    int detailsEndIndex = spannableStringBuilder.length();
                    int detailsStartIndex = spannableStringBuilder.length() - details.length();
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.GRAY), detailsStartIndex, detailsEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.append('\n');
                    String measurement = data.getMeasurement();
                    spannableStringBuilder.append(measurement);
                    int measurementEndIndex = spannableStringBuilder.length();
                    int measurementStartIndex = spannableStringBuilder.length() - measurement.length();
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), measurementStartIndex, measurementEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.append("\n\n");
                }
            }
        }
        return spannableStringBuilder;
    }

    public void onLayoutClicked(View view) {
        // Without this guard, a row with no details would expand to empty text, because the
        // expanded form skips entries that lack details.
        if (!this.hasDetailedInfo)
            return;

        // The flag is flipped before the notifications so that the rebound views read the new
        // state.
        isExpanded = !isExpanded;
        // Generated binding ids of the properties that depend on the expanded state.
        this.notifyPropertyChanged(103);
        this.notifyPropertyChanged(80);
    }

    private void initializeHasDetailedInfo() {
        for (MetricData data : metric.getValues()) {
            // Stops at the first entry with details; an empty value list leaves the flag false.
            if (!data.getDetails().isEmpty()) {
                hasDetailedInfo = true;
                return;
            }
        }
        hasDetailedInfo = false;
    }

    @Bindable
    public boolean getHasDetailedInfo() {
        return hasDetailedInfo;
    }

    @Bindable
    public boolean getIsExpanded() {
        return isExpanded;
    }
}
