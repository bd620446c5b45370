/*
 * Hosts a single RemoteControlFragment through the shared single-fragment base, and passes it the
 * remote-control screen name.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityBase

internal class RemoteControlActivity : SingleFragmentActivityBase(RemoteControlFragment(), ManualScreenName.REMOTE_CONTROL)
