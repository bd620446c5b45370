/*
 * Holds one fitting session, looked up by id from a SessionProvider, and exposes its title, dates,
 * state, comments and applied badge as bindable properties for the details layout. initializeViews
 * must run first to store the id, because refreshUI throws until it has. On each resume the
 * feature availability is checked; if the feature is unavailable, the held session is cleared and
 * a resolution dialog is shown, and dismissing that dialog triggers a reload. The provider
 * observer reloads the session on data or availability changes, and it swaps in acknowledged or
 * applied sessions whose id matches. Loading a PENDING session marks it as read.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagedetails

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow
import com.galvemex.mobileapps.userinterface.asyncds.common.getDisplayDate
import com.galvemex.mobileapps.userinterface.asyncds.common.getDisplayTime
import com.galvemex.mobileapps.userinterface.asyncds.common.getLongDisplayTitle
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.ApplyAdjustmentDialogFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionDialogFragment
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdsFittingSessionProviderObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState.PENDING
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError.HAS_MISSING_SIDES
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError.NO_INTERNET

class MessageDetailsViewModel(
    private val activityManager: ActivityManager,
    private val context: Context,
    private val sessionProvider: SessionProvider,
    private val adsWorkflow: AdsWorkflow
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * Set only by initializeViews; refreshUI throws while this is false.
     */
    private var areViewsInitialized: Boolean = false
    /**
     * Null until loadFittingSession finds the session, and null again after resetState; the
     * getters below then fall back to PENDING, empty strings and false.
     */
    private var fittingSession: FittingSession? = null
    private var remoteFittingDisplayNumber: Int = 0
    private var fittingMessageSessionId = ""

    /**
     * Only these two availability errors block this screen, and only they are passed to the
     * resolution dialog.
     */
    private val applicableAvailabilityErrors = listOf(HAS_MISSING_SIDES, NO_INTERNET)

    /**
     * Stays true until the first successful session load, and is set back to true when the state
     * is reset before the availability dialog.
     */
    @get:Bindable
    var messageDetailsLoading: Boolean = true
        private set(value) {
            field = value
            notifyPropertyChanged(BR.messageDetailsLoading)
        }

    @get:Bindable
    val title: String
        get() {
            return fittingSession?.let { fittingSession ->
                fittingSession.getLongDisplayTitle(context, remoteFittingDisplayNumber)
            } ?: ""
        }

    @get:Bindable
    val state
        get() = fittingSession?.state ?: PENDING

    @get:Bindable
    val creationDate: String
        get() = getDisplayDate(fittingSession?.createdDate, context, fittingMessageSessionId)

    @get:Bindable
    val creationTime: String
        get() = getDisplayTime(fittingSession?.createdDate, context, fittingMessageSessionId)

    /**
     * Both conditions are needed, so a PENDING session that already has an applied date still
     * counts as not applied.
     */
    @get:Bindable
    val hasBeenApplied
        get() = fittingSession?.appliedDate != null && fittingSession?.state != PENDING

    @get:Bindable
    val applicationDate: String
        get() {
            // The require inside holds because a non-null applied date with a state other than
            // PENDING is exactly hasBeenApplied; a PENDING session with a date shows no date here.
            return fittingSession?.appliedDate?.takeIf { hasBeenApplied }?.let { appliedDate ->
                require(hasBeenApplied)

                getDisplayDate(appliedDate, context, fittingMessageSessionId)
            } ?: ""
        }

    @get:Bindable
    val applicationTime
        get() = fittingSession?.appliedDate?.takeIf { hasBeenApplied }?.let { appliedDate ->
            require(hasBeenApplied)

            getDisplayTime(appliedDate, context, fittingMessageSessionId)
        } ?: ""

    /**
     * True only when the comments are non-null and contain at least one non-whitespace character.
     */
    @get:Bindable
    val hasComments
        get() = fittingSession?.comments.isNullOrBlank().not()

    @get:Bindable
    val comments: String
        get() = fittingSession?.comments ?: ""

    /**
     * These three initializers run at construction, while fittingSession is still null, so the
     * badge starts with the not-applied text and colors; updateBindingAppliedVariables recomputes
     * it after each load.
     */
    @Bindable
    var appliedText: Int = if (hasBeenApplied) {
        R.string.ads_messagedetails_adjustment_applied
    } else {
        R.string.ads_messagedetails_adjustment_not_applied
    }
        set(value) {
            field = value
            notifyPropertyChanged(BR.appliedText)
        }

    @Bindable
    var appliedTextColor: Int = ContextCompat.getColor(
        context, if (hasBeenApplied) {
            R.color.white
        } else {
            R.color.black
        }
    )
        set(value) {
            field = value
            notifyPropertyChanged(BR.appliedTextColor)
        }

    @Bindable
    var appliedBackgroundColor: Int = ContextCompat.getColor(
        context, if (hasBeenApplied) {
            R.color.accessible_blue
        } else {
            R.color.backgroundGray
        }
    )
        set(value) {
            field = value
            notifyPropertyChanged(BR.appliedBackgroundColor)
        }

    /**
     * The explicit super qualifier picks BluetoothConnectRequestProvider's permission list,
     * because more than one supertype supplies this member.
     */
    override val permissionList: MutableMap<PermissionUse, MissingPermissionAction>
        get() = super<BluetoothConnectRequestProvider>.permissionList

    override fun resume() {
        super.resume()

        // Runs after the base resume on every resume, so an availability problem is reported again
        // each time the screen returns.
        verifyAvailability()
    }

    /**
     * A null id throws before any field changes, which leaves areViewsInitialized false; the
     * number is stored as given.
     */
    fun initializeViews(sessionId: String?, remoteFittingNumber: Int) {
        sessionId?.let {
            fittingMessageSessionId = sessionId
            remoteFittingDisplayNumber = remoteFittingNumber

        } ?: throw IllegalStateException()

        areViewsInitialized = true

        // Forces the loading state even when the view model is reused, so ensureStateReset and
        // loadFittingSession see a fresh start.
        messageDetailsLoading = true
    }

    fun onApplyButtonClicked(view: View) {
        // The cast throws if the current activity is null or is not a FragmentActivity.
        val fragmentActivity = activityManager.currentActivity as FragmentActivity
        val applyAdjustmentDialogFragment =
            fragmentActivity.supportFragmentManager.findFragmentByTag("ApplyAdjustmentDialogFragment")

        // The tag lookup stops repeated taps from stacking a second apply dialog while one is
        // already attached.
        if (applyAdjustmentDialogFragment !is DialogFragment) {
            ApplyAdjustmentDialogFragment.getInstance(sessionId = fittingMessageSessionId)
                .show(fragmentActivity.supportFragmentManager, "ApplyAdjustmentDialogFragment")
        }
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    /**
     * Mirrors the property initializers; each setter notifies its own binding field.
     */
    private fun updateBindingAppliedVariables() {
        appliedText = if (hasBeenApplied) {
            R.string.ads_messagedetails_adjustment_applied
        } else {
            R.string.ads_messagedetails_adjustment_not_applied
        }

        appliedTextColor = ContextCompat.getColor(
            context, if (hasBeenApplied) {
                R.color.white
            } else {
                R.color.black
            }
        )

        appliedBackgroundColor = ContextCompat.getColor(
            context, if (hasBeenApplied) {
                R.color.accessible_blue
            } else {
                R.color.backgroundGray
            }
        )
    }

    private fun verifyAvailability() {
        // Only the provider's errors that appear in applicableAvailabilityErrors are shown; any
        // other errors are dropped.
        if (!adsWorkflow.isFeatureAvailable(applicableAvailabilityErrors)) {
            val displayedAvailabilityError =
                sessionProvider.availabilityErrors.filter { it in applicableAvailabilityErrors }

            showAvailabilityResolutionDialog(displayedAvailabilityError)
        }
    }

    private fun showAvailabilityResolutionDialog(availabilityErrorsToResolve: List<RemoteFittingAvailabilityError>) {
        val fragmentActivity = activityManager.currentActivity as FragmentActivity
        // The apply dialog is looked up once, here. The canExecute lambda below checks this
        // captured value rather than looking again, so it returns true only if no apply dialog was
        // found at this moment.
        val applyAdjustmentDialogFragment =
            fragmentActivity.supportFragmentManager.findFragmentByTag("ApplyAdjustmentDialogFragment") as? DialogFragment

        // Clears the session and restores the loading state before the dialog opens; dismissing
        // the dialog calls reloadUI, which reloads only if the feature has become available.
        ensureStateReset()

        AvailabilityErrorResolutionDialogFragment.getInstance(availabilityErrorsToResolve.toList())
            .apply {
                setCanExecute { applyAdjustmentDialogFragment == null }
                setDialogListener(object : AvailabilityErrorResolutionDialogFragment.DialogListener {
                    override fun onDialogDismissed() {
                        reloadUI()
                    }
                })
            }.show(
                fragmentActivity.supportFragmentManager,
                "AvailabilityErrorResolutionDialogFragment"
            )
    }

    private fun ensureStateReset() {
        // Acts only once loading has finished, so repeated dialogs do not reset an already-reset
        // state.
        if (messageDetailsLoading.not()) {
            resetState()
            messageDetailsLoading = true
        }
    }

    private fun resetState() {
        fittingSession = null
        // Throws if initializeViews has not run.
        refreshUI()
    }

    override fun registerObservers() {
        adsWorkflow.registerObservers()
        sessionProvider.registerObserver(sessionProviderObserver)
    }

    override fun unregisterObservers() {
        sessionProvider.unregisterObserver(sessionProviderObserver)
    }

    private fun loadFittingSession() {
        // If the provider returns null for the id, nothing changes: loading stays true and the
        // held session is kept.
        sessionProvider.getFittingSession(fittingMessageSessionId)?.let { fittingSession ->
            this.fittingSession = fittingSession

            if (messageDetailsLoading) {
                messageDetailsLoading = false
            }

            // The badge is recomputed from the new session before acknowledgment; the caller
            // refreshes the other properties.
            updateBindingAppliedVariables()

            ensureSessionAcknowledged()
        }
    }

    private fun ensureSessionAcknowledged() {
        // Only PENDING sessions are marked read, using the stored id rather than the session's own
        // id.
        if (fittingSession?.state == PENDING) {
            sessionProvider.markFittingSessionAsRead(id = fittingMessageSessionId)
        }
    }

    private fun reloadUI() {
        // When the feature is unavailable, nothing is loaded or refreshed, so the screen keeps its
        // previous state.
        if (adsWorkflow.isFeatureAvailable(applicableAvailabilityErrors)) {
            loadFittingSession()
            // Notifies every bindable property even when the load found no session.
            refreshUI()
        }
    }

    /**
     * Data and availability changes trigger a full reload from the provider, while acknowledged
     * and applied events carry the session itself.
     */
    private val sessionProviderObserver = AdsFittingSessionProviderObserver(
        onDataChanged = { reloadUI() },
        onAvailabilityChanged = { reloadUI() },
        onNewlyAcknowledgedSession = { onSessionChanged(it) },
        onNewlyAppliedSession = { onSessionChanged(it) }
    )

    /**
     * Ignores null sessions, sessions with other ids, and events that arrive while the feature is
     * unavailable; unlike loadFittingSession, it neither changes the loading state nor marks the
     * session read.
     */
    private fun onSessionChanged(it: FittingSession?) {
            if (adsWorkflow.isFeatureAvailable(applicableAvailabilityErrors)) {
                it?.let { fittingSession ->
                    if (fittingSession.id == fittingMessageSessionId) {
                        this.fittingSession = fittingSession
                        updateBindingAppliedVariables()
                        refreshUI()
                    }
                }
            }
    }

    private fun refreshUI() {
        ensureViewsAreInitialized()

        // notifyChange tells data binding that every property may have changed, so all the getters
        // above are read again.
        notifyChange()
    }
}
