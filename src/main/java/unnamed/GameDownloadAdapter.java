/*
 * Lists game groups as switches and keeps each switch's state in shared preferences, under a key
 * built from language, level, download type and group id. Binding reads the stored value into the
 * switch. applySelection writes a new value and, when the context is a DownloadsActivity, asks it
 * to show its transfers.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GameDownloadAdapter extends RecyclerView.Adapter<GameDownloadHolder> {

    public final Context context;
    public final Integer languageId;
    public final Integer levelId;
    public final int downloadType;
    public final ArrayList<GameGroup> groups;
    /**
     * True only while onBindViewHolder sets up a row, which includes the setChecked call that can
     * fire the row's new listener.
     */
    public boolean isBinding;

    public GameDownloadAdapter(Context context, Integer languageId, Integer levelId, int downloadType, ArrayList<GameGroup> groups) {
        this.context = context;
        this.languageId = languageId;
        this.levelId = levelId;
        this.downloadType = downloadType;
        this.groups = groups;
    }

    /**
     * For languageId 3, levelId 2, downloadType 1 and group id 5 the key is
     * "download_group_3_2_1_5"; a null language or level becomes "null" in the key.
     */
    public String key(GameGroup group) {
        return "download_group_" + languageId + "_" + levelId + "_" + downloadType + "_" + group.id;
    }

    public boolean isSelected(GameGroup group) {
        // A group that was never stored reads as false, so it starts unselected.
        return AppPrefs.getPreferences(context).getBoolean(key(group), false);
    }

    public void applySelection(Integer languageId, GameGroup group, Integer levelId, boolean selected) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later isSelected already sees the new value.
        AppPrefs.getPreferences(context).edit().putBoolean(key(group), selected).apply();
        if (context instanceof DownloadsActivity) {
            ((DownloadsActivity) context).showTransfers();
        }
    }

    @Override
    public GameDownloadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is built in code with no layout; the switch is itself the row, spans the full
        // width and is as tall as its content.
        Switch switchView = new Switch(context);
        switchView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GameDownloadHolder(switchView);
    }

    @Override
    public void onBindViewHolder(GameDownloadHolder holder, int position) {
        GameGroup group = groups.get(position);
        isBinding = true;
        holder.switchView.setText(group.name);
        // The listener is replaced before setChecked. On a recycled holder, the previous row's
        // listener would otherwise receive this setChecked and could store the value under the old
        // group's key.
        holder.switchView.setOnCheckedChangeListener(new DownloadToggleListener(this, group, holder));
        // setChecked fires the listener only when the state changes, and it does so while
        // isBinding is still true, so the listener can tell this call apart from a tap.
        holder.switchView.setChecked(isSelected(group));
        isBinding = false;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
