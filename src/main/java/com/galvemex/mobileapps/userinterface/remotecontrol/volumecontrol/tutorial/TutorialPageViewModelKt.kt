@file:JvmName("TutorialPageViewModelKt")

package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial

import androidx.databinding.BindingAdapter

import com.airbnb.lottie.LottieAnimationView

/**
 * Lets layouts set a Lottie raw resource ID through app:lottie_rawRes, as animationResourceID is
 * bound.
 */
@BindingAdapter("app:lottie_rawRes")
fun setAnimationResource(animationView: LottieAnimationView, resource: Int) {
    animationView.setAnimation(resource)
}
