/*
 * Supplies bindable resource IDs for the pairing-instructions screen, picked from one rechargeable
 * flag. Each getter works the ID out on every read, so all four IDs switch together when the flag
 * changes. start() needs initializeViews to have been called first, and the close handler
 * dismisses the dialog fragment stored there.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class PairingInstructionsViewModel : ViewModelBase() { 

    private var areViewsInitialized = false
    private lateinit var dialogFragment: DialogFragmentBase<PairingInstructionsViewModel>

    /**
     * true selects the rechargeable variants and false the non-rechargeable ones. For example, the
     * animation is bt_instructions02 for true and bt_instructions01 for false.
     */
    @get:Bindable 
    var isRechargeableHi = false

    @get:Bindable 
    val animationResourceId: Int
        get() { return if (isRechargeableHi) R.raw.bt_instructions02 else R.raw.bt_instructions01 }

    @get:Bindable 
    val titleResourceId: Int
        get() { return if (isRechargeableHi) R.string.pairinginstructions_rechargeable_title 
        else R.string.pairinginstructions_nonrechargeable_title }

    @get:Bindable 
    val descriptionResourceId: Int
        get() { return if (isRechargeableHi) R.string.pairinginstructions_rechargeable_description 
        else R.string.pairinginstructions_nonrechargeable_description }

    @get:Bindable 
    val instructionResourceId: Int
        get() { return if (isRechargeableHi) R.string.pairinginstructions_rechargeable_instruction 
        else R.string.pairinginstructions_nonrechargeable_instruction }

    /**
     * Throws if initializeViews has not run, because onCloseButtonClicked would otherwise read an
     * unset lateinit field.
     */
    override fun start() {
        super.start()
        ensureViewsAreInitialized()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    /**
     * The view argument is unused. The handler closes the dialog given to initializeViews.
     */
    fun onCloseButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dialogFragment.dismiss()
    }

    fun initializeViews(dialogFragment: DialogFragmentBase<PairingInstructionsViewModel>) {
        this.dialogFragment = dialogFragment
        areViewsInitialized = true
    }

}
