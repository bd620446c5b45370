package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.services.common.Feature

/**
 * The limit drives canSave and canUpdate and which programs are offered as deletable.
 */
interface PersistencyFeature : Feature {

    /**
     * Gets a limit that indicates the number of custom programs per base type and total number of
     * persistable programs depending on the chosen hearing devices.
     */
    val persistableCustomProgramsLimit: Observable<PersistableCustomProgramsLimit?>
}
