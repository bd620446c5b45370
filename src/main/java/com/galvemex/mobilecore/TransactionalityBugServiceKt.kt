package com.galvemex.mobilecore
