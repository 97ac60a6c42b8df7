/*
 * Holds the positive-button listener; the constructor arguments are not kept.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCallbacks {

    public DialogInterface.OnClickListener positiveListener;

    public DialogCallbacks(byte kind, boolean flag) {
    }
}
