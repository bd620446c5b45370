/*
 * Presents a dialog that tells the user a device is incompatible. newInstance stores the title and
 * message in the fragment's arguments Bundle, and onCreate reads them back into fields.
 * onCreateView inflates the data-binding layout and resolves the view model. It then passes the
 * fragment to the view model, so the close button can dismiss it, and copies in the title and
 * message before binding. onCreateDialog clears the window background so that only the layout's
 * own drawing shows.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.PairingIncompatibledeviceDialogfragmentBinding

class PairingIncompatibleDeviceDialogFragment : DialogFragmentBase<PairingIncompatibleDeviceViewModel>() {

    companion object {
        private const val MESSAGE_KEY: String = "Message"
        private const val TITLE_KEY: String = "Title"
        /**
         * Values go into the arguments Bundle rather than a constructor because Android recreates
         * fragments through the no-argument constructor and restores their arguments.
         */
        fun newInstance(message: String, title: String): PairingIncompatibleDeviceDialogFragment {
            val dialogFragment = PairingIncompatibleDeviceDialogFragment()
            val args = Bundle()
            args.putString(MESSAGE_KEY, message)
            args.putString(TITLE_KEY, title)
            dialogFragment.arguments = args

            return dialogFragment
        }
    }

    private lateinit var message: String
    private lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing Bundle or key yields an empty string, so both lateinit fields are always set
        // before onCreateView reads them.
        message = arguments?.getString(MESSAGE_KEY, "") ?: ""
        title = arguments?.getString(TITLE_KEY, "") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
             window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
         }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val dataBinding: PairingIncompatibledeviceDialogfragmentBinding? = DataBindingUtil.inflate(inflater,
            R.layout.pairing_incompatibledevice_dialogfragment, container, false)

        // initializeViews must come before the view model is started, because its start() throws
        // otherwise. The title and message are set before the view model is bound, so the first
        // binding pass already has them.
        viewModel = ViewModelResolver.resolve(PairingIncompatibleDeviceViewModel::class.java)

        viewModel.initializeViews(this)
        viewModel.message = message
        viewModel.title = title

        @Suppress("UnsafeCallOnNullableType")
        dataBinding!!.viewModel = viewModel

        return dataBinding.root
    }

    override fun getIsWidthMatchParent(): Boolean = true
}
