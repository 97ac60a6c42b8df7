/*
 * Dialog button listener bound to a download adapter, a holder and a game group; which button was
 * pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class DownloadConfirmAction implements DialogInterface.OnClickListener {

    public final GameDownloadAdapter adapter;
    public final GameDownloadHolder holder;
    public final GameGroup group;
    public final byte kind;

    public DownloadConfirmAction(GameDownloadAdapter adapter, GameDownloadHolder holder, GameGroup group, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only kind 29 acts; for any other kind the button does nothing here.
        if (kind == 29) {
            // Uses the adapter's language and level ids as they are at click time, with the last
            // argument set to true.
            adapter.applySelection(adapter.languageId, group, adapter.levelId, true);
        }
    }
}
