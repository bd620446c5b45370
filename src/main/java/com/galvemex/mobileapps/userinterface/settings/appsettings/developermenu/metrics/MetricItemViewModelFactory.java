/*
 * Keeps one TranslationManager and builds a MetricItemViewModel per Metric, so callers pass only
 * the metric and every view model it creates shares that translation manager.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics;

import com.galvemex.mobileapps.application.Metric;
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager;

public final class MetricItemViewModelFactory {

    private TranslationManager translationManager;

    public MetricItemViewModelFactory(TranslationManager translationManager) {
        this.translationManager = translationManager;
    }

    public MetricItemViewModel createMetricItemViewModel(Metric metric) {
        return new MetricItemViewModel(translationManager, metric);
    }
}
