package com.galvemex.remotesupport.manager.liveswitch.fitting;

import com.galvemex.remotesupport.common.dto.FittingStatus;

/**
 * FittingTransportListener.java
 */
public interface FittingTransportListener {
    /**
     * didChangeState
     *
     * @param fittingStatus - status
     */
    void didChangeState(FittingStatus fittingStatus);
}
