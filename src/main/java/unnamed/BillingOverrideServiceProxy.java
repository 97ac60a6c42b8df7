/*
 * Client-side proxy for the billing override service that tags its parcels with
 * ParcelHelper.SERVICE.
 */
package unnamed;

import android.os.IBinder;

public final class BillingOverrideServiceProxy extends BinderProxyBase implements BillingOverrideService {

    public BillingOverrideServiceProxy(IBinder remote) {
        super(remote, ParcelHelper.SERVICE);
    }
}
