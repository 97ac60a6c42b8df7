package unnamed;

import android.content.Context;

/** What a keyset handler is made from: the keyset's name, its preference file (null: the default one) and its keys. */
public final class KeysetConfig {
    public final Context context;
    public final String keysetName, prefFileName;
    public final KeysetHolder keysetManager;

    public KeysetConfig(Context context, String keysetName, String prefFileName, KeysetHolder keysetManager) {
        this.context = context;
        this.keysetName = keysetName;
        this.prefFileName = prefFileName;
        this.keysetManager = keysetManager;
    }
}
