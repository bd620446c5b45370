/*
 * Keeps the authentication token and publishes its state to bound observers through an
 * RSActivePassiveObserverModel, with this class acting as the model's delegate. setToken and
 * resetToken change the token and then call the model's update. allStarted and allStopped check
 * only whether a token is held. initialize and notify both map the model's general state one to
 * one onto RSAuthenticationState, and they pass the token only in the STARTED state. When no model
 * is injected, one is created with a main-looper Handler.
 */
package com.galvemex.remotesupport.model.authentication

import android.os.Handler
import android.os.Looper
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState
import com.galvemex.remotesupport.common.error.RemoteSupportError
import com.galvemex.remotesupport.common.utils.Model
import com.galvemex.remotesupport.model.activepassiveobserver.RSActivePassiveObserverModel

open class RSAuthentication(model: RSActivePassiveObserverModel<RSAuthenticationObserver>? = null) :
    RSActivePassiveObserverModel.Delegate<RSAuthenticationObserver> {

    private val model: RSActivePassiveObserverModel<RSAuthenticationObserver>

    private var authenticationToken: String? = null

    init {
        this.model = model ?: RSActivePassiveObserverModel("Authentication", Handler(Looper.getMainLooper()))
        // Registers this instance as the delegate, so the model can query token presence and call
        // back into initialize and notify.
        this.model.setDelegate(this)
    }

    /**
     * Bind an observer to the model.
     *
     * @param observer the observer.
     * @return true if the observer is bound.
     */
    open fun bindObserver(observer: RSAuthenticationObserver) = model.bind(observer)

    /**
     * Unbind an observer from the model.
     *
     * @param observer the observer.
     * @return true if the observer has been unbound.
     */
    open fun unbindObserver(observer: RSAuthenticationObserver) = model.unbind(observer)

    fun setToken(token: String) {
        Model.Log.i(TAG, "setToken() token: ${Model.Log.getPlaceholder(token)}")
        authenticationToken = token
        model.update(null, false)
    }

    fun resetToken(error: RemoteSupportError?) {
        Model.Log.i(TAG, "resetToken() error: $error")
        authenticationToken = null
        // The error goes to the model's update; notify receives an error argument and passes it to
        // the observer unchanged.
        model.update(error, false)
    }

    // ===============================================================
    // Delegate<Observer>
    // ===============================================================

    override fun starting(): RemoteSupportError? {
        // nothing to do
        return null
    }

    /**
     * Started and stopped both depend only on whether a token is held, so these two checks always
     * give opposite results.
     */
    override fun allStarted(): Boolean {
        return authenticationToken != null
    }

    /**
     * Dropping the token makes allStopped true at once, which fits the stopping delay of zero
     * below.
     */
    override fun stopping() {
        authenticationToken = null
    }

    override fun allStopped(): Boolean {
        return authenticationToken == null
    }

    override fun getStoppingDelayMs(): Int
        = 0

    override fun didChange(generalState: GeneralState?) {
        // nothing to do
    }

    /**
     * Returns false without calling the observer when the state is null. Otherwise it returns true
     * even if observer is null, and it ignores the Boolean the observer returns.
     */
    override fun initialize(observer: RSAuthenticationObserver?, generalState: GeneralState?): Boolean {
        val authenticationState: RSAuthenticationState
        var token: String? = null
        when (generalState) {
            GeneralState.STARTING -> authenticationState = RSAuthenticationState.STARTING
            GeneralState.STARTED -> {
                authenticationState = RSAuthenticationState.STARTED
                // Only STARTED carries the token; every other state passes null.
                token = authenticationToken
            }
            GeneralState.STOPPING -> authenticationState = RSAuthenticationState.STOPPING
            GeneralState.STOPPED -> authenticationState = RSAuthenticationState.STOPPED
            null -> {
                Model.Log.e(TAG, "initialize() generalState: ??")
                return false
            }
        }
        observer?.initializeAuthenticationState(authenticationState, token)
        return true
    }

    /**
     * Same mapping as initialize. A null state is logged and dropped, and the error is passed to
     * the observer as it was received.
     */
    override fun notify(observer: RSAuthenticationObserver?, generalState: GeneralState?, error: RemoteSupportError?) {
        val authenticationState: RSAuthenticationState
        var token: String? = null
        when (generalState) {
            GeneralState.STARTING -> authenticationState = RSAuthenticationState.STARTING
            GeneralState.STARTED -> {
                authenticationState = RSAuthenticationState.STARTED
                token = authenticationToken
            }
            GeneralState.STOPPING -> authenticationState = RSAuthenticationState.STOPPING
            GeneralState.STOPPED -> authenticationState = RSAuthenticationState.STOPPED
            null -> {
                Model.Log.e(TAG, "notify() generalState: ??")
                return
            }
        }
        observer?.didChangeAuthenticationState(authenticationState, token, error)
    }

    companion object {
        private const val TAG = "RSAuthentication"
    }
}
