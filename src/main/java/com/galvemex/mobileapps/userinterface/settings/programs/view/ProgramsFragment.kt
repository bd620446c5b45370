/*
 * Builds the programs settings screen. It inflates the data-bound layout, resolves the screen's
 * view model and the shared program provider, and passes the binding to the view model before
 * assigning it. The provider is started in onStart and stopped in onStop, so it runs only while
 * the fragment is started. Both calls depend on onCreateView having stored the provider first.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.view

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.ProgramsFragmentBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

class ProgramsFragment : FragmentBase<ProgramsViewModel>() {

    private var programProviderViewModel: ProgramProviderViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<ProgramsFragmentBinding>(inflater, R.layout.programs_fragment, container, false)

        viewModel = ViewModelResolver.resolve(ProgramsViewModel::class.java)
        this.programProviderViewModel = ViewModelResolver.resolve(ProgramProviderViewModel::class.java)
        // Must run before ProgramsViewModel.start, which throws a RuntimeException if
        // initializeViews was never called.
        viewModel!!.initializeViews(binding)
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val programProviderViewModel = this.programProviderViewModel
        programProviderViewModel!!.start()
    }

    override fun onStop() {
        super.onStop()

        val programProviderViewModel = this.programProviderViewModel
        programProviderViewModel!!.stop()
    }

}
