/*
 * Stand-in for Firebase Performance, which the registry does not serve: startTrace returns a started
 * trace that measures its own duration.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {

    public static Trace startTrace(String name) {
        Trace trace = new Trace(name);
        trace.start();
        return trace;
    }
}
