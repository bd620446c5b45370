package com.galvemex.remotecontrol.implementation.features.preset
