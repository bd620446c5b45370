/*
 * Drives the advanced equalizer screen. It binds a hosted equalizer control and shows the
 * available presets as a three-column grid in a recycler view. initializeViews must run before
 * start. Otherwise prepareUI and refreshUI throw. start and stop chain to the base class, run the
 * hosted equalizer view model, and attach or detach a listener that pushes the equalizer's
 * can-execute flag into the preset adapter. The preset list is rebuilt on start and whenever new
 * presets arrive.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel
import com.galvemex.mobileapps.userinterface.common.controls.PresetSupportEqualizerViewModel
import com.galvemex.mobileapps.userinterface.common.observers.EqualizerCanExecuteObserver
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerBinding

class AdvancedControlEqualizerViewModel(
        private val advancedControlEqualizerPresetListItemFactory: AdvancedControlEqualizerPresetListItemFactory,
        val equalizerViewModel: EqualizerViewModel,
        equalizerService: XDomainEqualizerService,
        analyticsLogger: AnalyticsLogger): PresetSupportEqualizerViewModel(equalizerService, analyticsLogger, equalizerViewModel) {

    private lateinit var advancedControlEqualizerBinding: AdvancedcontrolEqualizerBinding
    /**
     * This flag is set only after the binding and recycler view are stored. It guards the methods
     * that touch them.
     */
    private var areViewsInitialized = false
    private lateinit var recyclerView: RecyclerView

    /**
     * This single instance is passed to both register and unregister, so removal matches what was
     * added.
     */
    private val equalizerCanExecuteObserver = EqualizerCanExecuteObserver { canExecuteEqualizer ->
        handleEqualizerCanExecuteChange(canExecuteEqualizer)
    }

    /**
     * Call initializeViews before calling start()!
     */
    fun initializeViews(binding: AdvancedcontrolEqualizerBinding) {
        advancedControlEqualizerBinding = binding
        recyclerView = binding.advancedControlsEqualizerPresetsRecyclerView

        initializeHostedViews()

        areViewsInitialized = true
        prepareUI()
    }

    override fun start() {
        super.start()

        // The hosted view model starts before the listeners attach. refreshUI then builds the
        // preset items from the current presets.
        startHostedVMs()
        registerObservers()
        refreshUI()
    }

    override fun stop() {
        super.stop()

        stopHostedVMs()
        unregisterObservers()
    }

    override fun onNewPresetsAvailable() {
        refreshUI()
    }

    override fun registerObservers() {
        super.registerObservers()
        equalizerViewModel.registerCanExecuteEqualizerListener(equalizerCanExecuteObserver)
    }

    override fun unregisterObservers() {
        super.unregisterObservers()
        equalizerViewModel.unregisterCanExecuteEqualizerListener(equalizerCanExecuteObserver)
    }

    private fun ensureViewsAreInitialized() {
        if(!areViewsInitialized)
            throw RuntimeException("initializeViews must be called before the viewModel is started")
    }

    private object Constants {
        const val LAYOUT_GRID_NUM_COLUMNS = 3
    }

    private fun initializeHostedViews() {
        initializeEqualizerView()
    }

    private fun initializeEqualizerView() {
        val equalizerControl = advancedControlEqualizerBinding.advancedControlsEqualizerControl
        // This local name shadows the constructor property. These lines bind the control to the
        // resolved instance, while start, stop and listener registration use the constructor's
        // instance.
        val equalizerViewModel = ViewModelResolver.resolve(EqualizerViewModel::class.java)
        equalizerViewModel.initializeViews(advancedControlEqualizerBinding.advancedControlsEqualizerControl, "advanced_controls")
        equalizerControl.setViewModel(equalizerViewModel)
    }

    private fun startHostedVMs() {
        equalizerViewModel.start()
    }

    private fun stopHostedVMs() {
        equalizerViewModel.stop()
    }

    private fun prepareUI() {
        ensureViewsAreInitialized()
        // With three columns, seven presets lay out as rows of 3, 3 and 1.
        val layoutManager = GridLayoutManager(recyclerView.context, Constants.LAYOUT_GRID_NUM_COLUMNS)
        recyclerView.layoutManager = layoutManager
    }

    private fun refreshUI() {
        ensureViewsAreInitialized()
        // Each preset becomes one item view model. The factory's callback passes its argument to
        // activePreset. No presets gives an empty list.
        val presetListItemViewModels = availablePresets.map { preset ->
            advancedControlEqualizerPresetListItemFactory.createPresetListItemViewModel(preset, presetsCategory) {
                activePreset(it)
            }
        }

        // The adapter is created on the first refresh only. Later refreshes replace its data set.
        // The cast relies on this method being the only place an adapter is set.
        if(recyclerView.adapter == null) {
            recyclerView.adapter = AdvancedControlEqualizerPresetListAdapter(presetListItemViewModels)
        } else {
            (recyclerView.adapter as AdvancedControlEqualizerPresetListAdapter).updateAdapterDateSet(presetListItemViewModels)
        }
    }

    /**
     * Before the first refreshUI there is no adapter, so the as? cast yields null and the flag
     * change is dropped.
     */
    private fun handleEqualizerCanExecuteChange(canExecuteEqualizer: Boolean) {
        (recyclerView.adapter as? AdvancedControlEqualizerPresetListAdapter)?.updateEqualizerCanExecuteChanged(canExecuteEqualizer)
    }
}
