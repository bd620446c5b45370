/*
 * Converts string-keyed event parameters into an Android Bundle and passes the event to the Logger
 * set through setLogger; until a Logger is set, each bundle is built and then dropped.
 */
package com.galvemex.deviceabstraction;

import android.os.Bundle;

import com.galvemex.mobileapps.deviceabstractionhardware.AnalyticsLogger;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsLoggerImpl extends AnalyticsLogger {

   public interface Logger {
      void logEvent(String event, Bundle params);
   }

   private Logger logger;

   public void setLogger(Logger logger) {
      this.logger = logger;
   }

   @Override
   public synchronized void logEvent(String event_name, HashMap<String, String> event_params) {
      Bundle bundle = new Bundle();
      for (Map.Entry<String, String> entry : event_params.entrySet()) {
         String key = entry.getKey();
         // Keys ending in "_i" carry integers: {"count_i":"5"} becomes int 5 under "count"; a
         // non-numeric value makes Integer.parseInt throw out of logEvent.
         if (key.endsWith("_i")) {
            key = key.substring(0, key.length()-2);
            bundle.putInt(key, Integer.parseInt(entry.getValue()));
         }
         else {
            bundle.putString(key, entry.getValue());
         }
      }

      if (logger != null) {
         logger.logEvent(event_name, bundle);
      }
   }
}
