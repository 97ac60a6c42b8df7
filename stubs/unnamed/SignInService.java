/*
 * Stand-in for the sign-in service (Google sign-in and the account server), which is not rebuilt:
 * signing in marks the user signed in on this device at once, with a local user id.
 */
package unnamed;

import android.content.Context;

public final class SignInService {

    public static void signIn(Context context) {
        AppPrefs.getPreferences(context).edit().putBoolean("signed_in", true).putInt("user_id", 1).apply();
    }
}
