/*
 * Hosts FileSystemFragment as the single fragment of a toolbar activity titled with the
 * developer-menu file system string.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase

class FileSystemActivity : SingleFragmentToolbarActivityBase(FileSystemFragment()) {
    override val activityTitleResourceId = R.string.developermenu_filesystem
}
