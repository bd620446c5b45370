package com.galvemex.mobilecore.device.sam.cache
