/*
 * Displays the developer file-system screen by inflating its data-bound layout and binding a
 * FileSystemViewModel obtained from ViewModelResolver. The view model is also stored in the base
 * class's viewModel property and supplies the shared client data fields and button handlers. The
 * screen reports ManualScreenName.DEVELOPER_MENU as its manual screen name.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.FilesystemFragmentBinding

class FileSystemFragment
    : PermissionScreenFragment<FileSystemViewModel>() {
    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.DEVELOPER_MENU

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment framework adds the returned root to the
        // container.
        val binding = DataBindingUtil.inflate<FilesystemFragmentBinding>(
                inflater,
                R.layout.filesystem_fragment,
                container,
                false)

        viewModel = ViewModelResolver.resolve(FileSystemViewModel::class.java)
        binding.viewModel = viewModel

        return binding.root
    }
}
