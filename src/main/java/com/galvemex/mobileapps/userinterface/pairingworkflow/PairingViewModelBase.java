/*
 * Base for the view models of pairing-workflow screens, which report to the pairing workflow
 * service. Each subclass names its step through getStepEnum. On start, the service is told that
 * this step began. A back press asks the service to move to the previous step.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow;

import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowService;
import com.galvemex.mobileapps.hdpairinguserinterface.PairingWorkflowStep;
import com.galvemex.mobileapps.hdpairinguserinterfacefactories.PairingWorkflowFactory;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;

public abstract class PairingViewModelBase extends ViewModelBase {

    protected PairingWorkflowService pairingWorkflowService;

    protected PairingViewModelBase(PairingWorkflowFactory pairingWorkflowFactory) {

        this.pairingWorkflowService = pairingWorkflowFactory.getPairingWorkflowServiceSingleton();
    }

    //
    // Template Methods.
    //

    protected abstract PairingWorkflowStep getStepEnum();

    //
    // Overridden ViewModelBase methods.
    //

    @Override
    public void start() {

        super.start();

        // super.start() runs first; the step is then reported asynchronously, so start returns
        // before the service handles it.
        pairingWorkflowService.stepStartedAsync(getStepEnum());
    }

    @Override
    public void backPressed() {

        // super.backPressed is not called; stepping back is left entirely to the workflow service.
        pairingWorkflowService.moveToPreviousStepAsync();
    }

}
