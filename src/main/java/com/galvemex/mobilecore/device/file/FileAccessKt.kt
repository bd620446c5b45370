package com.galvemex.mobilecore.device.file
