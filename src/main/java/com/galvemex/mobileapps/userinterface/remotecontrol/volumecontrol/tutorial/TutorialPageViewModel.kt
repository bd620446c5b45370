/*
 * Defines a tutorial page view model that exposes its descriptor's image resource ID as a bindable
 * Lottie animation, and a binding adapter that loads it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial

import androidx.databinding.Bindable

import com.galvemex.mobileapps.userinterface.common.controls.pageview.PageDescriptor
import com.galvemex.mobileapps.userinterface.common.controls.pageview.PageViewModel
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

class TutorialPageViewModel(tutorialPageDescriptor: PageDescriptor) : PageViewModel(tutorialPageDescriptor) {

    /**
     * Reads imageResourceID from PageViewModel, so the animation and the image always share one
     * value.
     */
    @get:Bindable
    val animationResourceID: Int
        get() = imageResourceID
}

/**
 * Runs when a layout binds app:lottie_rawRes and loads that raw resource ID into the view.
 */
@BindingAdapter("app:lottie_rawRes")
fun setAnimationResource(animationView: LottieAnimationView, resource: Int) {
    animationView.setAnimation(resource)
}
