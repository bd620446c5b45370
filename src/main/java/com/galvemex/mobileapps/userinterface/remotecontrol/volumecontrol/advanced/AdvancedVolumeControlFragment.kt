/*
 * Hosts the advanced volume control screen: onCreate resolves the view model, starts navigation
 * event handling and may request the notification permission, and onCreateView hands the view
 * model's states and method references to the AdvancedVolumeControl composable. The isDenied flag
 * links the permission callbacks to the request check, so a denial stops further requests while
 * this instance lives. Permission dialogs are delegated to PermissionDialogsHelper.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.permission.bluetooth.PermissionDialogsHelper
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.composables.AdvancedVolumeControl

internal class AdvancedVolumeControlFragment : PermissionScreenFragment<AdvancedVolumeControlViewModel>() {

    /**
     * Set only by onPermissionsDenied and never reset here; as a plain field it is not saved in
     * the Bundle, so a recreated fragment starts at false again.
     */
    private var isDenied: Boolean = false

    override val manualScreenName: ManualScreenName?
        get() = ManualScreenName.REMOTE_CONTROL

    /**
     * The base handling runs first, then the flag is set so later initViews callbacks skip the
     * request.
     */
    override fun onPermissionsDenied() {
        super.onPermissionsDenied()
        isDenied = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelResolver.resolve(AdvancedVolumeControlViewModel::class.java).apply {
            // Ask for the notification permission once, unless the user has already denied it
            initViews {
                // The runtime notification permission exists only from API 33 (TIRAMISU), so older
                // devices never request it here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    !isNotificationPermissionGranted() &&
                    !isDenied) {
                    requestNotificationPermission(true)
                }
            }
        }

        // The view model must be stored before onCreateView runs, because the composable setup
        // reads its states through this property.
        this.viewModel = viewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return optimaThemeComposeView(inflater, container) {
            // comesFromManagePrograms reads the "isManagePrograms" string from the current back
            // stack entry's saved state; Kotlin's toBoolean gives true only for "true" in any
            // case, and false for null or any other text.
            AdvancedVolumeControl(
                programListState = viewModel.programList,
                selectedProgramState = viewModel.selectedProgram,
                boostTabIndexState = viewModel.boostTabIndex,
                isAutomaticProgramOptionAvailableState = viewModel.isAutomaticProgramOptionAvailable,
                isAutomaticProgramOptionSupportedState = viewModel.isAutomaticProgramOptionSupported,
                onClickSettings = viewModel::onClickSettings,
                onClickFilter = viewModel::onClickFilter,
                onClickBoostConfigurationTab = viewModel::onClickBoostConfigurationTab,
                selectProgram = viewModel::selectProgram,
                onClickOfManagePrograms = viewModel::onClickOfManagePrograms,
                comesFromManagePrograms = findNavController().currentBackStackEntry?.savedStateHandle?.get<String>("isManagePrograms").toBoolean(),
                carouselScrolled = viewModel::carouselScrolled,
                onRatingsClicked = viewModel::onRatingsClicked,
                isPatientRatingsAvailableState = viewModel.isPatientRatingsAvailable,
                valueBalanceState = viewModel.valueBalance,
                canExecuteBalanceState = viewModel.canExecuteBalance,
                mediaStringState = viewModel.mediaString,
                onChangeBalanceValue = viewModel::onChangeBalanceValue,
                onBalanceSliderPressed = viewModel::onBalanceSliderPressed,
                valueTinnitusState = viewModel.valueTinnitus,
                canExecuteTinnitusState = viewModel.canExecuteTinnitus,
                onChangeTinnitusValue = viewModel::onChangeTinnitusValue,
                isAdvancedControlsAvailableState = viewModel.isAdvancedControlsAvailable,
                balanceRangeState = viewModel.balanceRange,
                tinnitusRangeState = viewModel.tinnitusRange,
                volumeSliderViewProps = viewModel.sliderPropsFlow
            )
        }
    }

    override fun onDestroyView() {
        // Removes the child fragment in the container before the base teardown.
        // commitAllowingStateLoss does not throw if state was already saved, which can happen
        // while the view is being destroyed.
        childFragmentManager.findFragmentById(R.id.fragment_container_view)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }

        super.onDestroyView()
    }

    override fun showNotificationPermissionRationaleDialog(closedCallback: () -> Unit) {
        // A new helper is built on each call, and closedCallback is passed on so the caller learns
        // when the rationale dialog closes.
        PermissionDialogsHelper().showNotificationPermissionRationale(requireContext(), activity, closedCallback)
    }

    override fun showMissingNotificationPermissionDialog() {
        PermissionDialogsHelper().showMissingNotificationPermissionDialog(requireContext(), activity)
    }

    companion object {
        /**
         * Shared navigation entry for this screen, titled by the programs_title string resource.
         */
        val navigationObject = NavigationObject(
            nameResourceId = R.string.programs_title
        )
    }
}
