/*
 * Reads the cleartext keyset out of a Tink KeysetHandle and keeps a builder made from it, so its
 * keys can be changed and rebuilt.
 */
package unnamed;

import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;

public final class KeysetHolder {
    public final KeysetBuilder builder;

    public KeysetHolder(KeysetHandle handle) {
        builder = new KeysetBuilder(CleartextKeysetHandle.getKeyset(handle).toBuilder());
    }
}
