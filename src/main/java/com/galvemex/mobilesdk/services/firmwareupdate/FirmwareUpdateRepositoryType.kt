/*
 * Selects either a remote repository or a local one, which holds an AssetManager for reading
 * bundled assets.
 */
package com.galvemex.mobilesdk.services.firmwareupdate

import android.content.res.AssetManager

sealed class FirmwareUpdateRepositoryType {
    object Remote : FirmwareUpdateRepositoryType()

    class Local(val assetManager: AssetManager) : FirmwareUpdateRepositoryType()
}
