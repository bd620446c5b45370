package com.galvemex.health.model
