/*
 * Starts sign-in from the clicked view's context, then recreates it; that context has to be an
 * Activity or the cast throws.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class SignInClickAction implements View.OnClickListener {

    public SignInClickAction(byte kind) {
    }

    @Override
    public void onClick(View v) {
        SignInService.signIn(v.getContext());
        ((Activity) v.getContext()).recreate();
    }
}
