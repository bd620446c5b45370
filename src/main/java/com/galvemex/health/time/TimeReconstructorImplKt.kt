package com.galvemex.health.time
