/*
 * onViewCreated loads the round's letters into letterItems in grid order and copies their ids into
 * answerIds in shuffled asking order. currentStep picks the asked id for each replay. markLetter
 * and highlightAnswer record per-letter results in gameData, and found letters go to foundAdapter.
 * finishRound totals gameData and shows the score in a dialog.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Letter game: a letter's sound plays and the player taps that letter in the grid. The round's
 * letters (Media rows of TypeID 1 in the language) are asked in random order; a press anywhere on
 * the screen plays the asked letter again.
 */
public class LetterGame extends BaseGameFragment implements ClickableScreen {

    public static final int GAME_ID = 7;

    /**
     * True while a round runs; onScreenClick replays only then, and finishRound clears it.
     */
    public boolean isPlaying;
    /**
     * Index into answerIds of the letter now being asked; it starts at 0.
     */
    public int currentStep;
    /**
     * The round's letter ids in the order they are asked, holding the same ids as letterItems.
     */
    public ArrayList answerIds = new ArrayList<>();
    /**
     * The round's LetterItem objects in grid order, shared with the grid adapter.
     */
    public ArrayList letterItems = new ArrayList<>();
    public int remainingCount;
    public TextView remainingCountText;
    public SoundPlayer soundPlayer = new SoundPlayer();
    /** Letter id to result: 1 found at the first try, 0 missed. */
    public HashMap gameData = new HashMap<>();
    public RecyclerView listView;
    public LetterTextAdapter foundAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.letter_game, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // limit 6 caps a round at six letters and order by random() picks a different set each
        // time; four matching rows would give a four-letter round.
        Cursor cursor = AppDatabase.getInstance(getContext()).rawQuery("select MediaID, InfoS1 from Media where LanguageID = ? and TypeID = 1 order by random() limit 6",
                new String[] {String.valueOf(AppUtils.getLanguageId(getContext()))});
        while (cursor.moveToNext()) {
            letterItems.add(new LetterItem(cursor.getInt(0), cursor.getString(1)));
            answerIds.add(cursor.getInt(0));
        }
        cursor.close();
        // Shuffling only the ids makes the asking order differ from the grid, which keeps the
        // query's order.
        Collections.shuffle(answerIds);
        remainingCount = answerIds.size();
        remainingCountText = view.findViewById(R.id.remaining_count);
        remainingCountText.setText(String.valueOf(remainingCount));
        listView = view.findViewById(R.id.letter_list);
        // Three columns, so six letters fill two rows.
        listView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        listView.setAdapter(new LetterAdapter(letterItems, new LetterClickListener(this, listView)));
        RecyclerView found = view.findViewById(R.id.letter_found);
        found.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        foundAdapter = new LetterTextAdapter(this);
        found.setAdapter(foundAdapter);
        View hint = view.findViewById(R.id.letter_hint);
        hint.setOnClickListener(new ActionHandler(new ClosableController(hint), (byte) 0)::onItemClick);
        view.setOnClickListener(new ActionHandler(this, (byte) 9)::onItemClick);
        // With no letters loaded, isPlaying stays false, so answerIds is never read while empty.
        isPlaying = remainingCount > 0;
        if (isPlaying) {
            // The first letter plays after 500 ms, while replays play at once.
            soundPlayer.playSound((Integer) answerIds.get(0), 500L);
        }
    }

    @Override
    public void onScreenClick() {
        if (isPlaying) {
            soundPlayer.playSound((Integer) answerIds.get(currentStep), 0L);
        }
    }

    /**
     * Linear search for a letter's grid position. The id must be in letterItems, or the loop runs
     * past the end and get throws IndexOutOfBoundsException.
     */
    public int indexOf(int id) {
        int i = 0;
        while (((LetterItem) letterItems.get(i)).id != id) {
            i++;
        }
        return i;
    }

    public void markLetter(int id, int result) {
        // putIfAbsent keeps a letter's first result. After markLetter(5, 0) and then markLetter(5,
        // 1), gameData still holds 0 for letter 5, yet the letter is added to the found strip.
        gameData.putIfAbsent(id, result);
        if (result == 1) {
            // notifyItemInserted at the last index updates only the newly added cell.
            foundAdapter.items.add(letterItems.get(indexOf(id)));
            foundAdapter.notifyItemInserted(foundAdapter.items.size() - 1);
        }
    }

    public void animateLetter(View container, TextView text, int result) {
        // A found letter has its text disabled and its cell faded to 40% alpha over 300 ms; any
        // other result enables it and restores full alpha.
        text.setEnabled(result != 1);
        container.animate().alpha(result == 1 ? 0.4F : 1F).setDuration(300);
    }

    public void showWrongFeedback(int backgroundRes, int textBackgroundRes, View container, boolean restore) {
        View text = container.findViewById(R.id.letter_text);
        // The old background is captured before it is replaced, so the delayed restore can put it
        // back.
        Drawable background = container.getBackground();
        container.setBackgroundResource(backgroundRes);
        text.setBackgroundResource(textBackgroundRes);
        // When restore is false the feedback backgrounds stay; when it is true they revert after
        // 600 ms, and the text's background is cleared rather than set back to an earlier
        // drawable.
        if (restore) {
            container.postDelayed(() -> {
                container.setBackground(background);
                text.setBackground(null);
            }, 600);
        }
    }

    /** Shows the asked letter's cell for 600 ms; the letter counts as missed. */
    public void highlightAnswer(int id) {
        // A letter already recorded keeps its earlier result.
        gameData.putIfAbsent(id, 0);
        View cell = listView.getChildAt(indexOf(id));
        cell.setSelected(true);
        cell.postDelayed(() -> cell.setSelected(false), 600);
    }

    /**
     * Adds up the 0 and 1 results: {3:1, 7:0, 9:1} gives 2 right out of 3. The score dialog then
     * opens after delay ms.
     */
    public void finishRound(HashMap data, long delay) {
        isPlaying = false;
        int right = 0;
        for (Object result : data.values()) {
            // Every value must be an Integer, as markLetter and highlightAnswer store them.
            right += (Integer) result;
        }
        String message = getString(R.string.game_score, right, data.size());
        // The message is built now, and only the dialog waits for the delay.
        listView.postDelayed(() -> new DialogController(this).show(message), delay);
    }
}
