/*
 * Builds two lists from string arrays, the levels and the game groups, each numbered from 1 by
 * array position, then fills the transfer view with the groups selected in the group adapter.
 * Level rows start at 100 progress when MediaStatusHelper reports them downloaded. The group
 * adapter must exist before showTransfers runs, because that method reads its groups, selection
 * and download type.
 */
package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;

/** Downloads: the levels, the game groups of extra "levelId" (default 1) and their transfer. */
public final class DownloadsActivity extends BaseActivity {

    public GameDownloadAdapter groupAdapter;
    public TransferView transferView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloads_activity);
        int languageId = AppUtils.getLanguageId(this);
        int levelId = getIntent().getIntExtra("levelId", 1);
        // The download type is fixed at 1 and passed to both the game lookup and the group
        // adapter.
        int type = 1;
        MediaStatusHelper states = new MediaStatusHelper(this);
        ArrayList<DownloadModel> levels = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.download_levels);
        for (int i = 0; i < names.length; i++) {
            // Ids are array position plus one, e.g. the third name gets id 3.
            levels.add(new DownloadModel(i + 1, names[i]));
            if (states.isLevelDownloaded(languageId, i + 1)) levels.get(i).progress = 100;
        }
        ArrayList<GameGroup> groups = new ArrayList<>();
        names = getResources().getStringArray(R.array.download_groups);
        for (int i = 0; i < names.length; i++) {
            // Each group's games are looked up for the same language, level and type.
            groups.add(new GameGroup(i + 1, names[i], states.getGames(languageId, levelId, i + 1, type)));
        }
        groupAdapter = new GameDownloadAdapter(this, languageId, levelId, type, groups);
        // Only the group adapter is kept in a field, since showTransfers reads it later.
        setList(R.id.download_levels, new DownloadAdapter(this, levels));
        setList(R.id.download_groups, groupAdapter);
        transferView = findViewById(R.id.transfer_view);
        showTransfers();
    }

    public void setList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        // A vertical LinearLayoutManager is set, without which the list lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    public void showTransfers() {
        // Items of groups already in the list keep their status and progress.
        ArrayList<TransferItem> old = new ArrayList<>(transferView.adapter.items);
        // The list is cleared and rebuilt, so its order follows the groups and unselected groups
        // drop out.
        transferView.adapter.items.clear();
        for (GameGroup group : groupAdapter.groups) {
            TransferItem item = new TransferItem(group.id, group.name, groupAdapter.downloadType);
            // Matches by group id; if several old items share an id, the last one wins.
            for (TransferItem kept : old) if (kept.id == group.id) item = kept;
            // Only selected groups are listed, whether their item is kept or new.
            if (groupAdapter.isSelected(group)) transferView.adapter.items.add(item);
        }
        // refresh runs once, after the whole list is rebuilt.
        transferView.refresh();
    }
}
