/*
 * Tests of a letter listening game and a word quiz. start runs the given SQL on a new database,
 * opens the activity with a gameID extra, drains the main looper and returns the current fragment.
 * The tests click letter cells or quiz options, and check the step counters, the media id that
 * SoundPlayer last played, the selection and background of views, and the score. finish checks the
 * result dialog's message, clicks its view, and expects the dialog to close and the activity to
 * finish.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.*;
import android.view.*;
import android.widget.*;

import com.funeasylearn.activities.baseGames.*;
import com.funeasylearn.chinese_traditional.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LettersTest {

    final Context ctx = RuntimeEnvironment.getApplication();
    AbstractActivity a;

    @Before
    public void setUp() {
        AppDatabase.instance = null;
    }

    Object start(Class<? extends AbstractActivity> type, int game, String rows) {
        AppDatabase.getInstance(ctx).getWritableDatabase().execSQL(rows);
        a = Robolectric.buildActivity(type, new Intent(ctx, type).putExtra("gameID", game)).setup().get();
        idleMainLooper();
        return a.currentFragment;
    }

    LetterGame letters() {
        // Of the five rows, only the three of type 1 whose last value is 1 become letter items, as
        // rightLetters checks.
        return (LetterGame) start(AbcActivity.class, LetterGame.GAME_ID, "insert into Media values (1, 0, 1, 'a', 1), (2, 0, 1, 'b', 1), (3, 0, 1, 'c', 1), (4, 0, 11, 'r', 1), (5, 0, 1, 'x', 2)");
    }

    static CheckBox box(ViewGroup o, int i) {
        // Each option row is a group whose first child is the checkbox.
        return (CheckBox) ((ViewGroup) o.getChildAt(i)).getChildAt(0);
    }

    static View cell(LetterGame g, Object id) {
        // indexOf maps a media id to its position in the list, so the cell found is the one for
        // that letter.
        return g.listView.getChildAt(g.indexOf((Integer) id));
    }

    void finish(String message) {
        var d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(d).getMessage().toString());
        shadowOf(d).getView().performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void rightLetters() {
        var g = letters();
        assertEquals(3, g.letterItems.size());
        assertEquals(g.answerIds.get(0), SoundPlayer.lastMediaId);
        // Each right click raises currentStep, lowers the remaining text from 2 to 0 and disables
        // the cell. It then plays the next answer, except after the last one.
        for (int i = 0; i < 3; i++) {
            Object id = g.answerIds.get(i);
            cell(g, id).performClick();
            assertEquals(i + 1, g.currentStep);
            assertEquals("" + (2 - i), "" + g.remainingCountText.getText());
            assertFalse(cell(g, id).isClickable());
            if (i < 2) {
                assertEquals(g.answerIds.get(i + 1), SoundPlayer.lastMediaId);
            }
        }
        assertFalse(g.isPlaying);
        idleMainLooper();
        // TaskUtils kind 5: a found letter plays again
        ((ViewGroup) g.getView().findViewById(R.id.letter_found)).getChildAt(1).performClick();
        assertEquals(g.answerIds.get(1), SoundPlayer.lastMediaId);
        finish("3 of 3 right");
    }

    @Test
    public void wrongLetter() {
        var g = letters();
        Object asked = g.answerIds.get(0);
        var w = cell(g, g.answerIds.get(1));
        // A wrong click leaves the step at 0 and remaining at 3. It marks the asked cell as
        // selected, changes the wrong cell's background and plays the asked letter again.
        w.performClick();
        assertEquals(0, g.currentStep);
        assertEquals(3, g.remainingCount);
        assertEquals(2131230928, shadowOf(w.getBackground()).getCreatedFromResId());
        assertTrue(cell(g, asked).isSelected());
        assertEquals(asked, SoundPlayer.lastMediaId);
        cell(g, asked).performClick();
        assertEquals(0, g.gameData.get(asked));
        // kind 9 replays, the default kind closes the hint
        SoundPlayer.lastMediaId = -1;
        g.getView().performClick();
        assertEquals(g.answerIds.get(1), SoundPlayer.lastMediaId);
        var h = g.getView().findViewById(R.id.letter_hint);
        h.performClick();
        assertEquals(View.GONE, h.getVisibility());
    }

    @Test
    public void wordQuiz() {
        var q = (AnswerFragment) start(wpActivity.class, AnswerFragment.GAME_ID,
                "insert into Words values (1, 'one', 'wan', 11, 1), (2, 'two', '', null, 1), (3, 'three', 'x', 13, 2)");
        assertEquals(2, q.items.size());
        var r = q.rootView;
        TextView ph = r.findViewById(R.id.phonemeTxt);
        ViewGroup o = r.findViewById(R.id.options);
        for (int i = 0; i < 2; i++) {
            Word w = q.gameState.currentWord;
            assertEquals(w.audioId, SoundPlayer.lastMediaId);
            // checkedPerformClick throws unless the sound button is shown and enabled. Clicking it
            // then shows the phoneme text, or keeps it invisible when the phoneme is empty.
            shadowOf((View) r.findViewById(R.id.sound_btn)).checkedPerformClick();
            assertEquals(w.phoneme.isEmpty() ? View.INVISIBLE : View.VISIBLE, ph.getVisibility());
            if (i == 0) {
                // k is the option that matches the word. Clicking the other option first shows
                // that choosing k unchecks it.
                int k = box(o, 0).getText().equals(w.text) ? 0 : 1;
                o.getChildAt(1 - k).performClick();
                o.getChildAt(k).performClick();
                assertFalse(box(o, 1 - k).isChecked());
                assertEquals(w.text, q.currentAnswer);
            }
                r.findViewById(R.id.submit_btn).performClick();
        }
        // Only the first word was answered, so the score is 1 and no answer is pending.
        assertEquals(1, q.score);
        assertNull(q.currentAnswer);
        // One more submit moves position to 2 and opens the result dialog.
        r.findViewById(R.id.submit_btn).performClick();
        assertEquals(2, q.position);
        finish("1 of 2 right");
    }

    @Test
    public void wordQuizWithoutWordsDisablesSound() {
        // With no row whose last value is 1, the quiz has no words and the sound button is
        // disabled.
        var q = (AnswerFragment) start(wpActivity.class, AnswerFragment.GAME_ID, "insert into Words values (3, 'three', 'x', 13, 2)");
        assertFalse(q.rootView.findViewById(R.id.sound_btn).isEnabled());
    }
}
