/*
 * Stand-in for Firebase Performance Monitoring's URL connection wrapper (firebase-perf is not
 * served here): hands the connection back unwrapped, so the request runs as written.
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
