/*
 * Holds a built Tink Keyset proto, the input that KeyHandle.fromKeyset turns into a handle.
 */
package unnamed;

import com.google.crypto.tink.proto.Keyset;

public final class KeysetData {
    public final Keyset keyset;

    public KeysetData(Keyset keyset) {
        this.keyset = keyset;
    }
}
