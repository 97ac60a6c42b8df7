package unnamed;

import android.os.IBinder;

/** Client side of the billing override service's binder. */
public final class BillingOverrideServiceProxy extends BinderProxyBase implements BillingOverrideService {

    public BillingOverrideServiceProxy(IBinder remote) {
        super(remote, ParcelHelper.SERVICE);
    }
}
