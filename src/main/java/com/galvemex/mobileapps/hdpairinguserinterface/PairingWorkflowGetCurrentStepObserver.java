package com.galvemex.mobileapps.hdpairinguserinterface;

/** View layer's interface to receive the current pairing workflow step (to be implemented in View layer) */
public abstract class PairingWorkflowGetCurrentStepObserver {
    /** Called when the current pairing workflow step was received */
    public abstract void onGetCurrentStep(
            PairingWorkflowStep step
    );
}
