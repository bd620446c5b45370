/*
 * Callbacks for a fitting party's general state: an initial value, which can be rejected by
 * returning false, then each change with an error.
 */
package com.galvemex.remotesupport.model.fitting;

import com.galvemex.remotesupport.common.dto.GeneralStatus;
import com.galvemex.remotesupport.common.error.RemoteSupportError;

public interface FittingObserver {

    boolean initializeFittingState(GeneralStatus.GeneralState generalState);
    void didChangeFittingState(GeneralStatus.GeneralState generalState, RemoteSupportError error);
}
