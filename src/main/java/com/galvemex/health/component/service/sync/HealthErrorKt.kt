package com.galvemex.health.component.service.sync
