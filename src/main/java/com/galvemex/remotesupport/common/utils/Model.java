/*
 * Sends model-layer log calls to one static LoggingFacility, which starts as a LogAll instance and
 * can be swapped at runtime. Each level method passes its arguments on unchanged to whichever
 * facility is current.
 */
package com.galvemex.remotesupport.common.utils;

/**
 * Logging entry point for the model layer; delegates to a replaceable LoggingFacility.
 */
public class Model {
    public static class Log {
        /**
         * Shared by every caller of this class and separate from the field in Manager.Log, so
         * swapping one leaves the other as it was.
         */
        private static LoggingFacility facility = new LogAll();

        public static void d(String condition, String message) {
            facility.d(condition, message);
        }

        public static void e(String condition, String message) {
            facility.e(condition, message);
        }

        public static void e(String condition, String message, Throwable error) {
            facility.e(condition, message, error);
        }

        public static void i(String condition, String message) {
            facility.i(condition, message);
        }

        public static void i(String condition, String message, Throwable error) {
            facility.i(condition, message, error);
        }

        public static void w(String condition, String message) {
            facility.w(condition, message);
        }

        /**
         * Calls the Android utility directly, so replacing the facility never changes this output.
         */
        public static String getStackTraceString(Throwable tr) {
            return android.util.Log.getStackTraceString(tr);
        }

        public static String getPlaceholder(Object obj) {
            return facility.getPlaceholder(obj);
        }

        /**
         * Each method reads the field at call time, so all later calls use the new value.
         */
        public static void setLoggingFacility(LoggingFacility value) {
            facility = value;
        }
    }

}
