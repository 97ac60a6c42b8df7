package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** Client side of a binder interface: each call's parcel starts with the interface's descriptor. */
public class BinderProxyBase {

    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
