/*
 * Logs a throwable at error level under the tag App, with its message and stack trace.
 */
package unnamed;

import android.util.Log;

public final class Logger {

    public static void logException(Throwable throwable) {
        Log.e("App", throwable.getMessage(), throwable);
    }
}
