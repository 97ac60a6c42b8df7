/*
 * Binder that receives a billing override answer in a parcel and passes its single int to a
 * BillingOverrideCallback.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;

public final class BillingOverrideCallbackBinder extends Binder {

    public final BillingOverrideCallback callback;

    public BillingOverrideCallbackBinder(BillingOverrideCallback callback) {
        this.callback = callback;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Throws SecurityException if the parcel's interface token is not ParcelHelper.CALLBACK,
        // before any int is read.
        data.enforceInterface(ParcelHelper.CALLBACK);
        callback.onResult(data.readInt());
        // Returns true for every transaction code, so the code itself is ignored.
        return true;
    }
}
