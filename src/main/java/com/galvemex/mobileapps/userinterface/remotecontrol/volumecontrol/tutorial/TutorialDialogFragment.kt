/*
 * Shows the volume control tutorial as a full-width dialog built with Compose. onCreateView first
 * sets viewModel, then builds a themed compose view whose content reads the tip list and hands it,
 * with a close callback, to TutorialView.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.presentation.TutorialViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.ui.TutorialView
import androidx.compose.runtime.staticCompositionLocalOf
import com.galvemex.mobileapps.userinterface.designsystem.TextStyles
import com.galvemex.mobileapps.userinterface.designsystem.ThemeColors

class TutorialDialogFragment : DialogFragmentBase<TutorialViewModel>() {
    override fun getIsWidthMatchParent() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must run before the compose content first reads viewModel.
        viewModel = ViewModelResolver.resolve(TutorialViewModel::class.java)

        return optimaThemeComposeView(inflater, container) {
            // If viewModel is null, an empty list is passed. Otherwise the list is rebuilt from
            // the current app mode on each read.
            val tipsList = viewModel?.tipsList.orEmpty()
            // Keying remember on the fragment keeps one dismiss lambda across recompositions.
            TutorialView(
                tipsList,
                onCloseClicked = remember(this) { { dismiss() } }
            )
        }
    }
}

/**
 * Both locals are static and fall back to default-constructed TextStyles and ThemeColors when
 * nothing is provided.
 */
val LocalTextStyle = staticCompositionLocalOf { TextStyles() }

val LocalColors = staticCompositionLocalOf { ThemeColors() }
