/*
 * Base view model that is both an androidx ViewModel and a data binding Observable: layouts
 * register callbacks here, and the subclass calls notifyPropertyChanged or notifyChange when its
 * values change. The lifecycle methods do nothing except start and stop, which keep the started
 * flag that isStarted reports.
 */
package com.galvemex.mobileapps.userinterface.common.framework

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import com.galvemex.audiologicalcore.Side

/**
 * Base class of the view models: an androidx view model (so it has a viewModelScope) that the
 * data binding layouts observe, with the lifecycle of the [ViewModel] interface.
 */
abstract class ViewModelBase : androidx.lifecycle.ViewModel(), ViewModel, Observable {

    // region Members

    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    /**
     * True between start and stop; false before the first start.
     */
    private var started = false

    // endregion

    // region Observable

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            // The registry is created on the first callback, so a view model that no layout binds
            // never allocates one.
            val registry = callbacks ?: PropertyChangeRegistry().also { callbacks = it }
            registry.add(callback)
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            callbacks?.remove(callback)
        }
    }

    /**
     * Notifies listeners that all properties of this instance have changed.
     */
    open fun notifyChange() {
        // The lock guards only reading the field, and callbacks are notified outside it, so they
        // never run while the view model is locked. Field id 0 tells data binding that every
        // property changed.
        val registry = synchronized(this) { callbacks } ?: return
        registry.notifyCallbacks(this, 0, null)
    }

    /**
     * Notifies listeners that a specific property has changed.
     *
     * @param fieldId the BR id of the property
     */
    open fun notifyPropertyChanged(fieldId: Int) {
        val registry = synchronized(this) { callbacks } ?: return
        registry.notifyCallbacks(this, fieldId, null)
    }

    /**
     * Notifies listeners that the property of one side has changed.
     *
     * @param side the side whose property changed
     * @param leftFieldId the BR id of the left side's property
     * @param rightFieldId the BR id of the right side's property
     */
    fun notifyPropertyChanged(side: Side, leftFieldId: Int, rightFieldId: Int) {
        // Any side other than LEFT selects rightFieldId.
        notifyPropertyChanged(if (side == Side.LEFT) leftFieldId else rightFieldId)
    }

    // endregion

    // region Lifecycle

    override fun create() {
    }

    override fun start() {
        started = true
    }

    override fun isStarted(): Boolean = started

    override fun resume() {
    }

    override fun pause() {
    }

    override fun stop() {
        started = false
    }

    public override fun onCleared() {
        super.onCleared()
    }

    override fun saveInstanceState() {
    }

    // endregion
}
