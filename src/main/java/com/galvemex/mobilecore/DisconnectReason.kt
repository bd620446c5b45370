/*
 * Three disconnect causes without numeric codes; entries are identified by name or ordinal.
 */
package com.galvemex.mobilecore

enum class DisconnectReason {
    RemoteTerminated,
    LocalTerminated,
    Overruled;
}
