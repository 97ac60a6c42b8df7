/*
 * Handles taps on a letter tile in a game where letters must be picked in the order given by
 * answerIds. The constructor stores the row's views on the shared adapter and makes this holder
 * the tile's click listener. onClick reaches the game through the adapter's listener and compares
 * the tapped letter's id with the answer expected at currentStep. It then either advances the game
 * or shows wrong-answer feedback.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.chinese_traditional.R;
import com.funeasylearn.widgets.textview.TextViewCustom;


public final class LetterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{

    public final LetterAdapter adapter;

    public LetterViewHolder(LetterAdapter letterAdapter, View view)
    {
        super(view);
        adapter = letterAdapter;
        letterAdapter.letterText = view.findViewById(R.id.letter_text);
        letterAdapter.letterContainer = view.findViewById(R.id.letter_container);
        adapter.letterContainer.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view)
    {
        LetterClickListener clickListener = (LetterClickListener)adapter.listener;
        if (clickListener != null)
        {
            int position = getBindingAdapterPosition();
            LetterGame letterGame = (LetterGame)clickListener.game;
            // Taps do nothing while the game is not playing, and also once every answer step is
            // done.
            if (letterGame.isPlaying)
            {
                RecyclerView recyclerView = (RecyclerView)clickListener.listView;
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(position));
                LinearLayout layout = holder.itemView.findViewById(R.id.letter_container);
                TextViewCustom textViewCustom = holder.itemView.findViewById(R.id.letter_text);
                if (letterGame.currentStep < letterGame.answerIds.size())
                {
                    int letterId = ((LetterItem)letterGame.letterItems.get(position)).id;
                    if (((Integer)letterGame.answerIds.get(letterGame.currentStep)).intValue() == letterId)
                    {
                        ((LetterItem)letterGame.letterItems.get(position)).available = false;
                        letterGame.remainingCount--;
                        letterGame.remainingCountText.setText(String.valueOf(letterGame.remainingCount));
                        // The step advances before the sound lookup, so the sound played is the
                        // next expected letter. For example, with three answers a correct tap at
                        // step 1 moves to step 2 and plays answer 2.
                        letterGame.currentStep++;
                        layout.setClickable(false);
                        letterGame.markLetter(letterId, 1);
                        letterGame.animateLetter(layout, textViewCustom, 1);
                        long soundDuration;
                        if (letterGame.currentStep < letterGame.answerIds.size())
                        {
                            soundDuration = letterGame.soundPlayer.playSound((Integer)letterGame.answerIds.get(letterGame.currentStep), 500L).getDuration();
                        } else
                        {
                            soundDuration = 0L;
                        }
                        // The round ends when the step reaches the answer count, with a duration
                        // of 0 because no next sound was played.
                        if (letterGame.currentStep == letterGame.answerIds.size())
                        {
                            letterGame.finishRound(letterGame.gameData, soundDuration);
                            return;
                        }
                    } else
                    {
                        // A wrong tap leaves the step and the remaining count unchanged, and it
                        // highlights and replays the still-expected answer so the player can try
                        // again.
                        letterGame.showWrongFeedback(R.drawable.letter_wrong_bg, R.drawable.letter_wrong_text_bg, layout, true);
                        letterGame.highlightAnswer((Integer)letterGame.answerIds.get(letterGame.currentStep));
                        letterGame.soundPlayer.playSound((Integer)letterGame.answerIds.get(letterGame.currentStep), 0L);
                    }
                }
            }
        }
    }
}
