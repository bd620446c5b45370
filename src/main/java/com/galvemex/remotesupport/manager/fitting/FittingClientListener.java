/*
 * Single callback that receives each new FittingStatus of the client side.
 */
package com.galvemex.remotesupport.manager.fitting;

import com.galvemex.remotesupport.common.dto.FittingStatus;

/**
 * Receives the fitting client's state changes.
 */
public interface FittingClientListener {

    void didChangeState(FittingStatus fittingStatus);
}
