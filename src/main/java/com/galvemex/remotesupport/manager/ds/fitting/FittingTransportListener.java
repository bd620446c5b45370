/*
 * Callback through which a transport reports FittingStatus changes to FittingClient and
 * FittingServer.
 */
package com.galvemex.remotesupport.manager.ds.fitting;

import com.galvemex.remotesupport.common.dto.FittingStatus;

public interface FittingTransportListener {

    void didChangeState(FittingStatus fittingStatus);
}
