/*
 * Connection error that keeps the VersionMismatchDisconnectFrame it came from and builds its
 * message from the frame's version fields. For example, major 2 and minor 1 give "...supported
 * version is 2.1".
 */
package com.galvemex.mobilecore.protocols.errors

import com.galvemex.mobilecore.protocols.frog.frames.VersionMismatchDisconnectFrame

class FrogConnectionVersionMismatchError(
    val disconnectFrame: VersionMismatchDisconnectFrame
) : FrogConnectionError() {
    override val message: String =
        "Connection failed because the supported version is " +
            "${disconnectFrame.majorVersion}.${disconnectFrame.minorVersion}"
}
