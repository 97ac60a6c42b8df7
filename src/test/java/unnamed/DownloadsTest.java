/*
 * Robolectric tests of the downloads screen, which has a list of levels to download, a switch for
 * each group and a transfer panel. Before each test the database is rebuilt with two rows in state
 * 5, and the activity is opened with a levelId extra. Tests then drive the screen with clicks and
 * advance the paused main looper so that timed download progress can run. The network helper sets
 * the active network's capabilities to no connection, mobile or wifi, and the mobile and
 * no-connection cases bring up dialogs. Assertions read adapter fields, view holder widgets and
 * the download states stored in the database.
 */
package unnamed;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.*;
import android.net.*;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.chinese_traditional.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    final Context ctx = RuntimeEnvironment.getApplication();
    DownloadsActivity a;

    @Before
    public void setUp() {
        // Clearing the static instance makes getInstance build a new database for this test
        // instead of reusing one that an earlier test filled.
        AppDatabase.instance = null;
        // game 3 of level 1 and game 7 of level 2 in group 1 need download (5)
        AppDatabase.getInstance(ctx).getWritableDatabase().execSQL("insert into DownloadStates values (1, 1, 1, 3, 1, 5), (1, 2, 1, 7, 1, 5)");
        // Opening the activity with levelId 2 does not leave level 2 downloading: the download
        // test shows downloadingPosition is set only by a click.
        a = Robolectric.buildActivity(DownloadsActivity.class, new Intent(ctx, DownloadsActivity.class).putExtra("levelId", 2)).setup().get();
        list(R.id.download_levels).setItemAnimator(null); // its animations run the clock on
    }

    /**
     * A type of 0 or less passes null capabilities, which leaves no connection. A type of 1 adds
     * cellular transport, and any larger type adds wifi, so network(2) gives a wifi connection.
     */
    void network(int type) {
        var cm = ctx.getSystemService(ConnectivityManager.class);
        NetworkCapabilities n = null;
        if (type > 0) {
            shadowOf(n = ShadowNetworkCapabilities.newInstance()).addTransportType(type == 1 ? NetworkCapabilities.TRANSPORT_CELLULAR : NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), n);
    }

    RecyclerView list(int id) {
        return a.findViewById(id);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has no bound holder. The
     * tests only read rows 0 and 1, which are on screen after setup.
     */
    DownloadViewHolder row(int i) {
        return (DownloadViewHolder) list(R.id.download_levels).findViewHolderForAdapterPosition(i);
    }

    CompoundButton groupSwitch(int i) {
        return ((GameDownloadHolder) list(R.id.download_groups).findViewHolderForAdapterPosition(i)).switchView;
    }

    @Test
    public void download() {
        // On wifi the download button starts at once, with no dialog.
        network(2);
        var d = (DownloadAdapter) list(R.id.download_levels).getAdapter();
        row(0).downloadButton.performClick();
        // After 700 ms the running download at position 0 reports 40 percent.
        idleMainLooper(700);
        assertEquals(0, d.downloadingPosition);
        assertEquals(40, row(0).progressBar.getProgress());
        assertEquals(VISIBLE, row(0).cancelButton.getVisibility());
        row(0).cancelButton.performClick();
        // Cancelling resets the adapter to -1, which means nothing is downloading, and clears the
        // row's progress.
        idleMainLooper(2000);
        assertEquals(-1, d.downloadingPosition);
        assertEquals(0, row(0).progressBar.getProgress());
        assertEquals(GONE, row(0).cancelButton.getVisibility());
        var db = new MediaStatusHelper(ctx);
        // A cancelled download leaves the stored state at 5 for game 3 of level 1.
        assertEquals(5, db.getDownloadState(1, 1, 1, 3, 1));

        row(0).downloadButton.performClick();
        // Given 2000 ms, the download finishes at 100 and stores 0 for its game only. Game 7 of
        // level 2 still reads 5.
        idleMainLooper(2000);
        assertEquals(100, row(0).progressBar.getProgress());
        assertEquals(0, db.getDownloadState(1, 1, 1, 3, 1));
        assertEquals(5, db.getDownloadState(1, 2, 1, 7, 1));
        // Opened again: level 1 shows as downloaded, level 2 (a game waits) and level 3 (no games) do not.
        a = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        d = (DownloadAdapter) list(R.id.download_levels).getAdapter();
        assertEquals(java.util.List.of(100, 0, 0), java.util.List.of(d.items.get(0).progress, d.items.get(1).progress, d.items.get(2).progress));
    }

    @Test
    public void mobileAsksForAction1() {
        network(1);
        var d = (DownloadAdapter) list(R.id.download_levels).getAdapter();
        // Calling the listener directly with 2 as its last argument starts position 1 with no
        // dialog, even on mobile. A button click, as shown below, asks first.
        new DownloadClickListener(d, d.items.get(1), row(1), (byte) 2).onClick(null);
        assertNull(getLatestAlertDialog());
        assertEquals(1, d.downloadingPosition);
        // A cancel click on a row that is not downloading leaves the running position unchanged.
        row(0).cancelButton.performClick();
        assertEquals(1, d.downloadingPosition);
        row(1).cancelButton.performClick();
        assertEquals(-1, d.downloadingPosition);

        // On mobile the download button only opens a dialog. The download starts once its positive
        // button is clicked.
        row(0).downloadButton.performClick();
        assertEquals(-1, d.downloadingPosition);
        getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        idleMainLooper(10);
        assertEquals(0, d.downloadingPosition);
    }

    @Test
    public void groupSwitch() {
        var g = a.groupAdapter;
        var abc = g.groups.get(0);
        // With no connection, switching a group on opens the internet dialog and leaves that group
        // unselected. The group 1 switch still selects its group.
        network(0);
        groupSwitch(0).performClick();
        assertEquals(ctx.getString(R.string.internet_connection_title), shadowOf(getLatestAlertDialog()).getTitle());
        assertFalse(g.isSelected(abc));
        groupSwitch(1).performClick();
        assertTrue(g.isSelected(g.groups.get(1)));

        // Unchecks the switch view so that the next click turns it on again.
        groupSwitch(0).setChecked(false);
        network(1);
        // On mobile the switch waits for the dialog. Accepting it selects the group and puts two
        // items in the transfer list.
        groupSwitch(0).performClick();
        assertFalse(g.isSelected(abc));
        getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        idleMainLooper(10);
        assertTrue(g.isSelected(abc));
        assertEquals(2, a.transferView.adapter.items.size());

        groupSwitch(0).performClick();
        assertFalse(g.isSelected(abc));
        // While isBinding is set, a click on group 1's switch does not change its selection.
        g.isBinding = true;
        groupSwitch(1).performClick();
        assertTrue(g.isSelected(g.groups.get(1)));
        g.isBinding = false;
        network(2);
        // Clearing the recorded dialogs lets the null check prove that the wifi click opens none.
        ShadowAlertDialog.reset();
        groupSwitch(0).performClick();
        assertNull(getLatestAlertDialog());
        assertTrue(g.isSelected(abc));

        // A transfer runs; switching a third group on keeps the running items as they are.
        a.findViewById(R.id.transfer_start).performClick();
        idleMainLooper(700);
        var items = a.transferView.adapter.items;
        TransferItem running = items.get(0);
        // A group switched on during a transfer appends its item with status 1 and keeps the
        // running item as the same object.
        groupSwitch(2).performClick();
        assertEquals(3, items.size());
        assertSame(running, items.get(0));
        assertEquals(1, items.get(2).status);
        idleMainLooper(2000);
        assertEquals(100, running.progress);
        // Switching the third group off removes its item again.
        groupSwitch(2).performClick();
        assertEquals(2, items.size());
    }

    @Test
    public void transferStatus() {
        var v = a.transferView;
        // The items differ in their last constructor argument, and r alone has status 2. The run
        // with 0 below treats each of them differently.
        TransferItem w2 = new TransferItem(1, "a", 2), w1 = new TransferItem(2, "b", 1), r = new TransferItem(3, "c", 1);
        w2.setProgress(50);
        w1.setProgress(50);
        r.status = 2;
        v.adapter.items.addAll(java.util.List.of(w2, w1, r));
        v.downloader.progress = 60;
        // Running the task with 2 shows the progress bar and the in-progress message.
        new TransferStatusTask(v, (byte) 2).run();
        assertEquals(VISIBLE, v.progressView.getVisibility());
        assertEquals(ctx.getString(R.string.transfer_message_in_progress), v.messageView.getText().toString());
        // Run with 0, the task clears w2's progress and keeps w1 at 50. It gives r, the item with
        // status 2, the downloader's 60, and hides the progress bar.
        new TransferStatusTask(v, (byte) 0).run();
        assertEquals(0, w2.progress);
        assertEquals(50, w1.progress);
        assertEquals(60, r.progress);
        assertEquals(GONE, v.progressView.getVisibility());
        assertEquals(ctx.getString(R.string.transfer_message), v.messageView.getText().toString());

        network(2);
        a.findViewById(R.id.transfer_start).performClick();
        idleMainLooper(700);
        // Starting the transfer marks w1 as status 2, and the panel's bar shows 40 after 700 ms.
        // By the end of the run, w2 has reached 100 and the bar is hidden.
        assertEquals(2, w1.status);
        assertEquals(40, v.progressView.getProgress());
        idleMainLooper(2000);
        assertEquals(100, w2.progress);
        assertEquals(GONE, v.progressView.getVisibility());
    }
}
