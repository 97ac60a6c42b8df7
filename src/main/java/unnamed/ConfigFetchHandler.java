package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** cache holds the last fetched values; storage keeps values on the device, where AppPrefs.getConfigString reads them. */
public final class ConfigFetchHandler {
    public static ConfigDefaults defaults = new ConfigDefaults();
    public final ConfigStore cache = new ConfigStore(null);
    public final ConfigStore storage;
    public ConfigSnapshot active;

    public ConfigFetchHandler(Context context) {
        storage = new ConfigStore(context);
    }

    public Task<Void> activate() {
        active = cache.current;
        return Tasks.forResult(null);
    }
}
