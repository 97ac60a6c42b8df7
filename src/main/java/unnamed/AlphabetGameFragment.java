/*
 * Base of the alphabet game screens. Arguments give parentMediaId and phonetic, while currentIndex
 * and slowMode survive recreation through the saved state. Subclasses use the helpers to play a
 * sound and to flash an answer's right or wrong background. Other helpers mark a selected answer
 * and end the game by posting a GameStateEvent before exitGame.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

public abstract class AlphabetGameFragment extends BaseGameFragment {

    public int parentMediaId;
    public String phonetic;
    public int currentIndex;
    public boolean slowMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            parentMediaId = getArguments().getInt("parentMediaId");
            phonetic = getArguments().getString("phonetic");
        }
        // Only recreation restores these; a fresh start leaves index 0 and slow mode off.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("currentIndex");
            slowMode = savedInstanceState.getBoolean("slowMode");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentIndex", currentIndex);
        outState.putBoolean("slowMode", slowMode);
    }

    public void playSound(int mediaId, boolean slow) {
        SoundPlayer.play(mediaId, slow);
    }

    public void showFeedback(int rightRes, int wrongRes, View v, boolean right) {
        // The old background is kept so the delayed lambda can put it back after 600 ms.
        Drawable background = v.getBackground();
        // Clears the selected state that highlightAnswer may have set before the feedback
        // background goes on.
        v.setSelected(false);
        v.setBackgroundResource(right ? rightRes : wrongRes);
        v.postDelayed(() -> v.setBackground(background), 600);
    }

    public void highlightAnswer(View v, boolean highlight) {
        v.setSelected(highlight);
    }

    public void finishGame(int result) {
        EventBus.getDefault().post(new GameStateEvent(result));
        exitGame();
    }
}
