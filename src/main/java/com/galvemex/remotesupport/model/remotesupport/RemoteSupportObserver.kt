package com.galvemex.remotesupport.model.remotesupport

import com.galvemex.remotesupport.common.error.RemoteSupportError

/**
 * Remote Support Observer
 */
interface RemoteSupportObserver {
    /**
     * Observer initialization of Remote Support Status.
     *
     * @param [status] RS status #RemoteSupportStatus objects.
     *
     * @return Whether the status was initialized.
     */
    fun initializeRemoteSupportStatus(status: RemoteSupportStatus): Boolean

    /**
     * Observer for didChange Remote Support status.
     *
     * @param [status] RS status #RemoteSupportStatus objects.
     * @param [error] The error that came with the status change, if any.
     */
    fun didChangeRemoteSupportStatus(status: RemoteSupportStatus, error: RemoteSupportError?)
}
