/*
 * Builds the automatic activation screen. It inflates the data-bound layout, resolves the view
 * model and marks its views as initialized. It then binds the model to the layout and returns the
 * root view.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.automatic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.TransparentRatingsActivationFragmentBinding

class TransparentRatingsActivationFragment :
    FragmentBase<TransparentRatingsActivationViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: TransparentRatingsActivationFragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.transparent_ratings_activation_fragment,
                container,
                false
            )

        // The model is resolved again on each view creation; initializeViews only sets a flag on
        // it.
        viewModel = ViewModelResolver.resolve(TransparentRatingsActivationViewModel::class.java)
        viewModel.initializeViews()

        binding.viewModel = viewModel
        return binding.root
    }
}
