/*
 * Base for binder proxies that keeps the remote binder and the interface descriptor its parcels
 * carry.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class BinderProxyBase {

    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        // The caller gets a pooled parcel and should recycle it; the token written first lets the
        // remote side check the interface.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
