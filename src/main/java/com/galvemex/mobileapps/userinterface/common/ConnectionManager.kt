package com.galvemex.mobileapps.userinterface.common

/**
 * App-wide connection helper that the container keeps as a singleton; nothing asks it for more
 * than being there.
 */
class ConnectionManager
