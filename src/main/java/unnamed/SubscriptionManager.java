/*
 * Lazily created single instance on the application context that answers subscription checks from
 * the app preferences, one boolean per course. For example, course 3 reads "subscribed_3", which
 * is false when absent.
 */
package unnamed;

import android.content.Context;

public final class SubscriptionManager {

    public static SubscriptionManager instance;
    public final Context context;

    public SubscriptionManager(Context context) {
        this.context = context;
    }

    public static SubscriptionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SubscriptionManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isSubscribed(int courseId) {
        return AppPrefs.getPreferences(context).getBoolean("subscribed_" + courseId, false);
    }
}
