/*
 * Loads up to four random words of the current language into items, with one check box row per
 * word, then walks them by position. showWord makes the word at position the game's current word,
 * hides its phoneme and posts a SoundEvent. submit scores the answer against that word and moves
 * on. checkedBox and currentAnswer hold the single ticked option between these calls, and after
 * the last word a dialog shows the score.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.funeasylearn.chinese_traditional.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Listening quiz over up to 4 words of the language: each word plays in turn and the player ticks
 * its written form (pressing an option's row toggles its check box, ActionHandler kind 18) and
 * submits it (kind 4). The score shows at the end.
 */
public class AnswerFragment extends PhonemeFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * AbstractActivity opens this fragment when the gameID extra equals this value.
     */
    public static final int GAME_ID = 10;

    /**
     * True from showWord until the next submit.
     */
    public boolean answering;
    public int position;
    /**
     * Word objects in query order, indexed by position.
     */
    public ArrayList items = new ArrayList<>();
    public String currentAnswer;
    public CompoundButton checkedBox;
    public int score;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the language has fewer than four words, fewer options appear; if it has none, items
        // stays empty.
        Cursor cursor = database.rawQuery("select WordID, Word, Phoneme, AudioID from Words where LanguageID = ? order by random() limit 4",
                new String[] {String.valueOf(AppUtils.getLanguageId(getContext()))});
        ViewGroup options = view.findViewById(R.id.options);
        while (cursor.moveToNext()) {
            items.add(new Word(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            CheckBox box = new CheckBox(getContext());
            box.setText(cursor.getString(1));
            // Not clickable, so taps on the box fall through to its row.
            box.setClickable(false);
            box.setOnCheckedChangeListener(this);
            FrameLayout row = new FrameLayout(getContext());
            row.addView(box);
            row.setOnClickListener(new ActionHandler(box, (byte) 18)::onItemClick);
            options.addView(row);
        }
        cursor.close();
        view.findViewById(R.id.submit_btn).setOnClickListener(new ActionHandler(this, (byte) 4)::onItemClick);
        // With no words, no word is shown and the sound button below is disabled.
        if (!items.isEmpty()) {
            showWord();
        }
        view.findViewById(R.id.sound_btn).setEnabled(!items.isEmpty());
    }

    public void showWord() {
        if (checkedBox != null) {
            // Unticking fires onCheckedChanged with false, which clears checkedBox and
            // currentAnswer before the next word.
            checkedBox.setChecked(false);
        }
        gameState.currentWord = (Word) items.get(position);
        TextView phoneme = rootView.findViewById(R.id.phonemeTxt);
        phoneme.setText(gameState.currentWord.phoneme);
        // Invisible rather than gone, so the text keeps its space until the phoneme is revealed.
        phoneme.setVisibility(View.INVISIBLE);
        answering = true;
        EventBus.getDefault().post(new SoundEvent(1));
    }

    /** One ticked option at a time; it is the current answer. */
    @Override
    public void onCheckedChanged(CompoundButton box, boolean checked) {
        if (checked) {
            // The old box is kept before it is replaced, so unticking it below finds box !=
            // checkedBox and keeps the new answer. For example, ticking B while A is ticked ends
            // with only B checked and currentAnswer holding B's text.
            CompoundButton old = checkedBox;
            checkedBox = box;
            currentAnswer = box.getText().toString();
            if (old != null) {
                old.setChecked(false);
            }
        } else if (box == checkedBox) {
            checkedBox = null;
            currentAnswer = null;
        }
    }

    /** A right answer scores the points; source tells who submitted ("u": the user). */
    public void submit(String answer, String source, int points) {
        answering = false;
        // A null answer never equals the word's text, so submitting with nothing ticked scores
        // nothing.
        if (((Word) items.get(position)).text.equals(answer)) {
            score += points;
        }
        // Moves on whether the answer was right or wrong, so each word gets one submission.
        position++;
        if (position < items.size()) {
            showWord();
        } else {
            // For example, 3 points over 4 words fills game_score with 3 and 4.
            new DialogController(this).show(getString(R.string.game_score, score, items.size()));
        }
    }
}
