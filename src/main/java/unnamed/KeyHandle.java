package unnamed;

import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;

import java.security.GeneralSecurityException;

public final class KeyHandle {
    public final KeysetHandle handle;

    public KeyHandle(KeysetHandle handle) {
        this.handle = handle;
    }

    /** Fails when the keyset is not valid, e.g. has no enabled primary key. */
    public static KeyHandle fromKeyset(KeysetData data) throws GeneralSecurityException {
        return new KeyHandle(CleartextKeysetHandle.fromKeyset(data.keyset));
    }
}
