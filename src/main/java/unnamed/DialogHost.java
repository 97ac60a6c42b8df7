/*
 * Pairs an activity with a dialog; the dialog can be replaced, the activity can't.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public final class DialogHost {
    public final Activity activity;
    public Dialog dialog;

    public DialogHost(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
