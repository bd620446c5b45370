package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment

/**
 * States that are exclusive to [ApplyAdjustmentDialogViewModel]
 *
 * @property PREPARE The state that starts the workflow with the preparation step.
 * @property UNAVAILABLE The state for handling availability errors from [sessionProvider][SessionProvider].
 * @property APPLY The state for applying the fitting of the given fitting session id.
 * @property RETRY The state for going back to the preparation step after an error while applying the fitting.
 * @property SUCCESS The state when the fitting has been applied successfully.
 * @property ERROR The state for handling errors during applying the fitting message.
 * @property END The final state for resetting the workflow for the next time.
 */
enum class ApplyAdjustmentState {
    /**
     * starts the applying workflow.
     */
    PREPARE,

    /**
     * applies the fitting
     */
    APPLY,

    /**
     * retries after an error while applying the fitting
     */
    RETRY,

    /**
     * fitting applied successfully
     */
    SUCCESS,

    /**
     * fitting is not available
     */
    UNAVAILABLE,

    /**
     * applying the fitting failed
     */
    ERROR,

    /**
     * Final state to end the flow
     */
    END
}
