/*
 * Drives the programs settings list. It mirrors the provider's supported programs as one
 * ProgramsItemViewModel per index, shows them in the fragment's RecyclerView through
 * ProgramsItemAdapter, and rebuilds them when the provider reports a change. The fragment must
 * call initializeViews before start. Start then checks that, registers the change observer, fills
 * the list and attaches the adapter; stop unregisters the observer. The item list, adapter and
 * observer are created once in init and reused on every start.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.view

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.ProgramsFragmentBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramViewModelFactory
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel

import java.util.ArrayList

class ProgramsViewModel(private val activityManager: ActivityManager, private val factory: ProgramViewModelFactory, private val connectionService: ConnectionService, private val programProviderViewModel: ProgramProviderViewModel) : SharedSettingsViewModel(activityManager, connectionService, R.id.programs_noconnectionfragment) {
    private var areViewsInitialized: Boolean = false
    private var recyclerView: RecyclerView? = null
    private var programItemViewModels: MutableList<ProgramsItemViewModel>? = null
    private var programItemAdapter: ProgramsItemAdapter? = null
    private var programsChangedObserver: ProgramsChangedObserver? = null

    override fun start() {
        super.start()

        // Runs first, so a missing initializeViews call fails before the observer is registered.
        ensureViewsAreInitialized()
        registerObservers()
        initializeProgramDescriptors()
        showPrograms()
    }

    override fun stop() {
        super.stop()

        unregisterObservers()
    }

    fun initializeViews(binding: ProgramsFragmentBinding) {
        this.recyclerView = binding.volumecontrolProgrameditlistPrograms
        this.areViewsInitialized = true
    }


    @Throws(RuntimeException::class)
    private fun ensureViewsAreInitialized() {
        if (!this.areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers() {
        this.programProviderViewModel.registerProgramsChangedObserver(this.programsChangedObserver!!)
    }

    private fun unregisterObservers() {
        this.programProviderViewModel.unregisterProgramsChangedObserver(this.programsChangedObserver!!)
    }

    fun dataChanged() {
        // Throws if called before showPrograms has attached the adapter to the RecyclerView.
        this.recyclerView!!.adapter!!.notifyDataSetChanged()
    }

    private fun showPrograms() {
        this.recyclerView!!.adapter = this.programItemAdapter
        this.recyclerView!!.layoutManager = LinearLayoutManager(this.activityManager.currentActivity)
    }

    private fun initializeProgramDescriptors() {
        this.updateProgramDescriptors(this.programProviderViewModel.supportedPrograms)
    }

    private fun updateProgramDescriptors(programs: List<Program>?) {
        if (programs == null) {
            return
        }

        // Cleared and refilled in place because the adapter holds this same list instance rather
        // than a copy.
        this.programItemViewModels!!.clear()

        var i = 0
        val size = programs.size
        // One item per index: for 3 supported programs, items are built for indices 0, 1 and 2,
        // and each item looks up its program by that index.
        while (i < size) {
            val model = this.factory.createProgramsItemViewModel(this.programProviderViewModel, i)
            this.programItemViewModels!!.add(model)
            i++
        }
        this.programItemAdapter!!.notifyDataSetChanged()
    }

    /**
     * Placed after the property declarations, so these assignments replace the properties' null
     * initial values instead of being overwritten by them.
     */
    init {
        this.programItemViewModels = ArrayList()
        this.programItemAdapter = ProgramsItemAdapter(this.programItemViewModels!!)
        this.programsChangedObserver = ProgramsChangedObserver()
    }

    inner class ProgramsChangedObserver : ProgramProviderViewModel.ProgramsChangedObserver {
        /**
         * Only the supported list is used; the available list is ignored.
         */
        override fun onProgramsChanged(availablePrograms: List<Program>?, supportedPrograms: List<Program>?) {
            updateProgramDescriptors(supportedPrograms)
        }
    }
}
