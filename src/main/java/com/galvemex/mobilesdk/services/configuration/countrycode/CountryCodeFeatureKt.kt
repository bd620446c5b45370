package com.galvemex.mobilesdk.services.configuration.countrycode
