/*
 * Lets layouts set a LottieAnimationView's animation from a raw resource id through the
 * app:lottie_rawRes attribute, such as the id returned by the view models' getAnimationResourceID.
 */
@file:JvmName("PairingEnableBluetoothViewModelKt")

package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

@BindingAdapter("app:lottie_rawRes")
fun setAnimationResource(animationView: LottieAnimationView, resource: Int) {
    animationView.setAnimation(resource)
}
