// Stand-in for the performance-monitoring SDK's connection wrapper (firebase-perf is not served by
// any registry). There is no performance tracing here: the connection is handed back as it is.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
