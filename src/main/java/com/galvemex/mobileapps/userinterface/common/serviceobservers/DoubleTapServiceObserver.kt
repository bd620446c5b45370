/*
 * Splits the application-level double-tap state callback into up to four optional, finer-grained
 * callbacks for the user interface. Each onStateChanged call posts one task through
 * ThreadHelper.postOnMainThread, and that task invokes the supplied callbacks in a fixed order:
 * sync can-execute, tap configurations, per-side can-execute, then enabled.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DoubleTapConfiguration
import com.galvemex.mobileapps.application.TapSensitivityConfiguration
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * Observer for the DoubleTapService state changes.
 */
class DoubleTapServiceObserver(
    private val onEnabledChanged: ((enabled: Boolean) -> Unit)? = null,
    private val onTapConfigurationsChanged: ((leftTapGesture: DoubleTapConfiguration, rightTapGesture: DoubleTapConfiguration) -> Unit)? = null,
    private val onSetTapConfigurationCanExecuteChanged: ((leftCanExecute: CanExecuteState, rightCanExecute: CanExecuteState) -> Unit)? = null,
    private val onSyncCanExecuteChanged: ((canExecute: CanExecuteState) -> Unit)? = null
) : com.galvemex.mobileapps.application.DoubleTapServiceObserver() {

    /**
     * The posted lambda captures the arguments of this call, so the callbacks get this call's
     * values even if the task runs later.
     */
    override fun onStateChanged(
        enabled: Boolean?,
        leftTapGesture: DoubleTapConfiguration,
        rightTapGesture: DoubleTapConfiguration,
        leftSetDoubleTapConfigurationCanExecute: CanExecuteState,
        rightSetDoubleTapConfigurationCanExecute: CanExecuteState,
        syncDoubleTapConfigurationCanExecute: CanExecuteState,
        tapSensitivityConfigurationLeft: TapSensitivityConfiguration?,
        tapSensitivityConfigurationRight: TapSensitivityConfiguration?,
        canExecuteTapSensitivityLeft: CanExecuteState?,
        canExecuteTapSensitivityRight: CanExecuteState?
    ) {
        ThreadHelper.postOnMainThread {
            // Any callback left null is skipped, and the others still run.
            onSyncCanExecuteChanged?.invoke(syncDoubleTapConfigurationCanExecute)
            onTapConfigurationsChanged?.invoke(leftTapGesture, rightTapGesture)
            onSetTapConfigurationCanExecuteChanged?.invoke(
                leftSetDoubleTapConfigurationCanExecute,
                rightSetDoubleTapConfigurationCanExecute
            )
            // A null enabled value is reported as false, so this callback always receives a
            // non-null Boolean.
            onEnabledChanged?.invoke(enabled == true)
        }
    }

}
