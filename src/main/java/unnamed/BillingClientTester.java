package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

/**
 * Billing client for testing: asks the billing override service (none when service is null) what
 * to answer for a billing operation.
 */
public final class BillingClientTester {

    public final Context context;
    public final BillingOverrideService overrideService;

    public BillingClientTester(Context context, IBinder service) {
        this.context = context;
        overrideService = service == null ? null : new BillingOverrideServiceProxy(service);
    }

    /** operation is a BillingDispatcher.dispatch code; the answer goes to callback. */
    public String getBillingOverride(int operation, BillingOverrideCallback callback) {
        return new BillingDispatcher(this, operation, (byte) 0).dispatch(callback);
    }

    public void logEvent(int reason, int operation, String result) {
        Log.i("BillingClientTesting", reason + "/" + operation + ": " + result);
    }
}
