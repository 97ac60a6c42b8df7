/*
 * View holder for one download row. The row's root view is the switch itself, kept as switchView
 * for binding.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

public final class GameDownloadHolder extends RecyclerView.ViewHolder {

    public final CompoundButton switchView;

    public GameDownloadHolder(CompoundButton switchView) {
        super(switchView);
        this.switchView = switchView;
    }
}
