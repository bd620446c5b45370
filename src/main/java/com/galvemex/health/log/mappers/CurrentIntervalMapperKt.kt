package com.galvemex.health.log.mappers
