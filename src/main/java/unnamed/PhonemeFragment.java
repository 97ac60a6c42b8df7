/*
 * Ties a word screen's EventBus registration to its view: it starts in onViewCreated and ends in
 * onDestroyView, so sound requests are handled only while the layout exists. gameState.currentWord
 * must be set before a SoundEvent arrives, because the handler uses its id to fetch the word's
 * audio from the app database.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.funeasylearn.chinese_traditional.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the word screens: a SoundEvent plays the current word, and the sound button plays it
 * again and shows its phoneme (ActionHandler kind 3).
 */
public abstract class PhonemeFragment extends BaseGameFragment {

    public View rootView;
    public AppDatabase database;
    /**
     * Each fragment starts with its own empty state.
     */
    public GameState gameState = new GameState();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.word_quiz, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        database = AppDatabase.getInstance(getContext());
        EventBus.getDefault().register(this);
        view.findViewById(R.id.sound_btn).setOnClickListener(new ActionHandler(this, (byte) 3)::onItemClick);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with registering in onViewCreated, so a view created again can
        // register without EventBus rejecting a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onSoundEvent(SoundEvent event) {
        SoundPlayer.play((int) database.getWord(gameState.currentWord.id, 0L).getAudioId(), false);
    }
}
