package unnamed;

import android.os.IBinder;

public final class ParcelHelper {

    /** The transaction code of the one call each binder takes. */
    public static final int marker = IBinder.FIRST_CALL_TRANSACTION;
    public static final String SERVICE = "unnamed.BillingOverrideService";
    public static final String CALLBACK = "unnamed.BillingOverrideCallback";
}
