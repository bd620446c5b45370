package com.galvemex.mobileapps.analytics;

import com.galvemex.mobileapps.analytics.impl.FirebaseAnalytics;
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator;
import com.galvemex.mobileapps.ditutility.ContainerRegistrar;

/**
 * Analytics Library ProjectConfigurator definition file
 */
public final class ProjectConfigurator extends AbstractContainerConfigurator {

    /**
     * Method to override for registering your types using the passed registrar
     * and the descriptor
     * @param registrar registrar to register your types with in order to be resolved
     */
    @Override
    public void configure(ContainerRegistrar registrar) {
        // A single FirebaseAnalytics instance serves every AnalyticsLogger request, so it must
        // tolerate being shared.
        registrar.registerSingleton(FirebaseAnalytics.class, AnalyticsLogger.class);
    }
}
