/*
 * Shows the in-progress activation screen: it inflates the data-bound layout without attaching it,
 * resolves the activating view model, and binds it to the layout.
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
import com.galvemex.mobileapps.userinterface.databinding.RatingactivationActivatingFragmentBinding

internal class RatingActivationActivatingFragment : FragmentBase<RatingActivationActivatingViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The !! makes a null binding fail here instead of at the property writes below.
        val viewBinding = DataBindingUtil.inflate<RatingactivationActivatingFragmentBinding>(
            inflater,
            R.layout.ratingactivation_activating_fragment,
            container,
            false
        )!!

        // A view model is resolved on each call and kept in the base class property.
        viewModel = ViewModelResolver.resolve(RatingActivationActivatingViewModel::class.java)

        viewBinding.viewModel = viewModel

        return viewBinding.root
    }
}
