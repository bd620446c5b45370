/*
 * Declares a callback that receives an analytics event type and its extras Bundle.
 */
package com.galvemex.remotesupport.manager.mobilecore;

import android.os.Bundle;

public interface MobileCoreAnalyticsLoggerListener {

    void onAnalyticsLogger(String type, Bundle extras);

}
