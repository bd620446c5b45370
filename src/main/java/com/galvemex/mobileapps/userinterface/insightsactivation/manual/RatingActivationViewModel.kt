/*
 * Drives a manual activation form: it checks four text inputs (first name, last name, email and a
 * six-character activation code), builds an EndUser from them and submits it through
 * PatientRatingService, then shows status fragments in a placeholder as the result comes back.
 * initializeViews must run before start(), which throws otherwise. start registers the
 * connectivity and service observers, and stop removes them. Fragment commits requested after
 * saveInstanceState, and results that arrive while stopped, are queued in
 * pendingFragmentTransactions and replayed by the next start().
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.manual

import android.animation.ObjectAnimator
import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentManager
import com.galvemex.mobileapps.patientinsights.EndUser
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.SubmitActivationCodeReceiver
import com.galvemex.mobileapps.platformabstraction.WebConnectionType
import com.galvemex.mobileapps.platformabstraction.WebConnectivity
import com.galvemex.mobileapps.userinterface.ActivationCodeValidator
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.PatientRatingServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.databinding.RatingactivationFragmentBinding
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationDispatcher
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationNotificationRegisterer
import com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationActivatedFragment
import com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationActivatingFragment
import com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationErrorFragment
import com.galvemex.mobileapps.userinterface.insightsactivation.manual.internetdialog.InternetDialogFragment
import java.util.TimeZone

/**
 * Also serves as the focus listener for all four input fields, which initializeViews wires up.
 */
class RatingActivationViewModel(
    private val activityManager: ActivityManager,
    private val patientRatingService: PatientRatingService,
    private val webConnectivity: WebConnectivity,
    private val activationCodeValidator: ActivationCodeValidator,
    private val insightsActivationDispatcher: InsightsActivationDispatcher,
    val insightsActivationNotificationRegisterer : InsightsActivationNotificationRegisterer
) :
    ViewModelBase(), View.OnFocusChangeListener {

    // Lifecycle control

    private var isActivityStarted = false
    /**
     * True from saveInstanceState until the next start; while it is true, fragment transactions
     * are queued instead of committed.
     */
    private var hasInstanceStateBeenSaved = false

    // Indicates whether initializeViews() has been called.
    private var areViewsInitialized = false;

    /**
     * The exact length an activation code must have to pass the validator built in
     * initializeViews.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val activationCodeNumberOfCharacters: Int = 6

    override fun start() {
        super.start()

        // Cleared before the replay below so that replayed transactions are committed rather than
        // queued again.
        hasInstanceStateBeenSaved = false
        isActivityStarted = true

        // Fails fast with a RuntimeException if initializeViews has not bound the fields yet.
        ensureViewsAreInitialized()

        // Registering also rebuilds endUser from the current field contents.
        registerObservers()

        // Runs after isActivityStarted is set, so a queued receive call now shows its fragment
        // instead of queueing itself again.
        executePendingFragmentTransitions()

        // Only the disconnected state is handled here; later changes arrive through
        // WebConnectivityObserver.
        if (!webConnectivity.isConnectedToInternet) {
            setConnectedToInternet(false)
            showInternetDialog()
        }
    }

    override fun stop() {
        super.stop()

        // From here on, PatientRatingActivationServiceReceiver defers incoming results until the
        // next start.
        isActivityStarted = false

        unregisterObservers()
    }

    override fun saveInstanceState() {
        super.saveInstanceState()
        hasInstanceStateBeenSaved = true
    }


    // Layout bindings

    // input data
    @get:Bindable
    lateinit var firstNameItem: RatingActivationItem

    @get:Bindable
    lateinit var lastNameItem: RatingActivationItem

    @get:Bindable
    lateinit var emailItem: RatingActivationItem

    @get:Bindable
    lateinit var activationCodeItem: RatingActivationItem

    // other elements
    @get:Bindable
    var areAllInputsValid = false
        /**
         * Recomputed in onEnteredTextChanged from every item's isInputValid result.
         */
        private set

    /**
     * Set only by the service observer's can-execute callback, separately from areAllInputsValid.
     */
    val activateCanExecute = ObservableBoolean(false)

    @get:Bindable
    val isConnectedToInternet: Boolean
        get() = connectedToInternet

    private fun setConnectedToInternet(value: Boolean) {
        connectedToInternet = value
        notifyPropertyChanged(39)
    }

    // Input

    fun onActivateButtonClicked(view: View) {
        // Hides the soft keyboard for the clicked view's window before submitting.
        val inputMethodManager = activityManager.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

        // Each click gets a new receiver, so each submission delivers its own result.
        val receiver = PatientRatingActivationServiceReceiver()
        // Sends endUser as last rebuilt by onEnteredTextChanged or registerObservers.
        patientRatingService.submitActivationCodeAsync(endUser, receiver)

        // The activating fragment appears at once, without waiting for the asynchronous result.
        showActivatingFragment()
    }

    fun onLaterButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        insightsActivationDispatcher.exitActivation()
    }

    /**
     * Each of the four change handlers follows the same order: refresh that item's error view,
     * recompute overall validity and endUser, then notify a binding id.
     */
    fun onEnteredFirstNameChanged() {
        firstNameItem.updateErrorVisibility()
        onEnteredTextChanged()
        notifyPropertyChanged(57)
    }

    fun onEnteredLastNameChanged() {
        lastNameItem.updateErrorVisibility()
        onEnteredTextChanged()
        notifyPropertyChanged(99)
    }

    fun onEnteredEmailAddressChanged() {
        emailItem.updateErrorVisibility()
        onEnteredTextChanged()
        notifyPropertyChanged(50)
    }

    fun onEnteredActivationCodeChanged() {
        activationCodeItem.updateErrorVisibility()
        onEnteredTextChanged()
        notifyPropertyChanged(2)
    }

    // Data

    private var activationData = ActivationData()
    private lateinit var endUser: EndUser

    // Listener

    private inner class WebConnectivityObserver : com.galvemex.mobileapps.platformabstraction.WebConnectivityObserver() {
        override fun onConnectivityStateChanged(connectionType: WebConnectionType) {
            // Any connection type other than NOT_CONNECTED counts as connected.
            setConnectedToInternet(connectionType != WebConnectionType.NOT_CONNECTED)
        }
    }

    private var webConnectivityObserver = WebConnectivityObserver()

    /**
     * Passes the service's can-execute changes straight into activateCanExecute.
     */
    private var patientRatingServiceObserver = PatientRatingServiceObserver(
        onSubmitActivationCodeCanExecuteChanged = { activateCanExecute.set(it) }
    )


    // private

    private val ratingActivationItems: MutableList<RatingActivationItem> = mutableListOf()

    private lateinit var scrollView: ScrollView

    /**
     * Each fragment is created once and the same instance is reused for every transaction.
     */
    private val activatingFragment = RatingActivationActivatingFragment()
    private val activatedFragment = RatingActivationActivatedFragment()
    private val errorFragment = RatingActivationErrorFragment()

    private val pendingFragmentTransactions: MutableList<() -> Unit> = mutableListOf()

    /**
     * Assumed true until start finds no connection or the observer reports a change.
     */
    private var connectedToInternet = true

    private lateinit var fragmentManager: FragmentManager

    /**
     * Creates the four items with their validators, fills the fields from activationData, and
     * stores the fragment manager and scroll view that later steps use.
     */
    fun initializeViews(binding: RatingactivationFragmentBinding) {
        firstNameItem = RatingActivationItem(binding.activationFirstnameValue, binding.activationFirstname, { it.isNotBlank() })
        lastNameItem = RatingActivationItem(binding.activationLastnameValue, binding.activationLastname, { it.isNotBlank() })
        emailItem = RatingActivationItem(binding.activationEmailValue, binding.activationEmail, { Patterns.EMAIL_ADDRESS.matcher(it).matches() })

        activationCodeItem = RatingActivationItem(
            binding.activationActivationcodeValue, binding.activationActivationcode,
            {
                // Example: "12345" has length 5, so this is false and the code is rejected even if
                // the CRC check passes; the non-short-circuit and still calls validateCrc.
                val hasCorrectLength = it.isNotBlank() and (it.length == activationCodeNumberOfCharacters)
                activationCodeValidator.validateCrc(it) and hasCorrectLength
            })

        emailItem.valueEditText.setText(activationData.emailAddress)
        activationCodeItem.valueEditText.setText(activationData.activationCode)
        firstNameItem.valueEditText.setText(activationData.firstName)
        lastNameItem.valueEditText.setText(activationData.lastName)

        // Reset here; onEnteredTextChanged below sets the real value once the list is filled.
        areAllInputsValid = false

        // Cleared first so that calling initializeViews again does not add the items twice.
        ratingActivationItems.clear()
        ratingActivationItems.add(firstNameItem)
        ratingActivationItems.add(lastNameItem)
        ratingActivationItems.add(emailItem)
        ratingActivationItems.add(activationCodeItem)

        // Runs after the list is filled, so validity covers all four items and endUser reflects
        // the restored text.
        onEnteredTextChanged()

        for (item in ratingActivationItems) {
            item.valueEditText.onFocusChangeListener = this
        }

        // Works only if the current activity is a RatingActivationActivity; otherwise the cast
        // throws.
        fragmentManager = (activityManager.currentActivity as RatingActivationActivity).supportFragmentManager

        scrollView = binding.ratingactivationActivationitems

        // Checked by start through ensureViewsAreInitialized.
        areViewsInitialized = true
    }

    private fun registerObservers() {
        webConnectivity.registerObserver(webConnectivityObserver)

        // endUser is rebuilt before the service observer is registered.
        updateEndUser()
        patientRatingService.registerObserverAsync(patientRatingServiceObserver)
    }

    private fun unregisterObservers() {
        webConnectivity.unregisterObserver(webConnectivityObserver)
        patientRatingService.unregisterObserverAsync(patientRatingServiceObserver)
    }

    /**
     * Example: when the email field gains or loses focus, the first and last name items refresh
     * their errors, and the email item toggles its hint and scrolls into view.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {

        // update the error views of all items placed before the one whose focus changed
        val prevItems = mutableListOf<RatingActivationItem>()
        for (item in ratingActivationItems) {
            // Items are matched by view id; the loop stops at the focused field, so only the items
            // before it are collected.
            if (item.valueEditText.id == view.id) break
            prevItems.add(item)
        }
        for (item in prevItems) {
            item.updateErrorVisibility()
        }

        // Make the hint visible/invisible, depending on focus
        val currentItems = ratingActivationItems.filter { it.valueEditText.id == view.id }
        for (item in currentItems) {
            // The hint is shown while the field has focus and hidden when it loses focus.
            item.setHintVisible(hasFocus)

            val objectAnimator =
                ObjectAnimator.ofInt(scrollView, "scrollY", item.parrent.top)
            // Animates scrollY over 500 ms to the top of the item's parrent view.
            objectAnimator.duration = 500
            objectAnimator.start()
        }


        // update all items to cause errorView to be updated
        notifyPropertyChanged(57)
        // Notifies the same four ids that the individual change handlers use.
        notifyPropertyChanged(99)
        notifyPropertyChanged(50)
        notifyPropertyChanged(2)
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun onEnteredTextChanged() {
        // Example: with three valid fields and an activation code of the wrong length, all()
        // returns false and areAllInputsValid stays false.
        areAllInputsValid = ratingActivationItems.all { it.isInputValid() }
        notifyPropertyChanged(11)
        updateEndUser()
    }

    private fun showInternetDialog() {
        val activity = activityManager.currentActivity as RatingActivationActivity

        // The tag lookup keeps repeated starts without a connection from stacking a second dialog.
        val dialogFragment = activity.supportFragmentManager.findFragmentByTag(InternetDialogFragment::class.java.simpleName)
        if (dialogFragment == null) {
            val internetDialog = InternetDialogFragment()
            internetDialog.show(activity.supportFragmentManager, InternetDialogFragment::class.java.simpleName)
        }
    }

    private fun updateEndUser() {
        val timeZone = TimeZone.getDefault()
        // rawOffset is in milliseconds and ignores daylight saving; the division below turns UTC+1
        // into 3600000 / 1000 = 3600 seconds.
        val offset = timeZone.rawOffset

        // Snapshots the current text of every field into plain strings for the EndUser.
        val activationCodeLocalCopy = activationCodeItem.valueEditText.text.toString()
        val firstNameLocalCopy = firstNameItem.valueEditText.text.toString()
        val lastNameLocalCopy = lastNameItem.valueEditText.text.toString()
        val emailAddressLocalCopy = emailItem.valueEditText.text.toString()

        endUser = EndUser(activationCodeLocalCopy, firstNameLocalCopy, lastNameLocalCopy, emailAddressLocalCopy, offset / 1000)
    }


    // Result handling

    private inner class PatientRatingActivationServiceReceiver : SubmitActivationCodeReceiver() {
        override fun receive(result: PatientRatingActivationResult?) {
            // Moves handling onto the main thread because it changes fragments and view-model
            // state.
            ThreadHelper.postOnMainThread {
                // The result can arrive after stop(); its handling is then queued and runs again
                // when start() replays the pending transactions.
                if (!isActivityStarted) {
                    // Queues a fresh call to receive with the same result, so the started check
                    // runs again at replay time.
                    pendingFragmentTransactions.add { receive(result) }
                    return@postOnMainThread
                }

                // A null result or any status other than SUCCESS leads to the error fragment.
                if (result?.status == PatientRatingActivationStatus.SUCCESS) {
                    showActivatedFragment()

                    // Called only after a successful activation, once the activated fragment has
                    // been requested.
                    insightsActivationNotificationRegisterer.registerFirebaseToken()
                } else {
                    showErrorFragment()
                }
            }
        }
    }


    // Fragment handling

    private fun showActivatingFragment() {
        // Uses add, not replace; the later replace by the activated or error fragment removes it
        // from the placeholder.
        executeIfInstanceStateNotSaved {
            fragmentManager
                .beginTransaction()
                .add(R.id.ratingactivation_fragmentplaceholder, activatingFragment)
                .commit()
        }
    }

    internal fun showActivatedFragment() {
        executeIfInstanceStateNotSaved {
            // Replace removes whatever is in the placeholder, including the activating fragment,
            // and tags the new fragment with its class name.
            fragmentManager
                .beginTransaction()
                .replace(R.id.ratingactivation_fragmentplaceholder, activatedFragment, RatingActivationActivatedFragment::class.java.simpleName)
                .commit()
        }
    }

    internal fun showErrorFragment() {
        executeIfInstanceStateNotSaved {
            fragmentManager
                .beginTransaction()
                .replace(R.id.ratingactivation_fragmentplaceholder, errorFragment, RatingActivationErrorFragment::class.java.simpleName)
                .commit()
        }
    }

    /**
     * Runs the operation now, or queues it until the next start once the instance state has been
     * saved.
     */
    private fun executeIfInstanceStateNotSaved(operation: () -> Unit) {
        if (!hasInstanceStateBeenSaved) {
            operation()
        } else {
            pendingFragmentTransactions.add(operation) // prevent IllegalStateException that occurs when fragment transactions are performed after onSaveInstanceState()
        }
    }

    private fun executePendingFragmentTransitions() {
        // Replays in the order queued, then empties the queue so that nothing runs twice.
        pendingFragmentTransactions.forEach { it() }
        pendingFragmentTransactions.clear()
    }


}
