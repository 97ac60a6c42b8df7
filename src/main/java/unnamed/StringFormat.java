/*
 * Holds two one-line helpers. logScreen sends an analytics event whose bundle holds one string
 * under the given key, and postEvent posts a StatsUpdateEvent with the given code on the bus.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;

public final class StringFormat {

    public static void logScreen(String key, String screen, FirebaseAnalytics analytics, String event) {
        Bundle bundle = new Bundle();
        bundle.putString(key, screen);
        analytics.logEvent(event, bundle);
    }

    public static void postEvent(int code, EventBus bus) {
        bus.post(new StatsUpdateEvent(code));
    }
}
