/*
 * Shows the activated state screen: it inflates its data-bound layout without attaching it to the
 * container, resolves the activated view model, and binds it so layout expressions read from it.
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
import com.galvemex.mobileapps.userinterface.databinding.RatingactivationActivatedFragmentBinding

internal class RatingActivationActivatedFragment : FragmentBase<RatingActivationActivatedViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The !! turns a null binding into an immediate exception rather than a later failure.
        val viewBinding = DataBindingUtil.inflate<RatingactivationActivatedFragmentBinding>(
            inflater,
            R.layout.ratingactivation_activated_fragment,
            container,
            false
        )!!

        // Resolved anew on each view creation and stored in the base class property.
        viewModel = ViewModelResolver.resolve(RatingActivationActivatedViewModel::class.java)

        viewBinding.viewModel = viewModel

        return viewBinding.root
    }
}
