/*
 * Builds the manual activation screen: it inflates the data-bound layout, gets the view model,
 * lets the view model set up its views from the binding, and then binds the view model to the
 * layout.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.RatingactivationFragmentBinding

internal class RatingActivationFragment : FragmentBase<RatingActivationViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Not attached to the container here; the fragment framework attaches the returned root
        // view.
        val viewBinding = DataBindingUtil.inflate<RatingactivationFragmentBinding>(
            inflater,
            R.layout.ratingactivation_fragment,
            container,
            false
        )!!

        viewModel = ViewModelResolver.resolve(RatingActivationViewModel::class.java)

        // View setup happens before the layout is bound to the view model.
        viewModel.initializeViews(viewBinding)

        viewBinding.viewModel = viewModel

        return viewBinding.root
    }
}
