/*
 * Wraps a Tink Keyset.Builder; build turns its current contents into an immutable Keyset and wraps
 * that in KeysetData.
 */
package unnamed;

import com.google.crypto.tink.proto.Keyset;

public final class KeysetBuilder {
    public final Keyset.Builder keyset;

    public KeysetBuilder(Keyset.Builder keyset) {
        this.keyset = keyset;
    }

    public KeysetData build() {
        return new KeysetData(keyset.build());
    }
}
