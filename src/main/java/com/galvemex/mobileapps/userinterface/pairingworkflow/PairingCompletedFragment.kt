/*
 * Screen that confirms pairing succeeded. It resolves its view model in onCreate, before any view
 * exists, and not in onCreateView as the other pairing fragments do. The plain view binding gets
 * no view model. The completion graphic is animated back to translationY 0 over a duration read
 * from resources.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.PairingCompletedFragmentBinding

/**
 * In this fragment, the user is informed that pairing process has finished successfully.
 *
 */
class PairingCompletedFragment : PermissionScreenFragment<PairingCompletedViewModel>() {

    override val manualScreenName: ManualScreenName get() {
        return ManualScreenName.PAIRING_COMPLETED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelResolver.resolve(PairingCompletedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?):
            View {
        val binding = PairingCompletedFragmentBinding.inflate(inflater, container, false)
        // animate() returns a ViewPropertyAnimator that starts on its own without a start() call.
        // It moves the graphic from whatever offset it has to its laid-out position.
        binding.pairingCompletedAnimation.animate().translationY(0f)
            .setDuration(getPairingCompleteAnimationDurationMillis())

        return binding.root
    }

    private fun getPairingCompleteAnimationDurationMillis(): Long {
        // The resource holds milliseconds as an Int and is widened to Long because setDuration
        // takes a long.
        val animationDurationMs = requireContext().resources.getInteger(R.integer.pairing_complete_animation_duration_ms)
        return animationDurationMs.toLong()
    }
}
