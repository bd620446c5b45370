package com.galvemex.health.model.log
