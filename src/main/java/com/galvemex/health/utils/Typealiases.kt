package com.galvemex.health.utils
