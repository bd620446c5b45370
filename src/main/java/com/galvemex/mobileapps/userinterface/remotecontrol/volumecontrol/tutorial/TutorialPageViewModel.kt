package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial

import androidx.databinding.Bindable

import com.galvemex.mobileapps.userinterface.common.controls.pageview.PageDescriptor
import com.galvemex.mobileapps.userinterface.common.controls.pageview.PageViewModel

class TutorialPageViewModel(tutorialPageDescriptor: PageDescriptor) : PageViewModel(tutorialPageDescriptor) {

    /**
     * Bound layouts read the tutorial animation through this name; it is the page image resource
     * ID.
     */
    @get:Bindable
    val animationResourceID: Int
        get() = imageResourceID
}
