package com.galvemex.logandevicesupport.features.internal
