/*
 * Shows the activation error screen: the data-bound layout is inflated unattached, the error view
 * model is resolved, and the binding receives it so layout expressions can call it.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.RatingactivationErrorFragmentBinding

internal class RatingActivationErrorFragment : FragmentBase<RatingActivationErrorViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated with attachToRoot false; the fragment framework attaches the returned root.
        val viewBinding = DataBindingUtil.inflate<RatingactivationErrorFragmentBinding>(
            inflater,
            R.layout.ratingactivation_error_fragment,
            container,
            false
        )!!

        // Each view creation resolves the view model again and stores it in the base class
        // property.
        viewModel = ViewModelResolver.resolve(RatingActivationErrorViewModel::class.java)

        viewBinding.viewModel = viewModel

        return viewBinding.root
    }
}
