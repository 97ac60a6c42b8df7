/*
 * Logs a fixed warning under the caller's tag when the billing override can't be fetched.
 */
package unnamed;

import android.util.Log;

public final class BillingLogger {

    public static void warn(String tag) {
        Log.w(tag, "Unable to get the billing override");
    }
}
