/*
 * Handles a game group's download switch. Turning it off deselects the group at once. Turning it
 * on selects the group directly, unless a game in it still needs media; in that case the
 * connection type decides between a no-connection dialog, a mobile-data confirmation and selecting
 * right away. Language, level, context, download type and the isBinding flag are read from the
 * adapter on each change.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;

public final class DownloadToggleListener
        implements CompoundButton.OnCheckedChangeListener {

    public final GameDownloadAdapter adapter;
    public final GameGroup gameGroup;
    public final GameDownloadHolder holder;

    public DownloadToggleListener(GameDownloadAdapter adapter,
                                  GameGroup gameGroup,
                                  GameDownloadHolder holder) {
        this.adapter = adapter;
        this.gameGroup = gameGroup;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton switchDownload,
                                 boolean isChecked) {

        Integer languageId = adapter.languageId;
        Integer levelId = adapter.levelId;
        Context context = adapter.context;

        // Changes made while the adapter is binding rows are ignored, so setting the switch state
        // in code does not select or deselect anything.
        if (adapter.isBinding) {
            return;
        }

        if (!isChecked) {
            adapter.applySelection(languageId, gameGroup, levelId, false);
            return;
        }

        MediaStatusHelper mediaStatus = new MediaStatusHelper(context);

        boolean needsDownload = false;

        // A null or empty games list leaves needsDownload false, so the group is selected without
        // any network check.
        if (gameGroup.games != null && !gameGroup.games.isEmpty()) {

            for (GameEntry game : gameGroup.games) {

                int status = mediaStatus.getDownloadState(
                        languageId,
                        levelId,
                        gameGroup.id,
                        game.id,
                        adapter.downloadType);

                // One game with state 5 is enough; the scan stops there.
                if (status == 5) {
                    needsDownload = true;
                    break;
                }
            }
        }

        if (!needsDownload) {
            adapter.applySelection(languageId, gameGroup, levelId, true);
            return;
        }

        int networkType =
                AppUtils.getConnectionType(context);

        // Connection type 0 shows the internet_connection dialog and returns without selecting the
        // group.
        if (networkType == 0) {

            InfoDialog dialog = new InfoDialog();
            dialog.show(
                    context,
                    context.getString(R.string.internet_connection_title),
                    context.getString(R.string.internet_connection_message)
            );

            return;
        }

        // On connection type 1, selection is left to DownloadConfirmAction, which is set as the
        // dialog listener; nothing is applied here.
        if (networkType == 1) {

            ConfirmDialog dialog =
                    new ConfirmDialog(context);

            dialog.show(
                    context.getResources().getString(R.string.level_download_on_mobile_data_title),
                    context.getResources().getString(R.string.level_download_on_mobile_data_message),
                    context.getResources().getString(R.string.level_download_on_mobile_data_button_cancel),
                    context.getResources().getString(R.string.level_download_on_mobile_data_button_ok),
                    true
            );

            dialog.setListener(new DownloadConfirmAction(
                    adapter,
                    holder,
                    gameGroup,
                    (byte) 29
            ));

            return;
        }

        // Any other connection type selects the group straight away, with no dialog.
        adapter.applySelection(languageId, gameGroup, levelId, true);
    }
}
