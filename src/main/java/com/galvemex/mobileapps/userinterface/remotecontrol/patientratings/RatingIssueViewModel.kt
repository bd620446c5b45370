/*
 * Builds the issue list for the rating flow from the environment held in the shared
 * EnvironmentRatingData. On each start(), the issues come from the mapper for that environment's
 * feedback situation, or from every ProblemType when no environment is set. One list item view
 * model is made per issue. Item clicks return through onItemClicked as navigation events.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.patientinsights.SituationProblemTypeMapper
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.MissingPermissionAction
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RatingIssueViewModel(

    private val factory: ListsItemViewModelFactory,
    private val environmentRatingData: EnvironmentRatingData,
    private val situationProblemTypeMapper: SituationProblemTypeMapper
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {
    /**
     * Assigned only in loadIssueListItemViewModels, so reading it before start() throws.
     */
    private lateinit var problemTypes: List<ProblemType>

    private val _ratingIssueListItemViewModels =
        MutableStateFlow<List<RatingIssueListItemViewModel>>(emptyList())
    val ratingIssueListItemViewModels: StateFlow<List<RatingIssueListItemViewModel>> =
        _ratingIssueListItemViewModels

    override fun start() {
        super.start()
        loadIssueListItemViewModels()
    }

    override fun registerObservers() {
        environmentRatingData.registerObservers()
    }

    override fun unregisterObservers() {
        environmentRatingData.unregisterObservers()
    }

    private fun loadIssueListItemViewModels() {
        // Read at start time rather than at construction, so the list reflects the environment
        // chosen before this start.
        val environment = environmentRatingData.environment

        problemTypes = if (environment != null) {
            situationProblemTypeMapper.getProblemTypes(environment.hiEvaluationFeedbackSituation)!!
        } else {
            // For example, with no environment chosen, the list shows one item for each
            // ProblemType constant, in declaration order.
            ProblemType.values().asList()
        }
        _ratingIssueListItemViewModels.value = emptyList()
        _ratingIssueListItemViewModels.value = problemTypes.map {
            factory.createIssueListItemViewModel(it) { fragmentId ->
                onItemClicked(fragmentId)
            }
        }
    }

    private fun onItemClicked(fragmentId: Int) {
        emitEvent(NavigationEvent.Navigate(fragmentId))
    }

    override val permissionList: MutableMap<PermissionUse, MissingPermissionAction> get() {
        return super<BluetoothConnectRequestProvider>.permissionList
    }
}
