/*
 * Registers this module's services with the dependency container when configure is called:
 * RatingsDatabaseStore is passed to registerSingleton together with the abstract RatingsStore
 * type, while FxService and ThreadHelper are each registered as singletons by class alone.
 */
package com.galvemex.mobileapps.patientinsights;

import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator;
import com.galvemex.mobileapps.ditutility.ContainerRegistrar;
import com.galvemex.mobileapps.patientinsights.fx.FxService;
import com.galvemex.mobileapps.patientinsights.impl.RatingsDatabaseStore;
import com.galvemex.mobileapps.patientinsights.utility.ThreadHelper;

public final class ProjectConfigurator extends AbstractContainerConfigurator {
    @Override
    public void configure(ContainerRegistrar registrar) {
        registrar.registerSingleton(RatingsDatabaseStore.class, RatingsStore.class);
        registrar.registerSingleton(FxService.class);
        registrar.registerSingleton(ThreadHelper.class);
    }
}
