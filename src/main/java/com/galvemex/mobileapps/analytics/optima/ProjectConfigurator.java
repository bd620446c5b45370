/*
 * Wires the dispatcher into the dependency container: the implementation class from this package's
 * impl subpackage is registered as a singleton alongside the base analytics AnalyticsDispatcher
 * type.
 */
package com.galvemex.mobileapps.analytics.optima;

import com.galvemex.mobileapps.analytics.optima.impl.AnalyticsDispatcher;
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator;
import com.galvemex.mobileapps.ditutility.ContainerRegistrar;

public final class ProjectConfigurator extends AbstractContainerConfigurator {
    @Override
    public void configure(ContainerRegistrar containerRegistrar) {
        containerRegistrar.registerSingleton(
            AnalyticsDispatcher.class,com.galvemex.mobileapps.analytics.AnalyticsDispatcher.class);
    }
}
