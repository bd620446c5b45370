/*
 * Base class for insights screens that show only a fixed title and message. Subclasses supply two
 * string resource ids. onCreate resolves an InsightsEmptyViewModel for the permission screen base.
 * onCreateView then turns the ids into strings inside a themed Compose view and hands them to
 * InsightsErrorScreen.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.insightsactivation.components.InsightsErrorScreen

abstract class InsightsErrorFragment : PermissionScreenFragment<InsightsEmptyViewModel>() {

    /**
     * Read through stringResource during composition, so it must name an existing string resource.
     */
    @get:StringRes
    protected abstract val titleResId: Int
    @get:StringRes
    protected abstract val messageResId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate and before onCreateView, so viewModel is already set when
        // the view is built.
        viewModel = ViewModelResolver.resolve(InsightsEmptyViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        InsightsErrorScreen(
            title = stringResource(titleResId),
            message = stringResource(messageResId),
        )
    }
}
