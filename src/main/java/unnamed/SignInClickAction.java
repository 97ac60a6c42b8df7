package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Kind 21: the sign-in button of the locked stats; signs in and shows the screen again.
 */
public final class SignInClickAction implements View.OnClickListener {

    public final byte kind;

    public SignInClickAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SignInService.signIn(v.getContext());
        ((Activity) v.getContext()).recreate();
    }
}
