package com.galvemex.mobilecore.device.infodb
