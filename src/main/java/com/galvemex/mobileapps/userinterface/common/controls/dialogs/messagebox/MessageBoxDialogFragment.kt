package com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.style.MessageBoxStyleOptions
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.MessageboxDialogfragmentBinding

class MessageBoxDialogFragment : DialogFragmentBase<MessageBoxViewModel>() {
    
    private lateinit var binding: MessageboxDialogfragmentBinding

    //Values read from the arguments and passed to the view model.
    private lateinit var message: String
    private lateinit var title: String
    private lateinit var buttonOneText: String
    private lateinit var buttonTwoText: String
    private var imageId = 0
    private var messageBoxStyleOption = MessageBoxStyleOptions.DEFAULT.optionValue

    //Observers notified by this fragment.
    var dialogObserver: MessageBoxDialogObserver? = null
    var dialogHiddenObserver: MessageBoxDialogDismissedObserver? = null
    var isImageVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extract data from the bundle
        val args = arguments

        // Arguments are required: without them the lateinit strings stay unset and onCreateView
        // throws when it reads them. newInstance always supplies them.
        args?.let {
            // getString with a default never returns null, so the !! cannot throw here.
            message = it.getString(MESSAGE_KEY, "")!!
            title = it.getString(TITLE_KEY, "")!!
            buttonOneText = it.getString(BUTTON_ONE_KEY, "")!!
            buttonTwoText = it.getString(BUTTON_TWO_KEY, "")!!
            // 0 means no image id was passed.
            imageId = it.getInt(IMAGE_KEY, 0)
            messageBoxStyleOption = it.getInt(MESSAGE_BOX_STYLE_OPTION, MessageBoxStyleOptions.DEFAULT.optionValue)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Set transparent background
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, including the one that follows a button click.
        dialogHiddenObserver?.onDialogDismissed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
         binding = DataBindingUtil.inflate(
            inflater, R.layout.messagebox_dialogfragment, container, false
        )

        // The button observer is notified before dismiss, so onButtonClicked always comes before
        // onDialogDismissed.
        viewModel = ViewModelResolver.resolve(MessageBoxViewModel::class.java).apply {

            // Bind this with callback from view model.
            onButtonClickedCallback = { button ->

                // Notify owner that button was clicked.
                dialogObserver?.onButtonClicked(button)

                // Dismiss this dialog fragment.
                dismiss()
            }

            // Bind view model properties to the fragments corresponding variables.
            this.message = this@MessageBoxDialogFragment.message
            this.title = this@MessageBoxDialogFragment.title
            this.buttonOneText = this@MessageBoxDialogFragment.buttonOneText
            this.buttonTwoText = this@MessageBoxDialogFragment.buttonTwoText
            this.imageId = this@MessageBoxDialogFragment.imageId
            // The style is applied after the texts and image are copied.
            applyStyleOption(messageBoxStyleOption)

        }

        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the min height of buttons from the view model values
        binding.firstBtn.minHeight = viewModel.firstButtonMinHeight
        binding.firstBtn.minimumHeight = viewModel.firstButtonMinHeight
        binding.secondBtn.minHeight = viewModel.secondButtonMinHeight
        binding.secondBtn.minimumHeight = viewModel.secondButtonMinHeight
    }

    /**
     * Message boxes span the full width, unlike notification dialogs.
     */
    override fun getIsWidthMatchParent(): Boolean =
         true

    /**
     * Interface to define an observer that will inform when a button has been clicked in this dialog fragment.
     */
    fun interface MessageBoxDialogObserver {
        fun onButtonClicked(button: MessageBoxButton)
    }

    /**
     * Interface to define an observer that will inform when this dialog fragment has been dismissed.
     */
    fun interface MessageBoxDialogDismissedObserver {
        fun onDialogDismissed()
    }
    
    enum class MessageBoxButton {
        BUTTON_ONE, BUTTON_TWO
    }

    companion object {

        private const val MESSAGE_KEY = "Message"
        private const val TITLE_KEY = "Title"
        private const val BUTTON_ONE_KEY = "ButtonOne"
        private const val BUTTON_TWO_KEY = "ButtonTwo"
        private const val IMAGE_KEY = "Image"
        private const val MESSAGE_BOX_STYLE_OPTION = "MessageBoxStyleOption"

        /**
         * Creates a new fragment object.
         *
         * @param message                  message text to be displayed to the user.
         * @param title                    text to display as a title of the dialog.
         * @param buttonOne                text to display on the first button of the dialog.
         * @param buttonTwo                text to display on the second button of the dialog.
         * @param imageId                  the id of the image to display on the dialog.
         * @param messageBoxStyleOptions   style option applied to the dialog.
         * @return the newly created fragment.
         */
        @JvmOverloads
        fun newInstance(
            message: String,
            title: String,
            buttonOne: String,
            buttonTwo: String,
            imageId: Int = R.drawable.big_alert,
            messageBoxStyleOptions: MessageBoxStyleOptions = MessageBoxStyleOptions.DEFAULT
        ): MessageBoxDialogFragment {

            // The system recreates fragments through the no-arg constructor, so all data travels
            // in the arguments bundle.
            val fragment = MessageBoxDialogFragment()
            val args = Bundle()

            // Set parameters
            args.putString(MESSAGE_KEY, message)
            args.putString(TITLE_KEY, title)
            args.putString(BUTTON_ONE_KEY, buttonOne)
            args.putString(BUTTON_TWO_KEY, buttonTwo)
            args.putInt(IMAGE_KEY, imageId)
            args.putInt(MESSAGE_BOX_STYLE_OPTION, messageBoxStyleOptions.optionValue)

            fragment.setArguments(args)

            return fragment
        }
    }
}
