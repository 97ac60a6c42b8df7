/*
 * Stand-in for the billing override service (a testing companion app's service, not here): it reads
 * the package and the operation in the order written and answers 0 (no override, so the store
 * answers as usual: unpaid) through the callback binder.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BillingOverrideStandIn extends Binder {

    public String packageName;
    public String operation;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(ParcelHelper.SERVICE);
        packageName = data.readString();
        operation = data.readString();
        Parcel answer = Parcel.obtain();
        answer.writeInterfaceToken(ParcelHelper.CALLBACK);
        answer.writeInt(0);
        try {
            data.readStrongBinder().transact(ParcelHelper.marker, answer, null, FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
