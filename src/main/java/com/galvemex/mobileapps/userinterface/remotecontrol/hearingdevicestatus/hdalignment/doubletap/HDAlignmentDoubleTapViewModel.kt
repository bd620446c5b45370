/*
 * Copies the left device's double-tap action onto the right device when the synchronize button is
 * pressed. The click dismisses the dialog and launches a coroutine in viewModelScope. It reads the
 * current left action from the configuration state and writes it, inside whileStarted, for the
 * right device's key. A click while that job is still active starts nothing new.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.doubletap

import android.util.Log
import android.view.View
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.application.pairing.getDeviceForSide
import com.galvemex.mobileapps.application.util.getSideRelatedValue
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * View Model for the dialog that sets the right hearing device double tap action to the one of the left device.
 */
class HDAlignmentDoubleTapViewModel(
    private val configurationManager: ConfigurationManager,
    private val pairingManager: PairingManager
) : HDAlignmentSynchronizableDialogViewModelBase() {

    /**
     * Holds the last launched write so that overlapping clicks can be detected; it is null until
     * the first click.
     */
    private var setTapGestureJob: Job? = null

    override fun onSynchronizeButtonClicked(view: View) {
        dialogFragment.dismiss();

        // The dialog has already been dismissed even when this click is ignored.
        if(setTapGestureJob?.isActive == true){
            return
        }

        setTapGestureJob = viewModelScope.launch {
            try {
                configurationManager.whileStarted {
                    it.setDoubleTapAction(
                        deviceKey = pairingManager.getDeviceForSide(Side.RIGHT),
                        type = getLeftActionType()
                    )
                }
            } catch (e: Exception) {
                // Any failure only gets logged, including the SMException raised when the left
                // side has no action, and the right device's action is not set.
                Log.e("HDAlignmentDoubleTapViewModel", "Failed to set tap gesture", e)
            }
        }
    }

    private suspend fun getLeftActionType(): DoubleTapAction {
        // first() takes only the current emission, so later changes to the left action are not
        // picked up by this write.
        val doubleTapActionStates = configurationManager.doubleTapActionStates.first()

        val action = doubleTapActionStates.getSideRelatedValue(Side.LEFT) ?: throw SMException(
            SMError.InternalError("Left tap action not found")
        )
        return action
    }

    override fun getAlignmentDescriptionTextResId(): Int {
        return R.string.hdalignment_doubletap_description
    }
}
