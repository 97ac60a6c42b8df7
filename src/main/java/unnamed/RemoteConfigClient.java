/*
 * Creates a ConfigFetchHandler for the given context and keeps it for the client's lifetime.
 */
package unnamed;

import android.content.Context;

public final class RemoteConfigClient {
    public final ConfigFetchHandler fetchHandler;

    public RemoteConfigClient(Context context) {
        fetchHandler = new ConfigFetchHandler(context);
    }
}
