package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.batterystatedialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.BatterystateDialogfragmentBinding

/**
 * Battery state display dialog fragment.
 */
class BatteryStateDialogFragment : DialogFragmentBase<BatteryStateViewModel>() {

    override fun getIsWidthMatchParent(): Boolean =
         true

    companion object {
        private const val STATE_MESSAGE_KEY = "message"
        /**
         * Kept in the companion, so the values are shared by every instance of this dialog; a
         * second dialog's onCreate overwrites what the first reads in onCreateView.
         */
        private var stateMessage: String? = null
        private const val STATE_TITLE_KEY = "title"
        private var stateTitle: String? = null
        private const val STATE_SHOW_WARNING = "showWarning"
        private var stateShowWarning: Boolean? = null

        /**
         * Create a new instance using the given text contents.
         *
         * @param stateMessage Dialog main text contents.
         * @param title Dialog title, can be null/empty to hide the title.
         * @param showWarning True to show battery warning, false otherwise.
         */
        fun newInstance(stateMessage: String?, title: String?, showWarning: Boolean): BatteryStateDialogFragment {
            // Values travel through the arguments Bundle so they survive fragment recreation; use
            // this factory rather than the constructor.
            val fragment = BatteryStateDialogFragment()
            val args = Bundle()
            args.putString(STATE_MESSAGE_KEY, stateMessage)
            args.putString(STATE_TITLE_KEY, title)
            // Stored as a primitive, so onCreate reads false if the key is absent, never null.
            args.putBoolean(STATE_SHOW_WARNING, showWarning)
            fragment.arguments = args
            return fragment
        }
    }

    // region Lifecycle interface
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read extra parameters
        val args = arguments!!
        stateMessage = args.getString(STATE_MESSAGE_KEY)
        // A null or empty title hides the title, as stated on newInstance.
        stateTitle = args.getString(STATE_TITLE_KEY)
        stateShowWarning = args.getBoolean(STATE_SHOW_WARNING)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        // If the dialog window exist, make the window find a background color (since we provide background)
        // in our case the background (margin included) should be seen as transparent
        if (dialog.getWindow() != null)
        {
            // Transparent window background, so only the layout's own drawn background shows,
            // including around its margins.
            dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // Inflate main classes binding
        val binding = DataBindingUtil
                .inflate<BatterystateDialogfragmentBinding>(
                        inflater, R.layout.batterystate_dialogfragment, container, false)

        // Set view model
        viewModel = ViewModelResolver.resolve(BatteryStateViewModel::class.java!!)

        // Initialize view model views
        viewModel!!.initializeViews(this)

        // Initialize dialog values
        viewModel!!.message = stateMessage
        // Must follow onCreate, which fills these shared fields from the arguments.
        viewModel!!.title = stateTitle
        viewModel!!.showWarning = stateShowWarning

        // Set binding view model
        binding.viewModel = viewModel

        return binding.getRoot()
    }

}
