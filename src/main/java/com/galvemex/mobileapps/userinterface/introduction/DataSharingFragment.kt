/*
 * Builds the data-sharing consent screen: onCreateView inflates the data-bound layout, resolves a
 * DataSharingViewModel and binds it so the agree and disagree buttons reach it, then marks its
 * views initialized before returning the root view.
 */
package com.galvemex.mobileapps.userinterface.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.DatasharingFragmentBinding

class DataSharingFragment : PermissionScreenFragment<DataSharingViewModel>() {
    override val manualScreenName = ManualScreenName.DATA_SHARING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<DatasharingFragmentBinding>(inflater, R.layout.datasharing_fragment, container, false)
        viewModel = ViewModelResolver.resolve(DataSharingViewModel::class.java)
        binding.viewModel = viewModel

        // This must happen before the view model is started, because its start() throws while the
        // flag is false.
        viewModel.initializeViews()

        return binding.root
    }
}
