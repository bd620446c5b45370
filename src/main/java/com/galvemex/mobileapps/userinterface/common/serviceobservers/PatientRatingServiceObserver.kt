/*
 * Fans out each patient rating state snapshot from the patientinsights observer to seven optional
 * single-value callbacks, running them inside a block passed to ThreadHelper.postOnMainThread.
 * Every non-null callback is called on every onStateChanged with the current value, whether or not
 * that value differs from the last one, so receivers must tolerate repeated values.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class PatientRatingServiceObserver(
    private val onIsEnabledChanged: ((Boolean) -> Unit)? = null,
    private val onIsActivatedChanged: ((Boolean) -> Unit)? = null,
    private val onPendingPatientRatingCountChanged: ((Int) -> Unit)? = null,
    private val onSubmitPatientRatingCanExecuteChanged: ((Boolean) -> Unit)? = null,
    private val onSubmitActivationCodeCanExecuteChanged: ((Boolean) -> Unit)? = null,
    private val onDeactivateCanExecuteChanged: ((Boolean) -> Unit)? = null,
    private val onEndUserIdChanged: ((String?) -> Unit)? = null
) : com.galvemex.mobileapps.patientinsights.PatientRatingServiceObserver() {
    /**
     * clientSecret is part of the overridden signature but is not passed to any callback.
     * endUserId is forwarded unchanged, null included.
     */
    override fun onStateChanged(
        isEnabled: Boolean,
        isActivated: Boolean,
        pendingPatientRatingCount: Int,
        submitPatientRatingCanExecute: Boolean,
        submitActivationCodeCanExecute: Boolean,
        deactivateCanExecute: Boolean,
        endUserId: String?,
        clientSecret: String?
    ) {
        ThreadHelper.postOnMainThread {
            onIsEnabledChanged?.invoke(isEnabled)
            onIsActivatedChanged?.invoke(isActivated)
            onPendingPatientRatingCountChanged?.invoke(pendingPatientRatingCount)
            onSubmitPatientRatingCanExecuteChanged?.invoke(submitPatientRatingCanExecute)
            onSubmitActivationCodeCanExecuteChanged?.invoke(submitActivationCodeCanExecute)
            onDeactivateCanExecuteChanged?.invoke(deactivateCanExecute)
            onEndUserIdChanged?.invoke(endUserId)
        }
    }
}
