/*
 * Passes a new NotificationsPermissionFragment to the SingleFragmentActivityBase constructor, so
 * this activity shows that fragment.
 */
package com.galvemex.mobileapps.userinterface.common.permission.notifications

import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityBase

internal class NotificationPermissionActivity : SingleFragmentActivityBase(NotificationsPermissionFragment())
