package com.galvemex.remotecontrol.implementation.remotecontrol

import com.galvemex.remotecontrol.InfoAccess
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.InfoDbAccess

/**
 * Implementation of [InfoAccess] that surfaces from remotecontrol. Uses a client-provided
 * implementation of the raw XML information database access.
 */

internal class InfoDbAccessImpl(private val clientInfoDbAccess: InfoDbAccess): InfoAccess, InfoDbAccess by clientInfoDbAccess
