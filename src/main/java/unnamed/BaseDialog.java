package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Base of the app's dialogs: host carries the screen that opened the dialog and takes its answer. */
public class BaseDialog extends AlertDialog {

    public final Host host = new Host();

    public BaseDialog(Context context, DialogInterface.OnClickListener screen) {
        super(context);
        host.value = screen;
    }

    public final class Host {

        public Object value;

        public void dispatch(int step) {
            dismiss();
            ((DialogInterface.OnClickListener) value).onClick(BaseDialog.this, step);
        }
    }
}
