/*
 * Base activity that adds login checks, dismissal of a shared progress dialog and an onboarding
 * flag kept in preferences.
 */
package unnamed;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

    /**
     * May stay null; hideProgress checks for null and for a dialog that is not showing before it
     * dismisses.
     */
    public Dialog progressDialog;

    /**
     * Performs the same check as isLoggedIn; both defer to AppUtils.
     */
    public boolean isSignedIn() {
        return AppUtils.isUserLoggedIn(this);
    }

    public boolean isLoggedIn() {
        return AppUtils.isUserLoggedIn(this);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void onOnboardingStarted() {
        // apply queues the write and returns at once; nothing here clears the flag again.
        AppPrefs.getPreferences(this).edit().putBoolean("onboarding_started", true).apply();
    }
}
