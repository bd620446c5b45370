/*
 * Hosts the insights activation fragment as the single fragment of the shared activity base.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityBase

internal class InsightsActivationActivity : SingleFragmentActivityBase(InsightsActivationFragment())
