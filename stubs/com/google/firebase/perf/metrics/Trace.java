/*
 * Stand-in for the Firebase Performance trace: it records its start and stop times.
 */
package com.google.firebase.perf.metrics;

public final class Trace {

    public final String name;
    public long startMillis;
    public long durationMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMillis = System.currentTimeMillis();
    }

    public void stop() {
        durationMillis = System.currentTimeMillis() - startMillis;
    }
}
