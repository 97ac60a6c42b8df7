package unnamed;

import android.content.Context;

/** What a keyset handler is made from: the keyset's name, its preference file (null: the default one) and its keys. */
public final class KeysetConfig {
    public final Context context;
    public final String keysetName, prefFileName;
    public final KeysetHolder keysetHolder;

    public KeysetConfig(Context context, String keysetName, String prefFileName, KeysetHolder keysetHolder) {
        this.context = context;
        this.keysetName = keysetName;
        this.prefFileName = prefFileName;
        this.keysetHolder = keysetHolder;
    }
}
