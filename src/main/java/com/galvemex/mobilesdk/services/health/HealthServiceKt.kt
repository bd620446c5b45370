package com.galvemex.mobilesdk.services.health
