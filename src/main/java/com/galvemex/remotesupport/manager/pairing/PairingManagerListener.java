/*
 * Declares the callback reporting the end of pairing for a device, with transport channel, version
 * info and a RemoteSupportError.
 */
package com.galvemex.remotesupport.manager.pairing;

import com.galvemex.remotesupport.common.error.RemoteSupportError;

public interface PairingManagerListener {

    void didFinishPairing(String deviceId,
        String transportChannel, String versionInfo, RemoteSupportError error);
}
