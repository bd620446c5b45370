/*
 * Hosts MetricsFragment in a single-fragment activity with a toolbar.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

/**
 * Hosts the communication statistics screen (MetricsFragment) the developer menu opens.
 */
class MetricsActivity : SingleFragmentToolbarActivityBase(MetricsFragment()) {
    /**
     * String resource the base activity takes as the screen's title.
     */
    override val activityTitleResourceId = R.string.developermenu_communication_statistics
}
