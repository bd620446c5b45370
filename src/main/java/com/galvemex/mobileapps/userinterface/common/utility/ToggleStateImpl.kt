/*
 * Holds a toggle's checked value and saves each user change through the setValue callback on the
 * given scope, one write at a time. The value flips at once so the UI updates right away. If
 * setValue throws, the value goes back and an Error is emitted on errors. On success, null is
 * emitted instead.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ToggleStateImpl(
    private val coroutineScope: CoroutineScope,
    override val nameStringId: Int,
    override val descriptionStringId: Int,
    private val setValue: suspend (Boolean) -> Unit
) : ToggleState {
    // Stays null until initialize() is called; toggling is ignored before that
    private val mutableChecked = MutableStateFlow<Boolean?>(null)
    override val checked: StateFlow<Boolean?> = mutableChecked.asStateFlow()

    companion object {
        data class Error(val checked: Boolean, val cause: Exception)
    }

    /**
     * With no replay, emissions made while nothing is collecting are dropped.
     */
    private val mutableErrors = MutableSharedFlow<Error?>()
    val errors: SharedFlow<Error?> = mutableErrors.asSharedFlow()

    private var writeJob: Job? = null

    fun initialize(checked: Boolean) {
        mutableChecked.value = checked
    }

    override fun onCheckedChanged(checked: Boolean) {
        // A change goes through only when no write is running and it is the exact opposite of the
        // current value, e.g. current true, checked false. A null value, before initialize, never
        // passes because null != !checked.
        if (writeJob?.isActive == true || mutableChecked.value != !checked) {
            return
        }

        mutableChecked.value = checked
        writeJob = coroutineScope.launch {
            try {
                setValue(checked)
                mutableErrors.emit(null)
            } catch (e: Exception) {
                // Emit error and revert the toggle state back to the previous state
                mutableErrors.emit(Error(checked, e))
                mutableChecked.value = !checked
            }
        }
    }
}
