/*
 * Full-screen help dialog with a transparent window that shows one image and one description.
 * newInstance packs the two resource IDs and a Serializable view model factory into the arguments
 * Bundle. onCreate reads them back and fails fast if the Bundle or factory is missing.
 * onCreateView then uses the factory to build the view model, handing it this dialog so the view
 * model can dismiss it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.databinding.PairingDiscoveryhelpDialogfragmentBinding

class PairingDiscoveryHelpDialogFragment : DialogFragmentBase<PairingDiscoveryHelpViewModel>() {
    /**
     * Resource IDs read from the arguments; Bundle.getInt returns 0 when a key is absent.
     */
    private var imageResourceId = 0
    private var descriptionResourceId = 0
    /**
     * Set in onCreate, which runs before onCreateView reads it to build the view model.
     */
    lateinit var factory: PairingDiscoveryHelpViewModelFactory
    lateinit var binding: PairingDiscoveryhelpDialogfragmentBinding

    override fun getIsWidthMatchParent(): Boolean =
         true

    override fun getIsHeightMatchParent(): Boolean =
         true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Only the window background is made transparent, so only the inflated layout's own
        // drawing is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            imageResourceId = it.getInt(IMAGE_RESOURCE_ID_KEY)
            descriptionResourceId = it.getInt(DESCRIPTION_RESOURCE_ID_KEY)
            // From API 33 the typed getSerializable is used and a null result is turned into an
            // explicit exception; older versions use the untyped call with a cast.
            factory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(FACTORY_KEY, PairingDiscoveryHelpViewModelFactory::class.java)
                    ?: throw RuntimeException("PairingDiscoveryHelpDialog factory can not be null")
            } else {
                @Suppress("DEPRECATION") it.getSerializable(FACTORY_KEY) as PairingDiscoveryHelpViewModelFactory
            }
        } ?: throw RuntimeException("PairingDiscoveryHelpDialog bundle can not be null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.pairing_discoveryhelp_dialogfragment,
            container,
            false,
        )

        // Passing this lets the view model close the dialog from its close button.
        viewModel = factory.createPairingDiscoveryHelpViewModel(
            imageResourceId,
            descriptionResourceId,
            this,
        )

        binding.viewModel = viewModel

        return binding.root
    }

    companion object {
        private const val IMAGE_RESOURCE_ID_KEY = "imageResourceId"
        private const val DESCRIPTION_RESOURCE_ID_KEY = "descriptionResourceId"
        private const val FACTORY_KEY = "factory"

        /**
         * The factory must be Serializable to be put into the Bundle, so it is kept when the
         * fragment is recreated from its arguments.
         */
        fun newInstance(
            imageResourceId: Int,
            descriptionResourceId: Int,
            factory: PairingDiscoveryHelpViewModelFactory,
        ) = PairingDiscoveryHelpDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(IMAGE_RESOURCE_ID_KEY, imageResourceId)
                putInt(DESCRIPTION_RESOURCE_ID_KEY, descriptionResourceId)
                putSerializable(FACTORY_KEY, factory)
            }
        }
    }
}
