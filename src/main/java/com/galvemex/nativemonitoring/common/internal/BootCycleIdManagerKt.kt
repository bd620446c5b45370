package com.galvemex.nativemonitoring.common.internal
