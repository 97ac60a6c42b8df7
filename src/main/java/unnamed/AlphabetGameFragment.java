package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the alphabet games: the parent media and its phonetic come from the arguments
 * ("parentMediaId", "phonetic"); the card index and slow mode survive a rotation.
 */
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

    /** The pressed view shows the right or wrong background for 600 ms. */
    public void showFeedback(int rightRes, int wrongRes, View v, boolean right) {
        Drawable background = v.getBackground();
        v.setSelected(false);
        v.setBackgroundResource(right ? rightRes : wrongRes);
        v.postDelayed(() -> v.setBackground(background), 600);
    }

    public void highlightAnswer(View v, boolean highlight) {
        v.setSelected(highlight);
    }

    /** Reports the result and closes the game. */
    public void finishGame(int result) {
        EventBus.getDefault().post(new GameStateEvent(result));
        exitGame();
    }
}
