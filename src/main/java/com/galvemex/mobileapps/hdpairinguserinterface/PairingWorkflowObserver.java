package com.galvemex.mobileapps.hdpairinguserinterface;

/**
 * Interface enabling the view to react on workflow requests by the user.
 */
public abstract class PairingWorkflowObserver {
    /** Called if a request to change the workflow to another step was triggered. */
    public abstract void changeToStepRequested(
            PairingWorkflowStep requestedFromStep,
            PairingWorkflowStep requestedToStep
    );

    /** Called if a request to exit the workflow was triggered. */
    public abstract void exitWorkflowRequested(
            PairingWorkflowStep currentActiveStep
    );

    /** Called if a request to finish the workflow was triggered. */
    public abstract void finishWorkflowRequested();
}
