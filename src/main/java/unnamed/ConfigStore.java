/*
 * Saves a config snapshot in memory and in preferences, where each key is stored under the prefix
 * "config_".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.Executor;

/** Config values: current in memory, and with a context also in the app preferences. */
public final class ConfigStore {
    /**
     * May be null, as ConfigFetchHandler builds its cache store with null.
     */
    public final Context context;
    public ConfigSnapshot current;

    public ConfigStore(Context context) {
        this.context = context;
    }

    public Task<Void> save(Executor executor, ConfigSnapshot snapshot) {
        // With no executor the write runs at once on the calling thread and an already completed
        // task is returned; otherwise Tasks.call runs it on the executor.
        return executor == null ? Tasks.forResult(write(snapshot)) : Tasks.call(executor, () -> write(snapshot));
    }

    private Void write(ConfigSnapshot snapshot) {
        // Memory is set before the preferences, so current holds the new snapshot even if the
        // preference write fails.
        current = snapshot;
        SharedPreferences.Editor edit = AppPrefs.getPreferences(context).edit();
        for (Map.Entry<String, String> e : snapshot.values.entrySet()) {
            // Keys are prefixed, e.g. key "color" is stored as "config_color"; stored keys missing
            // from the snapshot are left untouched.
            edit.putString("config_" + e.getKey(), e.getValue());
        }
        edit.apply();
        return null;
    }
}
