/*
 * Lets the UI list the emulation datasets and choose the active one, reading both straight from
 * the dataset service on every access instead of keeping a copy.
 */
package com.galvemex.mobileapps.userinterface.demo

import com.galvemex.mobileapps.userinterface.EmulationDataSet
import com.galvemex.mobileapps.userinterface.EmulationDatasetService
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers.OnboardingWorkflowManagerBase

class EmulationDatasetSelectionViewModel(private val emulationDatasetService: EmulationDatasetService,
    private val onboardingWorkflowManager: OnboardingWorkflowManagerBase
) : ViewModelBase() {

    val allDatasets: ArrayList<EmulationDataSet> get() = emulationDatasetService.getAllDatasets()

    var activeDataset: EmulationDataSet?
       get() = emulationDatasetService.getActiveDataset()
        set(dataset) {
            // The setter does not compare against the current dataset, so assigning the same one
            // again, or null, still unpairs and restarts onboarding.
            emulationDatasetService.setActiveDataset(dataset)
            onboardingWorkflowManager.unpairAndRestartOnboarding()
        }
}
