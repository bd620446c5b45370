/*
 * Shows pairing instructions as a full-screen dialog with a Lottie animation. The caller sets
 * isRechargeableHi before the view is created. onCreateView copies it into the view model, which
 * picks the animation and text resources from it. onViewCreated loads the chosen animation and
 * sets the window animation style. onStart then makes the window transparent and stretches it to
 * the full screen.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.PairingInstructionsFragmentBinding

class PairingInstructionsFragment : DialogFragmentBase<PairingInstructionsViewModel>() {

    /**
     * Copied into the view model once, in onCreateView. A change made after that does not reach
     * the view model.
     */
    var isRechargeableHi = false
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val dataBinding: PairingInstructionsFragmentBinding? =
            DataBindingUtil.inflate(inflater, R.layout.pairing_instructions_fragment, container, false)

        viewModel = ViewModelResolver.resolve(PairingInstructionsViewModel::class.java)
        // The flag is set before binding, so the first bound resource IDs already match the chosen
        // device variant.
        viewModel.isRechargeableHi = isRechargeableHi
        viewModel.initializeViews(this)


        @Suppress("UnsafeCallOnNullableType")
        dataBinding!!.viewModel = viewModel

        return dataBinding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A DialogFragment has no dialog when it is not shown as a dialog. This screen treats that
        // case as an error and throws.
        if (dialog != null) {
            val animationView: LottieAnimationView = view.findViewById(R.id.pairinginstructions_animation_view)
            // The resource depends on the flag. For example, true loads bt_instructions02 and
            // false loads bt_instructions01.
            animationView.setAnimation(viewModel.animationResourceId)
            @Suppress("UnsafeCallOnNullableType")
            (dialog!!.window!!.attributes).windowAnimations = R.style.AdvancedControl
        } else {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    override fun onStart() {
        super.onStart()
        // The window settings are applied after super.onStart(), because by then the dialog's
        // window exists. Matching the parent in both directions turns the dialog into a
        // full-screen overlay.
        if (dialog != null) {
            @Suppress("UnsafeCallOnNullableType")
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
    
    override fun getIsWidthMatchParent(): Boolean = true
}
