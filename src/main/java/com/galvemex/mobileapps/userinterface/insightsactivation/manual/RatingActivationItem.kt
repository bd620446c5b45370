package com.galvemex.mobileapps.userinterface.insightsactivation.manual

import android.widget.EditText
import android.widget.RelativeLayout

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.galvemex.mobileapps.userinterface.BR

/**
 * Wraps one input field with its container and a validation predicate, exposing bindable
 * visibility flags.
 */
internal class RatingActivationItem (val valueEditText: EditText,
                                     val parrent: RelativeLayout,
                                     private val validation: (text: String) -> Boolean): BaseObservable() {
    /**
     * Stored input validity flag
     */
    private var inputValid: Boolean = false

    /**
     * Flag indication if the hint is visible
     */
    @set:Bindable
    var isHintVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hintVisible)
        }

    /**
     * Flag indication if the title is visible
     */
    @set:Bindable
    var isTitleVisible: Boolean = true
        private set(value) {
            field = value
            notifyPropertyChanged(BR.titleVisible)
        }

    /**
     * Flag indication if the error message is visible
     */
    @set:Bindable
    var isErrorVisible: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.errorVisible)
        }


    /**
     * Setter of the input valid flag
     *
     * @param isInputValid
     */
    fun setInputValid(isInputValid: Boolean) {
        // Only stores the flag; isInputValid ignores it and re-runs validation on the current
        // text.
        inputValid = isInputValid
    }

    /**
     * Evaluates the user input validity with the validation method provided
     */
    fun isInputValid(): Boolean {
        // Input is trimmed first, so surrounding whitespace never affects validity and blank text
        // is validated as empty.
        return validation(valueEditText.text.toString().trim())
    }

    /**
     * Updates the visibility of the error message, hint and title according to the input validity
     */
    fun updateErrorVisibility() {
        // Validation runs three times here; the error and hint flags are always equal and the
        // title flag is always their opposite.
        isErrorVisible = !isInputValid()
        isHintVisible = !isInputValid()
        isTitleVisible = isInputValid()
    }
}
