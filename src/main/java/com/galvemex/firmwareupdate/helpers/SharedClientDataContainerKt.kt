package com.galvemex.firmwareupdate.helpers
