/*
 * Builds one new TutorialPageViewModel per PageDescriptor. The class has no fields and implements
 * Serializable.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial

import com.galvemex.mobileapps.userinterface.common.controls.pageview.PageDescriptor

import java.io.Serializable

class TutorialViewModelFactory : Serializable {

    //region Methods

    fun createItemViewModel(pageDescriptor: PageDescriptor) : TutorialPageViewModel {
        return TutorialPageViewModel(pageDescriptor)
    }

    //endregion
}
