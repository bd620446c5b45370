/*
 * Backs a message center screen that lists fitting sessions. A single APPLIED session becomes the
 * current adjustment, shown in its own bound layout, and the rest go into a RecyclerView. Session
 * provider callbacks call reloadUI, which builds item view models with process, splits out the
 * current one in updateMessageCenterData and pushes both into the views in prepareUI.
 * initializeViews must run before any refresh. On resume, if the feature is unavailable, a
 * resolution dialog is shown, the screen returns to the loading state, and dismissing the dialog
 * reloads it.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter

import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionDialogFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogFragment
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdsFittingSessionProviderObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterFragmentBinding
import com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterListitemBinding
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSession
import com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel

class MessageCenterViewModel(
    private val sessionProvider: SessionProvider,
    private val messageCenterItemVmFactory: MessageCenterItemViewModelFactory,
    private val activityManager: ActivityManager,
    private val adsWorkflow: AdsWorkflow,
    connectionService: ConnectionService
) : SharedSettingsViewModel(
    activityManager,
    connectionService,
    R.id.ads_message_center_no_connection
) {

    /**
     * Data and availability changes both trigger the same full reload, which still checks
     * availability and pending data first.
     */
    private val sessionProviderObserver = AdsFittingSessionProviderObserver(
        onDataChanged = { reloadUI() },
        onAvailabilityChanged = { reloadUI() }
    )

    //DataBinding Properties
    @get:Bindable
    var messageCenterLoading: Boolean = true
        /**
         * Every change of the loading flag also recomputes the three visibility properties that
         * depend on it.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.messageCenterLoading)
            updateBindableProperties()
        }

    @get:Bindable
    var showSpinner: Int = View.VISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.showSpinner)
        }

    @get:Bindable
    var showCurrentAdjustment: Int = View.VISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.showCurrentAdjustment)
        }

    @get:Bindable
    var showNoAdjustmentLayout: Int = if (messageCenterLoading || !sessionsUnavailable)
        View.GONE
    else
        View.VISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.showNoAdjustmentLayout)
        }

    @get:Bindable
    val remoteSessionsAvailable: Boolean get() = availableAdjustmentViewModels.isNotEmpty()

    @get:Bindable
    val sessionsUnavailable: Boolean get() = !currentAdjustmentAvailable || !remoteSessionsAvailable

    @get:Bindable
    val adjustmentAvailableMessage: Int
        get() =
            if (currentAdjustmentAvailable) R.string.ads_messagecenter_no_available_remoteAdjustments_description
            else R.string.ads_messagecenter_no_available_currentAdjustment_description

    @get:Bindable
    val showAdjustmentsList: Int get() = if (remoteSessionsAvailable) View.VISIBLE else View.GONE

    @get:Bindable
    val currentAdjustmentAvailable: Boolean get() = currentAdjustmentViewModel != null

    //All display-ready view models
    private var adjustmentViewModels: List<MessageCenterItemViewModel> = emptyList()

    /**
     * Items from adjustmentViewModels other than the current one; kept empty while no current
     * adjustment exists.
     */
    private var availableAdjustmentViewModels: List<MessageCenterItemViewModel> = emptyList()

    private var currentAdjustmentViewModel: MessageCenterItemViewModel? = null

    // View controls
    private var areViewsInitialized = false
    private lateinit var recyclerView: RecyclerView
    private lateinit var currentAdjustmentViewBinding: AdsMessagecenterListitemBinding

    /**
     * Only these errors block the screen; any other provider errors are ignored here.
     */
    private val applicableAvailabilityErrors: List<RemoteFittingAvailabilityError> = listOf(
        RemoteFittingAvailabilityError.HAS_MISSING_SIDES,
        RemoteFittingAvailabilityError.NO_INTERNET
    )


    override fun resume() {
        super.resume()
        verifyAvailability()
    }


    /**
     * Must be called before resume or any observer callback, since every refresh path ends in
     * prepareUI or resetState and touches these views.
     */
    fun initializeViews(binding: AdsMessagecenterFragmentBinding) {
        recyclerView = binding.adsMessageCenterRecyclerView
        currentAdjustmentViewBinding = binding.adsMessageCenterCurrentAdjustmentLayout
        areViewsInitialized = true
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) throw RuntimeException("initializeViews must be called before the viewModel is started")
    }

    /**
     * Example: loaded, current present, no remote items gives spinner GONE, current VISIBLE and
     * no-adjustment layout VISIBLE.
     */
    private fun updateBindableProperties() {
        showSpinner = if (messageCenterLoading) View.VISIBLE else View.GONE
        showCurrentAdjustment = if (messageCenterLoading || currentAdjustmentAvailable) View.VISIBLE else View.GONE
        showNoAdjustmentLayout = if (messageCenterLoading || !sessionsUnavailable) View.GONE else View.VISIBLE
    }

    private fun verifyAvailability() {
        if (!adsWorkflow.isFeatureAvailable(applicableAvailabilityErrors)) {
            // The dialog is given only the provider's errors that this screen cares about.
            val applicableErrors = sessionProvider.availabilityErrors.filter { it in applicableAvailabilityErrors }
            showAvailabilityResolutionDialog(applicableErrors)
        }
    }

    private fun showAvailabilityResolutionDialog(availabilityErrorsToResolve: List<RemoteFittingAvailabilityError>) {
        val activity = activityManager.currentActivity as FragmentActivity
        // Done before showing the dialog so the screen sits in its spinner state until dismissal
        // calls reloadUI.
        ensureStateReset()
        val dialogFragment =
            AvailabilityErrorResolutionDialogFragment.getInstance(availabilityErrorsToResolve.toList())
        dialogFragment.setDialogListener(object : AvailabilityErrorResolutionDialogFragment.DialogListener {
            override fun onDialogDismissed() {
                reloadUI()
            }
        })

        dialogFragment.show(activity.supportFragmentManager, "AvailabilityErrorResolutionDialogFragment")
    }

    private fun ensureStateReset() {
        // While already loading there is nothing displayed to clear.
        if (messageCenterLoading) return // State is still loading

        //Reset UI state to allow messageCenterLoading state to show view
        resetState()
        // Setting loading again lets the next loadFittingSessions mark the dialog shown and clear
        // the flag.
        messageCenterLoading = true
    }

    private fun resetState() {
        adjustmentViewModels = emptyList()
        availableAdjustmentViewModels = emptyList()
        currentAdjustmentViewModel = null
        // Forces the current adjustment layout to rebind now that its data is gone; refreshUI
        // below needs the views to be initialized.
        currentAdjustmentViewBinding.invalidateAll()

        refreshUI()
    }


    override fun registerObservers() {
        adsWorkflow.registerObservers()
        sessionProvider.registerObserver(sessionProviderObserver)
    }

    override fun unregisterObservers() {
        sessionProvider.unregisterObserver(sessionProviderObserver)
    }


    private fun reloadUI() {
        // Skips reloading while a new message notification has arrived but its session data has
        // not, so a partial data set is not shown.
        if (adsWorkflow.isFeatureAvailable(applicableAvailabilityErrors) && !hasPendingDataSet()) {
            loadFittingSessions()
            refreshUI()
        }
    }

    private fun refreshUI() {
        // Data is rebuilt first, then views are updated, then notifyChange refreshes every
        // bindable property at once.
        updateMessageCenterData()
        prepareUI()
        notifyChange()
    }

    private fun prepareUI() {
        ensureViewsAreInitialized()

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The adapter is created once and later just given the new list, so the RecyclerView keeps
        // the same adapter instance.
        if (recyclerView.adapter == null)
            recyclerView.adapter = MessageCenterItemAdapter(availableAdjustmentViewModels)
        else
            (recyclerView.adapter as MessageCenterItemAdapter).updateAdapterDataSet(availableAdjustmentViewModels)

        currentAdjustmentViewBinding.apply {
            viewModel = currentAdjustmentViewModel
            // The click goes to whatever view model is bound at click time; with none bound the
            // click does nothing.
            root.setOnClickListener { viewModel?.onItemClicked() }
        }

        updateBindableProperties()
    }

    private fun updateMessageCenterData() {
        updateCurrentAdjustmentViewModel()

        updateAvailableAdjustmentViewModels()
    }

    private fun updateCurrentAdjustmentViewModel() {
        currentAdjustmentViewModel = getCurrentAdjustmentViewModel()
    }

    private fun updateAvailableAdjustmentViewModels() {
        // Without a current adjustment the available list is cleared.
        if (currentAdjustmentViewModel == null) {
            availableAdjustmentViewModels = emptyList()
            return
        }

        // Items are compared with !=, so removal relies on the item view model's equality.
        val applicableRemoteAdjustments = adjustmentViewModels.filter { it != currentAdjustmentViewModel }
        availableAdjustmentViewModels = applicableRemoteAdjustments
    }

    // Only a single applied session counts as the current adjustment
    private fun getCurrentAdjustmentViewModel() = adjustmentViewModels.singleOrNull {
        it.fittingSessionState == FittingSessionState.APPLIED
    }


    private fun loadFittingSessions() {

        adjustmentViewModels = process(sessionProvider.fittingSessions)

        // Only the first load after entering the loading state marks the current sessions' dialog
        // as shown; clearing the flag through its setter also updates the visibilities.
        if (messageCenterLoading) {
            MessageAvailableDialogFragment.markDialogShownForCurrentSessions(activityManager.getCurrentActivity(), sessionProvider)
            messageCenterLoading = false
        }
    }

    private fun hasPendingDataSet() =
        MessageAvailableDialogFragment.hasNewMessageNotificationArrived && !MessageAvailableDialogFragment.hasNewSessionDataArrived

    /**
     * Passed to each item view model as its click callback; opens the details destination with the
     * item's bundle.
     */
    internal fun onItemClicked(bundle: Bundle) =
        emitEvent(NavigationEvent.NavigateWithBundle(R.id.navigation_hearing_aids_details, bundle))

    private fun process(sessions: List<FittingSession>): List<MessageCenterItemViewModel> {
        val listSize = sessions.size
        // Newest sessions come first; the list is pre-sized to the session count.
        val sortedModels = sessions.sortedByDescending { it.getCreatedDate() }
            .mapTo(ArrayList<MessageCenterItemViewModel>(listSize)) {
                messageCenterItemVmFactory.createMessageCenterItemViewModel(it, this::onItemClicked)
            }

        // Numbering counts from the oldest: with 3 sessions the newest gets 2, the next 1 and the
        // oldest 0.
        sortedModels.forEachIndexed { index, viewModel ->
            viewModel.setRemoteFittingDisplayNumber(listSize - index - 1)
        }
        return sortedModels
    }
}
