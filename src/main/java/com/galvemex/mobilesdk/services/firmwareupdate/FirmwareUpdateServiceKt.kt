package com.galvemex.mobilesdk.services.firmwareupdate
