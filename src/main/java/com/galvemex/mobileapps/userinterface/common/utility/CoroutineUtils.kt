/*
 * Runs a suspending block on the IO dispatcher, reporting any Exception it throws to Crashlytics
 * before rethrowing it unchanged to the caller.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> networkOperation(block: suspend () -> T): T = withContext(Dispatchers.IO){
        try {
            block()
        } catch (networkError: Exception) {
            FirebaseCrashlytics.getInstance().recordException(networkError)
            throw networkError
        }
}
