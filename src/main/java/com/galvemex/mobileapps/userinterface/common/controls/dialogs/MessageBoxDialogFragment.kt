/*
 * Shows a message box with a title, a message and two buttons, whose texts travel through the
 * fragment's arguments Bundle. newInstance puts the four strings there and onCreate copies them
 * into fields. onCreateView then hands them, with the observer, to a MessageBoxViewModel bound to
 * the inflated layout. Clicks are handled by the view model, not by this fragment.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs

import android.app.Dialog
import androidx.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.MessageboxDialogfragmentBinding

class MessageBoxDialogFragment: DialogFragmentBase<MessageBoxViewModel>() {
    companion object {
        private const val MESSAGE_KEY = "Message"
        private const val TITLE_KEY = "Title"
        private const val BUTTON_ONE_KEY = "ButtonOne"
        private const val BUTTON_TWO_KEY = "ButtonTwo"

        /**
         * Use this instead of the constructor: the framework keeps the arguments Bundle when the
         * fragment is recreated, so the texts come back.
         */
        fun newInstance(message : String, title : String, buttonOne : String, buttonTwo: String): MessageBoxDialogFragment
        {
            val messageBoxDialog = MessageBoxDialogFragment()
            with(Bundle())
            {
                putString(MESSAGE_KEY, message)
                putString(TITLE_KEY, title)
                putString(BUTTON_ONE_KEY, buttonOne)
                putString(BUTTON_TWO_KEY, buttonTwo)
                messageBoxDialog.arguments = this
            }

            return messageBoxDialog
        }
    }

    interface MessageBoxDialogObserver {
        fun onButtonClicked (button: MessageBoxButton)
    }

    enum class MessageBoxButton {
        BUTTON_ONE,
        BUTTON_TWO
    }

    /**
     * Must be set before the view is created, because onCreateView copies it into the view model
     * once. It is not in the arguments, so a recreated fragment starts with null and its clicks
     * only dismiss.
     */
    var dialogObserver: MessageBoxDialogObserver? = null

    private lateinit var message : String
    private lateinit var title : String
    private lateinit var buttonOneText : String
    private lateinit var buttonTwoText : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or keys fall back to an empty string, so the lateinit fields are set
        // before onCreateView reads them.
        message = arguments?.getString(MESSAGE_KEY, "") ?: ""
        title = arguments?.getString(TITLE_KEY, "") ?: ""
        buttonOneText = arguments?.getString(BUTTON_ONE_KEY, "") ?: ""
        buttonTwoText = arguments?.getString(BUTTON_TWO_KEY, "") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<MessageboxDialogfragmentBinding>(inflater, R.layout.messagebox_dialogfragment, container, false)
        
        viewModel = ViewModelResolver.resolve(MessageBoxViewModel::class.java)
        // initializeViews must come before the view model is started, or start() throws.
        viewModel.initializeViews(this)
        viewModel.message = message
        viewModel.title = title
        viewModel.buttonOneText = buttonOneText
        viewModel.buttonTwoText = buttonTwoText
        viewModel.dialogObserver = dialogObserver
        // The texts are plain properties with no change notification, so they are all set before
        // the view model is bound, and the binding reads their final values.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun getIsWidthMatchParent(): Boolean = true
}
