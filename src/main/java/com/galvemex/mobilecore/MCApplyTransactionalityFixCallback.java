package com.galvemex.mobilecore;

/**
 * Callback invoked when a transactionality fix has been applied.
 */
interface MCApplyTransactionalityFixCallback {
    /**
     * The failure argument accompanies the applied-fix name when the fix reports a problem.
     */
    void onFixApplied(String successfullyAppliedFix, MCCommunicationFailure failure);
}
